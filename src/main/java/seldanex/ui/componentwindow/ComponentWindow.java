/*
 * Shows a borderless window that stacks components vertically in a MigLayout panel inside a scroll
 * pane. The map records what was placed in the panel for each component, so contains and remove
 * can find it.
 */
package seldanex.ui.componentwindow;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JWindow;

import net.miginfocom.swing.MigLayout;

public class ComponentWindow 
extends JWindow
{
    private static final long serialVersionUID = -1094552448735006769L;
    JScrollPane scrollPane;
    /**
     * Holds each added component against what sits in the panel: the component itself for add, or
     * its own scroll pane for addScrolled.
     */
    HashMap<JComponent, JComponent> components = new HashMap<JComponent, JComponent>();
    JPanel panel;

    public ComponentWindow()
    {
        setSize(800, 600);
        scrollPane = new JScrollPane();
        setContentPane(scrollPane);
        
        panel = new JPanel();
        panel.setLayout(new MigLayout());

        scrollPane.setViewportView(panel);

        // Show and hide once at a tiny size so the window gets realized
        setLocation(100,100);
        setSize(1,1);
        setVisible(true);
        setVisible(false);
    }
    public JComponent add(String title, JComponent component)
    {
        panel.add(component, "width :600:600,height :300:300,wrap");
        components.put(component, component);
        return scrollPane;
    }
    public JComponent addScrolled(String title, JComponent component)
    {
        JPanel inPanel = new JPanel();
        JScrollPane scroll = new JScrollPane(inPanel);
        inPanel.setLayout(new MigLayout());
        // The minimum of 1024 by 8000 makes the inner scroll pane scroll, because its row in the
        // panel is held to 600 by 200.
        inPanel.add(component, "width 1024::,height 8000::,wrap");
        panel.add(scroll, "width :600:600,height :200:200,wrap");
        components.put(component, scroll);
        scrollPane.doLayout();
        scrollPane.validate();
        return scrollPane;
    }
    public boolean contains(JComponent component)
    {
        JComponent wrapper = components.get(component);
        return wrapper != null;
    }

    public void remove(JComponent component) 
    {
        // The wrapper, not the component, leaves the panel, so a scrolled component takes its
        // scroll pane with it.
        JComponent wrapper = components.remove(component);
        
        if (panel != null)
        {
            if (wrapper != null)
            {
                panel.remove(wrapper);
            }
        }
        scrollPane.doLayout();
        scrollPane.validate();
    }
    public void componentAdded(Component component)
    {
    }

}
