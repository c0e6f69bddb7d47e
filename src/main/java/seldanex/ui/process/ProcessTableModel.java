/*
 * Swing table model that shows a list of ProcessNode rows, one node per row. The constructor picks
 * one of two column sets, for the process view or the network view. Each cell returns the row's
 * whole node. The two-argument setNodes swaps in a new list and refreshes the table. findRowByPid
 * and updateRow locate and repaint single rows.
 */
package seldanex.ui.process;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import seldanex.ui.monitor.MonitorData;
import seldanex.ui.monitor.ProcessNode;

public class ProcessTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 9214869904181360720L;

	ArrayList<ProcessNode> nodes = new ArrayList<ProcessNode>();
	
	public static String COLUMN_PID = "PID";
	public static String COLUMN_USER = "用户";
	public static String COLUMN_MEMORY = "内存";
	public static String COLUMN_CPU = "CPU";
	public static String COLUMN_NAME = "名称";
	public static String COLUMN_LOCATION = "位置";
	public static String COLUMN_WORKING_DIR = "工作目录";
	public static String COLUMN_NAME_COMMAND_LINE = "名称┋命令行";
	public static String COLUMN_CONNECTIONS = "连接数";
	public static String COLUMN_IP_COUNT = "IP数";
	public static String COLUMN_UPLOAD = "上传";
	public static String COLUMN_DOWNLOAD = "下载";
	public static String COLUMN_PACKET_LOSS = "丢包%";
	/**
	 * Set once by the constructor; its length gives getColumnCount and its entries give the
	 * headers.
	 */
	String columnNames[] =  null;
	boolean	forNetMon = false;
	
	public ProcessTableModel(boolean forNetMon) {
		this.forNetMon = forNetMon;
		// Both views have six columns; only PID and the name/command-line column appear in each.
		if (!forNetMon){
			columnNames = 
				new String[] { COLUMN_PID, COLUMN_USER, COLUMN_MEMORY, COLUMN_CPU, COLUMN_NAME_COMMAND_LINE, COLUMN_LOCATION };
		}else{
			columnNames = new String[] { COLUMN_PID, COLUMN_NAME_COMMAND_LINE, COLUMN_IP_COUNT, COLUMN_CONNECTIONS, COLUMN_UPLOAD, COLUMN_DOWNLOAD };
		}
	}

	public String getColumnTitle(int column) {
		return columnNames[column];
	}

	public int getRowCount() {
		return nodes.size();
	}

	public String getColumnName(int c) {
		return columnNames[c];
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// The column index is ignored, so every cell in a row holds the same node and the renderer
		// must pick the field for each column.
		return nodes.get(rowIndex);
	}

	public void setNodes(ArrayList<ProcessNode> nodes,MonitorData monitorData) {
		if (this.forNetMon == true){
			this.nodes = nodes;
		}else{
			this.nodes = nodes;
		}
		
		// Makes listening tables reload every row and recount rows.
		fireTableDataChanged();
	}
	
	/**
	 * 返回pid所在的行号；遇到空行时返回该空行的行号；
	 * 未找到或列表为空时返回-1。
	 */
	public int findRowByPid(int pid) {
		// Starts at -1 so the first increment gives row 0; a match in the third node returns 2.
		int index = -1;
		for(Iterator<ProcessNode> iter = nodes.iterator(); iter.hasNext();) {
			ProcessNode row = iter.next();
			index++;
			if (row == null || row.getPid() == pid) {
				return index;
			}
		}
		return -1;
	}	
	
	/**
	 * 更新节点,只更新节点对应的行。
	 */
	public void updateRow(ProcessNode node) {
		// Repaints only the node's start row; the list is not changed.
		this.fireTableRowsUpdated(node.getStartRow(), node.getStartRow());
	}
	
	public ArrayList<ProcessNode> getNodes(){
		return this.nodes ;
	}

	/**
	 * Unlike the two-argument form, this fires no event, so the table keeps showing old rows until
	 * one is fired.
	 */
	public void setNodes(ArrayList<ProcessNode> nodeList) {
		this.nodes = nodeList ;
	}
}
