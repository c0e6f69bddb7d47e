package seldanex;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Point;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import seldanex.popup.PopupDialog;
import seldanex.ui.config.proxy.ProxyPanel;
import seldanex.ui.navigation.NavigationPanel;
import seldanex.ui.speedtest.SpeedTestWindow;
import seldanex.ui.tabdrag.TabWrap;
import seldanex.ui.tabs.TabBar;

public class MainWindow extends JFrame {
    private static final long serialVersionUID = 1L;
    /** A button click this soon after the popup hid itself on losing focus closes it, not reopens it. */
    static final long POPUP_REOPEN_DELAY = 300;

    TabBar tabBar = new TabBar();
    PopupDialog popupDialog = new PopupDialog(this);

    public MainWindow() {
        setTitle("Seldanex");
        setDefaultCloseOperation(EXIT_ON_CLOSE);

        JMenuBar menuBar = new JMenuBar();
        JMenu menu = new JMenu("设置");
        JMenuItem proxyItem = new JMenuItem("代理设置");
        proxyItem.addActionListener(e -> {
            JDialog dialog = new JDialog(this, "代理设置");
            dialog.setContentPane(new ProxyPanel());
            dialog.pack();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
        });
        menu.add(proxyItem);
        menuBar.add(menu);
        setJMenuBar(menuBar);

        JButton popupButton = new JButton("连接");
        popupButton.addActionListener(e -> {
            if (System.currentTimeMillis() - popupDialog.getLastLostFocusTime() > POPUP_REOPEN_DELAY) {
                Point point = popupButton.getLocationOnScreen();
                popupDialog.setLocation(point.x, point.y + popupButton.getHeight());
                popupDialog.setVisible(true);
            }
        });
        JPanel toolBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        toolBar.add(popupButton);
        add(toolBar, BorderLayout.NORTH);

        tabBar.insertTab("导航", new TabWrap(new NavigationPanel()), 0);
        add(tabBar, BorderLayout.CENTER);
        setSize(800, 600);
        setLocationRelativeTo(null);
    }

    public TabBar getTabBar() {
        return tabBar;
    }

    /**
     * Opens the connection saved in file as a tab at index.
     */
    public void openFile(File file, boolean select, int index) {
        ConnectionConfig config = App.getInstance().getConnections().load(file.getPath());
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(new JLabel(config.getUser() + "@" + config.getHost() + ":" + config.getPort()));
        JButton speedTestButton = new JButton("测速");
        speedTestButton.addActionListener(e -> new SpeedTestWindow(config, this));
        panel.add(speedTestButton);
        tabBar.insertTab(config.getName(), new TabWrap(panel), index);
        if (select) {
            tabBar.setSelectedIndex(index);
        }
    }
}
