/*
 * Undecorated 250x280 dialog owned by the given window, whose content is a NavPanel built with
 * this dialog; whenever it loses focus it hides itself and records when, readable through
 * getLastLostFocusTime.
 */
package seldanex.popup;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JDialog;

public class PopupDialog extends JDialog {

    private static final long serialVersionUID = -6326124338730267030L;
    long lastLostFocusTime;
    /**
     * Field initializers run before the constructor body, so this panel already exists when
     * setContentPane installs it.
     */
    NavPanel navPanel = new NavPanel(this);
    public PopupDialog(Window window) {
        super(window);

        setUndecorated(true);
        setContentPane(navPanel);
        addWindowFocusListener(new WindowFocusListener() {
            @Override
            public void windowGainedFocus(WindowEvent e) {

            }

            @Override
            public void windowLostFocus(WindowEvent e) {
                // Stored as epoch milliseconds before hiding the dialog.
                lastLostFocusTime = System.currentTimeMillis();
                setVisible(false);
            }
        });

        this.setSize(250, 280);

    }

    public long getLastLostFocusTime() {
        return lastLostFocusTime;
    }

    public void setLastLostFocusTime(long lastLostFocusTime) {
        this.lastLostFocusTime = lastLostFocusTime;
    }

    public NavPanel getNavPanel() {
        return navPanel;
    }

    public void setNavPanel(NavPanel navPanel) {
        this.navPanel = navPanel;
    }
}
