package seldanex;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * The program's start: java seldanex.App DATA_FOLDER
 */
public class App {
    /** When the program started, in ms. */
    public static long startTime = System.currentTimeMillis();
    public static Scheduler scheduler = new Scheduler();
    /** Runs work off the event thread; more than one thread, so a task can be stopped while it runs. */
    public static ExecutorService uiExecutor = Executors.newCachedThreadPool();

    static App instance;

    Connections connections;
    Config config;

    App(File dataFolder) {
        connections = new Connections(dataFolder);
        config = new Config(new File(dataFolder, "config.json"));
    }

    public static App getInstance() {
        return instance;
    }

    public Connections getConnections() {
        return connections;
    }

    public Config getConfig() {
        return config;
    }

    public static void main(String[] args) {
        instance = new App(new File(args[0]));
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                new MainWindow().setVisible(true);
            }
        });
    }

    public static class Scheduler {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "scheduler");
            thread.setDaemon(true);
            return thread;
        });

        public void runDelayed(Runnable runnable, long ms) {
            executor.schedule(runnable, ms, TimeUnit.MILLISECONDS);
        }
    }
}
