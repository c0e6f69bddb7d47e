/*
 * Renders table cells with one reused padded label that shows only String values, uses the
 * scheme's selection colours for selected cells, and gives unselected odd rows a faint translucent
 * fill.
 */
package seldanex.ui.process;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import seldanex.ColorScheme;

public class PaddedTableCellRenderer extends DefaultTableCellRenderer {

    public PaddedTableCellRenderer() {
        label.setOpaque(false);
        label.setBorder(border);
    }

    /**
     * Field initializers run before the constructor body, so this border exists when the
     * constructor applies it.
     */
    Border border = BorderFactory.createEmptyBorder(0,8,0,4);

    /**
     * Every cell shares this label, so each call must reset its text, colours and opacity.
     */
    JLabel label = new JLabel();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        String text = "";
        // Numbers and other non-String values render as empty text.
        if (value != null && value.getClass().equals(String.class)) {
            text = (String)value;
        }
        label.setText(text);

        if (isSelected) {
            label.setBackground(ColorScheme.SELECTED_BACKGROUND);
            label.setForeground(ColorScheme.SELECTED_FOREGROUND);
            label.setOpaque(true);
        } else {
            // Row 3 gives parity 1 and gets the fill, while row 2 stays transparent.
            int parity = row % 2;
            label.setForeground(new Color(50, 50, 50));
            if (parity == 0) {
                label.setOpaque(false);
            } else {
                // Alternate 1 row, alternative colour.
                label.setOpaque(true);
                label.setBackground(new Color(100, 100, 100, 10));
            }
        }
        return label;
    }
}
