package seldanex.ui.monitor;

/**
 * One process of a monitored host, and the table row it starts at.
 */
public class ProcessNode {
    int pid;
    int startRow;

    public ProcessNode(int pid, int startRow) {
        this.pid = pid;
        this.startRow = startRow;
    }

    public int getPid() {
        return pid;
    }

    public int getStartRow() {
        return startRow;
    }
}
