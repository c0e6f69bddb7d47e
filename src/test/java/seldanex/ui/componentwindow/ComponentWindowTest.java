/*
 * Exercises ComponentWindow's add, addScrolled, contains and remove, checking the child count of
 * its panel field after each step.
 */
package seldanex.ui.componentwindow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ComponentWindowTest {
    @Test
    void addContainsAndRemove() throws Exception {
        // Runs on the event thread; invokeAndWait rethrows an assertion failure wrapped, so it
        // still fails the test.
        SwingUtilities.invokeAndWait(() -> {
            ComponentWindow window = new ComponentWindow();
            JLabel plain = new JLabel("plain");
            JLabel scrolled = new JLabel("scrolled");
            window.add("plain", plain);
            window.addScrolled("scrolled", scrolled);
            assertTrue(window.contains(plain) && window.contains(scrolled));
            // Each add, plain or scrolled, yields exactly one child of panel; only the plain one
            // is checked to be a direct child.
            assertSame(window.panel, plain.getParent());
            assertEquals(2, window.panel.getComponentCount());

            // Removing a component that was never added leaves the count unchanged instead of
            // failing.
            window.remove(new JLabel("never added"));
            assertEquals(2, window.panel.getComponentCount());

            window.remove(scrolled);
            assertFalse(window.contains(scrolled));
            assertEquals(1, window.panel.getComponentCount());
            assertSame(plain, window.panel.getComponent(0));
            window.dispose();
        });
    }
}
