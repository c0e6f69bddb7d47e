/*
 * Test helpers that launch the program through its real entry point on a given data folder, then
 * search the resulting Swing component tree. start first disposes every existing frame, so a test
 * that starts the program twice gets the newest main window rather than a stale one from the
 * earlier run.
 */
package seldanex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

/**
 * Starts the program as its main does, on a test's data folder.
 */
public class TestApp {
    public static MainWindow start(Path dataFolder) throws Exception {
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
        App.main(new String[] { dataFolder.toString() });
        // Waits until the events queued before it, including those posted by main, have run, so
        // the main window exists before the frames are scanned.
        SwingUtilities.invokeAndWait(() -> { });
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof MainWindow && frame.isDisplayable()) {
                return (MainWindow) frame;
            }
        }
        throw new AssertionError("no main window");
    }

    /** The first component of that type inside container. */
    public static <T> T find(Container container, Class<T> type) {
        // Depth-first in child order, so a match inside an earlier child wins over a later
        // sibling; null when nothing matches.
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
