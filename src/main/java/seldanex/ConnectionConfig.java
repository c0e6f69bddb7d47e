package seldanex;

import com.alibaba.fastjson.JSONObject;

/**
 * One saved connection, read from its file.
 */
public class ConnectionConfig {
    public static final int STATE_LOCKED = 1;

    String filePath;
    String name;
    String host;
    int port;
    String user;
    String password;
    int state;

    ConnectionConfig(String filePath, JSONObject json) {
        this.filePath = filePath;
        name = json.getString("name");
        host = json.getString("host");
        port = json.getIntValue("port");
        user = json.getString("user");
        password = json.getString("password");
        state = json.getIntValue("state");
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public int getState() {
        return state;
    }
}
