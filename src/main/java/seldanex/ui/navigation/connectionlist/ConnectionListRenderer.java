package seldanex.ui.navigation.connectionlist;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import seldanex.ConnectionConfig;

/**
 * Shows each connection's name; the row under the mouse is highlighted.
 */
public class ConnectionListRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	static final Color HOVER_BACKGROUND = new Color(0xe8f0fe);

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		String name = ((ConnectionConfig) value).getName();
		super.getTableCellRendererComponent(table, name, isSelected, hasFocus, row, column);
		if (!isSelected) {
			boolean hover = table.convertRowIndexToModel(row) == ((ConnectionListTable) table).getHoverRow();
			setBackground(hover ? HOVER_BACKGROUND : table.getBackground());
		}
		return this;
	}
}
