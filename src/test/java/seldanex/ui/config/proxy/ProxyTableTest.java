/*
 * Opens the proxy table through the main window's first menu item on a config holding two proxies,
 * then drives it with synthetic mouse releases. A right-click must select the row under the
 * pointer and a double-click must open a modal edit form for that row. Renaming the second proxy
 * must change only that row and be written back to config.json. release builds the events, and
 * waitForForm polls from the test thread, because the modal form keeps the call that opened it
 * from returning until it closes.
 */
package seldanex.ui.config.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import seldanex.MainWindow;
import seldanex.TestApp;
import seldanex.proxy.ProxyConfig;

class ProxyTableTest {
    @TempDir
    Path dir;

    @Test
    void rightClickSelectsAndDoubleClickEditsRowUnderPointer() throws Exception {
        Path configFile = dir.resolve("config.json");
        Files.writeString(configFile, "{\"quick_cmd_groups\":[],\"proxies\":["
                + "{\"name\":\"office\",\"host\":\"localhost\",\"port\":1080},"
                + "{\"name\":\"home\",\"host\":\"localhost\",\"port\":8080}]}");
        MainWindow window = TestApp.start(dir);
        // One-element array, since lambdas can only capture effectively final locals, so the table
        // found on the event thread reaches the later steps.
        ProxyTable[] table = new ProxyTable[1];
        SwingUtilities.invokeAndWait(() -> {
            window.getJMenuBar().getMenu(0).getItem(0).doClick();
            // The dialog opened by the menu item is taken to be the main window's second owned
            // window.
            table[0] = TestApp.find(window.getOwnedWindows()[1], ProxyTable.class);
            assertEquals(2, table[0].getRowCount());
            // A single right-button release on row 1 must move the selection there.
            release(table[0], 1, MouseEvent.BUTTON3, 1);
            assertEquals(1, table[0].getSelectedRow());
        });

        // The edit form is modal, so the double-click runs later on the event thread.
        SwingUtilities.invokeLater(() -> release(table[0], 1, MouseEvent.BUTTON1, 2));
        // Blocks the test thread, not the event thread, until the form shows.
        JOptionPane form = waitForForm();
        SwingUtilities.invokeAndWait(() -> {
            JTextField name = TestApp.find(form, JTextField.class);
            assertEquals("home", name.getText());
            name.setText("lab");
            // The first button found in the form is taken to be the one that confirms the edit.
            TestApp.find(form, JButton.class).doClick();
        });
        // Lets the events queued while the form closed finish, so the table and file reflect the
        // edit before they are read.
        SwingUtilities.invokeAndWait(() -> { });

        ProxyConfig edited = (ProxyConfig) table[0].getValueAt(1, 0);
        assertEquals("lab", edited.getName());
        assertEquals("office", ((ProxyConfig) table[0].getValueAt(0, 0)).getName());
        String saved = Files.readString(configFile);
        // The file must hold the new name and the untouched one and must no longer hold the old
        // one; the file text is the failure message.
        assertTrue(saved.contains("\"lab\"") && saved.contains("\"office\"") && !saved.contains("\"home\""), saved);
    }

    static void release(ProxyTable table, int row, int button, int clicks) {
        Rectangle cell = table.getCellRect(row, 0, true);
        // Aims 5 pixels inside the row's first cell, and sets the popup-trigger flag only for the
        // right button.
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                cell.x + 5, cell.y + 5, clicks, button == MouseEvent.BUTTON3, button));
    }

    static JOptionPane waitForForm() throws InterruptedException {
        // 100 tries, 100 ms apart, give the form about ten seconds; the first showing dialog that
        // holds a JOptionPane is returned.
        for (int tries = 0; tries < 100; tries++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    JOptionPane pane = TestApp.find(window, JOptionPane.class);
                    if (pane != null) {
                        return pane;
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no edit form");
    }
}
