/*
 * Shows saved connections as a headerless Swing table and opens the connection under a left-button
 * release in the main window. The file is opened at the position of the navigation panel's tab,
 * and that tab is removed first when the loaded connection is locked. Mouse movement records the
 * hovered model row in hoverRow, which getHoverRow exposes, and repaints when it changes. A
 * delayed check clears the hover after the pointer leaves.
 */
package seldanex.ui.navigation.connectionlist;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import seldanex.App;
import seldanex.ColorScheme;
import seldanex.ConnectionConfig;
import seldanex.MainWindow;
import seldanex.ui.navigation.NavigationPanel;
import seldanex.ui.tabs.TabBar;

public class ConnectionListTable extends JTable {
	private static final long serialVersionUID = -6877814503322581564L;
	/**
	 * Model row seen on the previous mouse move, so repeated moves within one row don't trigger
	 * repaints.
	 */
	int lastRow = -1;
	/**
	 * -1 means no row is highlighted.
	 */
	int hoverRow = -1;
	NavigationPanel navPanel;

	ConnectionListTable(NavigationPanel navPanel) {
		this.navPanel = navPanel;
		this.setOpaque(false);
		this.setSelectionBackground(ColorScheme.SELECTED_BACKGROUND);
		this.getTableHeader().setVisible(false);
		// Nulling the header removes it entirely instead of just hiding it.
		this.setTableHeader(null);
		ConnectionListRenderer connListRenderer = new ConnectionListRenderer();
		this.setDefaultRenderer(Object.class, connListRenderer);
		this.setShowGrid(false);
		this.setGridColor(new Color(0xffffff));
		this.setRowHeight(25);
		this.addMouseMotionListener(new MouseMotionListener() {

			@Override
			public void mouseMoved(MouseEvent e) {
				updateHoverRow();
			}

			public void mouseDragged(MouseEvent e) {
			}
		});
		this.addMouseListener(new MouseListener() {
			@Override
			public void mouseReleased(MouseEvent e) {
				// Only the left button opens a connection, but the hover is cleared for any
				// button.
				if (e.getButton() == MouseEvent.BUTTON1) {
					int viewRow = rowAtPoint(e.getPoint());
					if (viewRow > -1) {
						// Converting to a model index keeps the right config selected if a row
						// sorter reorders the view.
						int modelRow = convertRowIndexToModel(viewRow);
						ConnectionConfig config = (ConnectionConfig) getModel().getValueAt(modelRow, 0);
						File file = new File(config.getFilePath());
						MainWindow mainWindow = (MainWindow) SwingUtilities.windowForComponent(ConnectionListTable.this);
						openConnection(file, mainWindow);
					}
				}
				hoverRow = -1;
			}

			@Override
			public void mouseClicked(MouseEvent e) {
			}

			@Override
			public void mousePressed(MouseEvent e) {
			}

			@Override
			public void mouseExited(MouseEvent e) {
			}

			@Override
			public void mouseEntered(MouseEvent e) {
			}
		});
	}

	public void openConnection(File file, MainWindow mainWindow) {
		TabBar tabBar = mainWindow.getTabBar();
		// The tab index is read before any tab removal, so the file opens where the navigation tab
		// was.
		int index = navPanel.getTabWrap().getIndex();
		ConnectionConfig connectConfig = App.getInstance().getConnections().load(file.getPath());
		if (connectConfig.getState() == ConnectionConfig.STATE_LOCKED) {
			tabBar.removeTab(navPanel.getTabWrap());
		}
		mainWindow.openFile(file, true, index);
	}

	public void updateHoverRow() {
		Point point = this.getMousePosition();
		if (point != null) {

			int viewRow = this.rowAtPoint(point);
			int modelRow = this.convertRowIndexToModel(viewRow);
			// Moves within row 3 cause no repaint; moving into row 4 sets hoverRow to 4 and
			// repaints once.
			if (modelRow != lastRow) {
				hoverRow = modelRow;
				this.repaint();
			}
			lastRow = modelRow;
			// clear the hover highlight once the mouse has left the table
			App.scheduler.runDelayed(new Runnable() {

				@Override
				public void run() {
					// A null position after 200 ms means the pointer has left the table. The
					// repaint is posted with invokeLater so it runs on the event thread.
					Point p = getMousePosition();
					if (p == null) {
						hoverRow = -1;
						SwingUtilities.invokeLater(new Runnable() {

							@Override
							public void run() {
								ConnectionListTable.this.repaint();
							}
						});
					}
				}
			}, 200);
		}

	}

	public int getHoverRow() {
		return hoverRow;
	}

	public void setHoverRow(int hoverRow) {
		this.hoverRow = hoverRow;
	}
}
