package seldanex.popup;

import java.awt.Color;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import seldanex.App;
import seldanex.ConnectionConfig;
import seldanex.MainWindow;
import net.miginfocom.swing.MigLayout;

/**
 * The popup navigator's list of saved connections; a pick opens one in the popup's owner.
 */
public class NavPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    public NavPanel(PopupDialog popupDialog) {
        super(new MigLayout("wrap 1, fillx"));
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
        for (ConnectionConfig config : App.getInstance().getConnections().list()) {
            JButton button = new JButton(config.getName());
            button.addActionListener(e -> {
                MainWindow mainWindow = (MainWindow) popupDialog.getOwner();
                mainWindow.openFile(new File(config.getFilePath()), true, mainWindow.getTabBar().getTabCount());
                popupDialog.setVisible(false);
            });
            add(button, "growx");
        }
    }
}
