/*
 * Shows a download and an upload SpeedPanel for one connection and runs a matching SpeedTask for
 * each. The tasks are created and started on App.uiExecutor once the window is visible, and
 * closing the window submits stop to the same executor. Each task reports back through onEvent,
 * which reads that task's latest Sample and passes it to its panel. The running flag links stop to
 * start.
 */
package seldanex.ui.speedtest;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import seldanex.App;
import seldanex.ConnectionConfig;
import seldanex.MainWindow;
import seldanex.SpeedTestEvents.Event;
import seldanex.SpeedTestEvents.Listener;
import seldanex.ui.Icons;
import seldanex.ui.monitor.Sample;
import net.miginfocom.swing.MigLayout;

/**
 * 服务器测速
 */
public class SpeedTestWindow extends JFrame implements Listener {
    private static final long serialVersionUID = 2601625603594177002L;

    ConnectionConfig connectConfig;
    MainWindow mainWindow;
    SpeedPanel downloadPanel;
    SpeedPanel uploadPanel;

    SpeedTask downloadTask;
    SpeedTask uploadTask;
    
    /**
     * Cleared only by stop and read in start, so a close handled before start's check prevents the
     * upload task from starting.
     */
    boolean running = true;

    public SpeedTestWindow(ConnectionConfig connectConfig, MainWindow mainWindow) {
        setIconImage(Icons.情况监控);
        this.connectConfig = connectConfig;
        this.mainWindow = mainWindow;
        setTitle("测速 - " + connectConfig.getName());

        JPanel panel = (JPanel) getContentPane();
        panel.setLayout(new MigLayout("insets 0 0 0 0"));

        downloadPanel = new SpeedPanel(connectConfig, true);
        panel.add(downloadPanel, "wrap");

        uploadPanel = new SpeedPanel(connectConfig, false);
        panel.add(uploadPanel, "wrap");

        pack();

        setLocationRelativeTo(mainWindow);
        setVisible(true);

        // Tasks are created and started only after pack and setVisible, so their events always
        // find both panels already built.
        App.uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
        
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                // Closing does not cancel directly; it submits stop to App.uiExecutor.
                App.uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        stop();
                    }
                });
            }
        });
    }

    void start() {
        downloadTask = new SpeedTask(connectConfig, true);
        downloadTask.setListener(this);
        downloadTask.start();
        
        uploadTask = new SpeedTask(connectConfig, false);
        uploadTask.setListener(this);
        // the upload test only starts if the window has not been closed meanwhile
        if (running) {
            uploadTask.start();
        }
    }

    
    void stop() {
        // Null checks cover a close handled before start has created one or both tasks.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        if (uploadTask != null) {
            uploadTask.cancel();
        }
        running = false;
    }

    void onReset() {

    }

    @Override
    public void onEvent(Event event) {
        // The event only selects the direction; the values shown come from the task's current
        // Sample, not from the event.
        if (event.isDownload()) {
            Sample sample = downloadTask.getSample();
            downloadPanel.update(sample);
        } else {
            Sample sample = uploadTask.getSample();
            uploadPanel.update(sample);
        }
    }
}
