/*
 * Covers the process table's model and its padded cell renderer. The constructor flag picks one of
 * two column layouts, the model finds a row by process id, and the renderer shows only strings,
 * tints odd rows and paints selected rows in the scheme's colors.
 */
package seldanex.ui.process;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import seldanex.ColorScheme;
import seldanex.ui.monitor.ProcessNode;

class ProcessTableModelTest {
    /**
     * Reads titles through getColumnName up to the model's own column count.
     */
    static List<String> titles(ProcessTableModel model) {
        List<String> titles = new ArrayList<>();
        for (int column = 0; column < model.getColumnCount(); column++) {
            titles.add(model.getColumnName(column));
        }
        return titles;
    }

    @Test
    void columnTitlesOfBothLayouts() {
        assertEquals(List.of("PID", "用户", "内存", "CPU", "名称┋命令行", "位置"), titles(new ProcessTableModel(false)));
        // The true layout keeps the PID and name/command-line columns and swaps the other four for
        // network columns.
        assertEquals(List.of("PID", "名称┋命令行", "IP数", "连接数", "上传", "下载"), titles(new ProcessTableModel(true)));
    }

    @Test
    void findRowByPid() {
        ProcessTableModel model = new ProcessTableModel(false);
        // With no nodes set yet, any lookup gives -1.
        assertEquals(-1, model.findRowByPid(7));
        // Rows follow list order, so pids 5, 7 and 9 sit at rows 0, 1 and 2, and absent pid 8
        // gives -1.
        model.setNodes(new ArrayList<>(Arrays.asList(new ProcessNode(5, 0), new ProcessNode(7, 1), new ProcessNode(9, 2))), null);
        assertEquals(1, model.findRowByPid(7));
        assertEquals(-1, model.findRowByPid(8));
    }

    @Test
    void paddedRendererShowsStringsTintsOddRowsAndSelection() {
        PaddedTableCellRenderer renderer = new PaddedTableCellRenderer();
        JTable table = new JTable();
        // A non-string value renders as empty text, and unselected even row 0 stays transparent.
        JLabel label = (JLabel) renderer.getTableCellRendererComponent(table, 42, false, false, 0, 0);
        assertEquals("", label.getText());
        assertFalse(label.isOpaque());

        // Odd row 1 is opaque so its tint shows.
        label = (JLabel) renderer.getTableCellRendererComponent(table, "init", false, false, 1, 0);
        assertEquals("init", label.getText());
        assertTrue(label.isOpaque());

        // Selection makes even row 0 opaque and uses the scheme's selected colors.
        label = (JLabel) renderer.getTableCellRendererComponent(table, "init", true, false, 0, 0);
        assertTrue(label.isOpaque());
        assertEquals(ColorScheme.SELECTED_BACKGROUND, label.getBackground());
        assertEquals(ColorScheme.SELECTED_FOREGROUND, label.getForeground());
    }
}
