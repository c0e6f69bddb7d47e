package seldanex;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import com.alibaba.fastjson.JSON;

/**
 * The saved connections: one JSON file a connection, named *.conn, in the data folder.
 */
public class Connections {
    File folder;

    public Connections(File folder) {
        this.folder = folder;
    }

    public ConnectionConfig load(String path) {
        try {
            return new ConnectionConfig(path, JSON.parseObject(Files.readString(Path.of(path))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every saved connection, by file name. */
    public ArrayList<ConnectionConfig> list() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".conn"));
        Arrays.sort(files);
        ArrayList<ConnectionConfig> configs = new ArrayList<>();
        for (File file : files) {
            configs.add(load(file.getPath()));
        }
        return configs;
    }
}
