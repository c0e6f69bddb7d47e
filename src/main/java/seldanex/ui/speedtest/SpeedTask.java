package seldanex.ui.speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import seldanex.ConnectionConfig;
import seldanex.Log;
import seldanex.SpeedTestEvents.Event;
import seldanex.SpeedTestEvents.Listener;
import seldanex.ui.monitor.Sample;

/**
 * One direction of a speed test over SSH: the download reads what a command on the server streams
 * out, the upload writes into one, for DURATION ms.
 */
public class SpeedTask {
    static final long DURATION = 5000;
    static final long SAMPLE_INTERVAL = 1000;
    static final int TIMEOUT = 10000;
    static final String DOWNLOAD_COMMAND = "cat /dev/zero";
    static final String UPLOAD_COMMAND = "dd of=/dev/null";

    ConnectionConfig connectConfig;
    boolean download;
    Listener listener;
    Sample sample = new Sample();
    volatile boolean cancelled;
    volatile Session session;

    public SpeedTask(ConnectionConfig connectConfig, boolean download) {
        this.connectConfig = connectConfig;
        this.download = download;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Sample getSample() {
        return sample;
    }

    /**
     * Runs the test and returns when it is over or cancelled. About every second the sample takes
     * the bytes per second measured and the listener is told.
     */
    public void start() {
        try {
            session = new JSch().getSession(connectConfig.getUser(), connectConfig.getHost(), connectConfig.getPort());
            session.setPassword(connectConfig.getPassword());
            session.setConfig("StrictHostKeyChecking", "no");
            session.connect(TIMEOUT);
            ChannelExec channel = (ChannelExec) session.openChannel("exec");
            channel.setCommand(download ? DOWNLOAD_COMMAND : UPLOAD_COMMAND);
            InputStream in = channel.getInputStream();
            OutputStream out = channel.getOutputStream();
            channel.connect(TIMEOUT);

            byte[] buffer = new byte[32 * 1024];
            long begin = System.currentTimeMillis();
            long sampleStart = begin;
            long bytes = 0;
            long now = begin;
            while (!cancelled && now - begin < DURATION) {
                if (download) {
                    int count = in.read(buffer);
                    if (count < 0) {
                        break;
                    }
                    bytes += count;
                } else {
                    out.write(buffer);
                    bytes += buffer.length;
                }
                now = System.currentTimeMillis();
                if (now - sampleStart >= SAMPLE_INTERVAL) {
                    sample.setBytesPerSecond(bytes * 1000 / (now - sampleStart));
                    listener.onEvent(new Event(download));
                    sampleStart = now;
                    bytes = 0;
                }
            }
        } catch (JSchException | IOException e) {
            if (!cancelled) {
                Log.warn("测速失败 " + connectConfig.getHost() + ":" + connectConfig.getPort() + " " + e.getMessage());
            }
        } finally {
            if (session != null) {
                session.disconnect();
            }
        }
    }

    /** Ends start() early; called from another thread. */
    public void cancel() {
        cancelled = true;
        Session current = session;
        if (current != null) {
            current.disconnect();
        }
    }
}
