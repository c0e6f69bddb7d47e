package seldanex.ui.config.proxy;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import seldanex.proxy.ProxyConfig;

/**
 * Each cell holds its row's ProxyConfig; ProxyCellRenderer picks what a column shows.
 */
public class ProxyTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 1L;
    static final String[] COLUMNS = { "名称", "地址" };

    ArrayList<ProxyConfig> proxies;

    public ProxyTableModel(ArrayList<ProxyConfig> proxies) {
        this.proxies = proxies;
    }

    public ProxyConfig getConfig(int row) {
        return proxies.get(row);
    }

    @Override
    public int getRowCount() {
        return proxies.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return ProxyConfig.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        return proxies.get(row);
    }
}
