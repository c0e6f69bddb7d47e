package seldanex.ui.navigation;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import seldanex.ui.navigation.connectionlist.ConnectionListPane;
import seldanex.ui.tabdrag.TabWrap;

/**
 * The navigation tab: the saved connections.
 */
public class NavigationPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public NavigationPanel() {
		super(new BorderLayout());
		add(new ConnectionListPane(this), BorderLayout.CENTER);
	}

	/** The tab that this panel sits in. */
	public TabWrap getTabWrap() {
		return (TabWrap) SwingUtilities.getAncestorOfClass(TabWrap.class, this);
	}
}
