/*
 * A single-selection Swing table lists proxy configurations from its model, drawing cells whose
 * column class is ProxyConfig with a ProxyCellRenderer. Mouse releases are handled here: a
 * right-click selects the row under the pointer, and a left double-click passes that row's config
 * to the owning panel's edit method. Column widths are set last, once the model has supplied the
 * columns.
 */
package seldanex.ui.config.proxy;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

import seldanex.ColorScheme;
import seldanex.proxy.ProxyConfig;

public class ProxyTable extends JTable {

    private static final long serialVersionUID = -7928862296549082339L;

    @SuppressWarnings("unused")
    ProxyPanel proxyPanel;

    ProxyTableModel tableModel;

    ProxyTable(ProxyPanel proxyPanel, ProxyTableModel proxyTableModel) {

        this.proxyPanel = proxyPanel;
        this.tableModel = proxyTableModel;

        // テーブル設定
        this.setModel(proxyTableModel);
        this.setSelectionBackground(ColorScheme.SELECTED_BACKGROUND);
        this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // レンダラ設定
        ProxyCellRenderer renderer;

        renderer = new ProxyCellRenderer();
        setDefaultRenderer(ProxyConfig.class, renderer);

        // 区切り線
        setShowGrid(false);
        int r = 200;
        setGridColor(new Color(r, r, r));

        this.addMouseListener(new MouseListener() {
            @Override
            public void mouseReleased(MouseEvent e) {
                // The row under the pointer is taken once and used by both the right-click and
                // double-click branches below.
                int row = rowAtPoint(e.getPoint());
                if (e.getButton() == MouseEvent.BUTTON3) {
                    // 右クリックが押されて、選択されていない行の場合選択
                    if (!isRowSelected(row)) {
                        // An already selected row is left as it is, so a right-click never changes
                        // an existing selection.
                        getSelectionModel().setSelectionInterval(row, row);
                    }
                }
                if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                    ProxyConfig cfg = proxyTableModel.getConfig(row);
                    proxyPanel.edit(cfg);
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {  };

            @Override
            public void mouseExited(MouseEvent e) {  }

            @Override
            public void mouseEntered(MouseEvent e) {  }

            @Override
            public void mouseClicked(MouseEvent e) {  }
        });

        setColumnModel();
    }

    private void setColumnModel() {
        TableColumnModel cm = getColumnModel();
        // Widths are only applied when the model has at least two columns, giving 100 and 300 as
        // preferred widths.
        if (cm.getColumnCount() > 1) {
            cm.getColumn(0).setPreferredWidth(100);
            cm.getColumn(1).setPreferredWidth(300);
        }
    }
}
