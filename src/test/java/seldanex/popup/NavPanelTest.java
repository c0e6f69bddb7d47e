/*
 * Drives the main window's popup button end to end. A click right after the popup lost focus must
 * leave it closed, a later click shows it, and picking the connection in its navigation panel
 * hides the popup and opens that connection as a new, selected last tab.
 */
package seldanex.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import seldanex.MainWindow;
import seldanex.TestApp;

class NavPanelTest {
    @TempDir
    Path dir;

    @Test
    void buttonShowsPopupAndPickOpensConnectionAtEnd() throws Exception {
        Files.writeString(dir.resolve("a.conn"), "{\"name\":\"a\",\"host\":\"localhost\",\"port\":22,\"user\":\"u\"}");
        MainWindow window = TestApp.start(dir);
        SwingUtilities.invokeAndWait(() -> {
            // The popup is taken to be the main window's first owned window.
            PopupDialog popup = (PopupDialog) window.getOwnedWindows()[0];
            JButton popupButton = TestApp.find(window, JButton.class);

            // A click just after the popup hid itself on losing focus leaves it closed.
            popup.setLastLostFocusTime(System.currentTimeMillis());
            popupButton.doClick();
            assertFalse(popup.isVisible());

            // A lost-focus time of zero lies far in the past, so this click is not treated as the
            // click that closed the popup.
            popup.setLastLostFocusTime(0);
            popupButton.doClick();
            assertTrue(popup.isVisible());

            TestApp.find(popup.getNavPanel(), JButton.class).doClick();
            assertFalse(popup.isVisible());
            // The tab present at start plus the opened connection, which lands at index 1 and is
            // selected.
            assertEquals(2, window.getTabBar().getTabCount());
            assertEquals("a", window.getTabBar().getTitleAt(1));
            assertEquals(1, window.getTabBar().getSelectedIndex());
        });
    }
}
