package seldanex.ui.tabdrag;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * One tab of a tab bar, holding the tab's content.
 */
public class TabWrap extends JPanel {
    private static final long serialVersionUID = 1L;

    public TabWrap(Component content) {
        super(new BorderLayout());
        add(content, BorderLayout.CENTER);
    }

    /** The tab's current position in its tab bar. */
    public int getIndex() {
        return ((JTabbedPane) getParent()).indexOfComponent(this);
    }
}
