/*
 * Clicks rows of the connection list in the main window and checks where each opened connection
 * lands in the tab bar. An ordinary connection opens as a new selected tab in front of the
 * navigation tab. One whose stored state is 1 takes the navigation tab's place, so the count stays
 * at two and the navigation panel leaves the bar.
 */
package seldanex.ui.navigation.connectionlist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import seldanex.MainWindow;
import seldanex.TestApp;
import seldanex.ui.navigation.NavigationPanel;
import seldanex.ui.tabs.TabBar;

class ConnectionListTableTest {
	@TempDir
	Path dir;

	@Test
	void clickOpensBeforeNavigationTabAndLockedReplacesIt() throws Exception {
		Files.writeString(dir.resolve("a.conn"), "{\"name\":\"a\",\"host\":\"localhost\",\"port\":22,\"user\":\"u\"}");
		Files.writeString(dir.resolve("b.conn"), "{\"name\":\"b\",\"host\":\"localhost\",\"port\":22,\"user\":\"u\",\"state\":1}");
		MainWindow window = TestApp.start(dir);
		SwingUtilities.invokeAndWait(() -> {
			TabBar tabBar = window.getTabBar();
			NavigationPanel navPanel = TestApp.find(window, NavigationPanel.class);
			ConnectionListTable table = TestApp.find(window, ConnectionListTable.class);

			// The test relies on row 0 being a and row 1 being b.
			release(table, 0);
			assertEquals(2, tabBar.getTabCount());
			assertEquals("a", tabBar.getTitleAt(0));
			// The new tab went in front, pushing the navigation tab from index 0 to 1.
			assertEquals(1, navPanel.getTabWrap().getIndex());
			assertEquals(0, tabBar.getSelectedIndex());

			release(table, 1);
			assertEquals(2, tabBar.getTabCount());
			assertEquals("a", tabBar.getTitleAt(0));
			assertEquals("b", tabBar.getTitleAt(1));
			// The navigation panel is no longer anywhere in the bar, since b replaced its tab.
			assertNull(TestApp.find(tabBar, NavigationPanel.class));
		});
	}

	static void release(ConnectionListTable table, int row) {
		Rectangle cell = table.getCellRect(row, 0, true);
		// A single left-button release 5 pixels inside the row's first cell, not a popup trigger.
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
				cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
	}
}
