package seldanex.ui.navigation.connectionlist;

import java.util.ArrayList;

import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;

import seldanex.App;
import seldanex.ConnectionConfig;
import seldanex.ui.navigation.NavigationPanel;

/**
 * Builds the ConnectionListTable over the saved connections, one a row, each in column 0.
 */
public class ConnectionListPane extends JScrollPane {
	private static final long serialVersionUID = 1L;

	public ConnectionListPane(NavigationPanel navPanel) {
		ArrayList<ConnectionConfig> configs = App.getInstance().getConnections().list();
		ConnectionListTable table = new ConnectionListTable(navPanel);
		table.setModel(new AbstractTableModel() {
			private static final long serialVersionUID = 1L;

			@Override
			public int getRowCount() {
				return configs.size();
			}

			@Override
			public int getColumnCount() {
				return 1;
			}

			@Override
			public Object getValueAt(int row, int column) {
				return configs.get(row);
			}
		});
		setViewportView(table);
	}
}
