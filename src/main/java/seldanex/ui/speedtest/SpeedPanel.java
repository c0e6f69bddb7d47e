package seldanex.ui.speedtest;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import seldanex.ConnectionConfig;
import seldanex.ui.monitor.Sample;
import net.miginfocom.swing.MigLayout;

/**
 * One direction of a speed test and its latest speed.
 */
public class SpeedPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    JLabel speedLabel = new JLabel("等待中");

    public SpeedPanel(ConnectionConfig connectConfig, boolean download) {
        setLayout(new MigLayout("width 320"));
        setBorder(BorderFactory.createTitledBorder((download ? "下载 " : "上传 ") + connectConfig.getHost()));
        add(speedLabel);
    }

    /** May be called from any thread. */
    public void update(Sample sample) {
        String text = String.format("%.2f MB/s", sample.getBytesPerSecond() / 1024.0 / 1024.0);
        SwingUtilities.invokeLater(() -> speedLabel.setText(text));
    }
}
