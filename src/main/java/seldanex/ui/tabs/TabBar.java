/*
 * Main window's tab bar, with shortcuts to insert a TabWrap at a position with no icon or tooltip
 * and to remove one by its component.
 */
package seldanex.ui.tabs;

import javax.swing.JTabbedPane;

import seldanex.ui.tabdrag.TabWrap;

/**
 * The main window's tabs, each a TabWrap.
 */
public class TabBar extends JTabbedPane {
    private static final long serialVersionUID = 1L;

    public void insertTab(String title, TabWrap tabWrap, int index) {
        insertTab(title, null, tabWrap, null, index);
    }

    public void removeTab(TabWrap tabWrap) {
        remove(tabWrap);
    }
}
