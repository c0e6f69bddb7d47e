package seldanex.ui.monitor;

/**
 * One reading of a transfer speed.
 */
public class Sample {
    long bytesPerSecond;

    public long getBytesPerSecond() {
        return bytesPerSecond;
    }

    public void setBytesPerSecond(long bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }
}
