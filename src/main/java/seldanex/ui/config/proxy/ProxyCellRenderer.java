package seldanex.ui.config.proxy;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import seldanex.proxy.ProxyConfig;

/**
 * Column 0 shows the proxy's name, column 1 its host:port.
 */
public class ProxyCellRenderer extends DefaultTableCellRenderer {
    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        ProxyConfig config = (ProxyConfig) value;
        String text = column == 0 ? config.getName() : config.getHost() + ":" + config.getPort();
        return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
    }
}
