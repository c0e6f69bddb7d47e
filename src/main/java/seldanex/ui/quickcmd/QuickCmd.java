package seldanex.ui.quickcmd;

import java.util.HashMap;

import seldanex.ui.param.history.ParamHistory;

public class QuickCmd {
    /** Parameter slots, "#1" to "#PARAM_COUNT", each with its history. */
    public static final int PARAM_COUNT = 5;

    String id;
    String name;
    String command;
    String groupId;
    int order;
    boolean appendCr;
    boolean deleted;
    HashMap<String, ParamHistory> paramHistories = new HashMap<>();

    public QuickCmd() {
        for (int index = 1; index <= PARAM_COUNT; index++) {
            paramHistories.put("#" + index, new ParamHistory());
        }
    }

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

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isAppendCr() {
        return appendCr;
    }

    public void setAppendCr(boolean appendCr) {
        this.appendCr = appendCr;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /** The history of slot id ("#1" to "#PARAM_COUNT"); null for any other id. */
    public ParamHistory getParamHistory(String id) {
        return paramHistories.get(id);
    }
}
