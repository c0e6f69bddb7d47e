package seldanex.ui.config.proxy;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import seldanex.App;
import seldanex.proxy.ProxyConfig;

/**
 * The proxy settings: the stored proxies, each edited by a double-click.
 */
public class ProxyPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    ProxyTable table;

    public ProxyPanel() {
        super(new BorderLayout());
        table = new ProxyTable(this, new ProxyTableModel(App.getInstance().getConfig().getProxies()));
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void edit(ProxyConfig config) {
        JTextField name = new JTextField(config.getName());
        JTextField host = new JTextField(config.getHost());
        JTextField port = new JTextField(String.valueOf(config.getPort()));
        JPanel form = new JPanel(new GridLayout(0, 2));
        form.add(new JLabel("名称"));
        form.add(name);
        form.add(new JLabel("主机"));
        form.add(host);
        form.add(new JLabel("端口"));
        form.add(port);
        if (JOptionPane.showConfirmDialog(this, form, "编辑代理", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            config.setName(name.getText());
            config.setHost(host.getText());
            config.setPort(Integer.parseInt(port.getText().trim()));
            table.repaint();
            App.getInstance().getConfig().save();
        }
    }
}
