package seldanex;

/**
 * A value once given for a quick command's parameter, and when it was last used (ms).
 */
public class ParamHistoryItem {
    String value;
    long activeTime;

    public ParamHistoryItem(String value, long activeTime) {
        this.value = value;
        this.activeTime = activeTime;
    }

    public String getValue() {
        return value;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
}
