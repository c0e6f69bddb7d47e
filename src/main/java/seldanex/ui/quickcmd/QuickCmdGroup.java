package seldanex.ui.quickcmd;

import java.util.ArrayList;

public class QuickCmdGroup {
    String id;
    String name;
    int order;
    boolean deleted;
    ArrayList<QuickCmd> commands = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public ArrayList<QuickCmd> getCommands() {
        return commands;
    }
}
