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
	public static String COLUMN_2 = "用户";
	public static String COLUMN_3 = "内存";
	public static String COLUMN_4 = "CPU";
	public static String COLUMN_5 = "名称";
	public static String COLUMN_6 = "位置";
	public static String COLUMN_7 = "工作目录";
	public static String COLUMN_8 = "名称┋命令行";
	public static String COLUMN_9 = "连接数";
	public static String COLUMN_10 = "IP数";
	public static String COLUMN_11 = "上传";
	public static String COLUMN_12 = "下载";
	public static String COLUMN_13 = "丢包%";
	String columnNames[] =  null;
	boolean	forNetMon = false;
	
	/**
	 * The column order depends on the mode, but both modes have six columns, so a column index
	 * means different data in each mode.
	 */
	public ProcessTableModel(boolean forNetMon) {
		this.forNetMon = forNetMon;
		if (!forNetMon){
			columnNames = 
				new String[] { COLUMN_PID, COLUMN_2, COLUMN_3, COLUMN_4, COLUMN_8, COLUMN_6 };
		}else{
			columnNames = new String[] { COLUMN_PID, COLUMN_8, COLUMN_10, COLUMN_9, COLUMN_11, COLUMN_12 };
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

	/**
	 * Every column gets the whole node, not a field, so a renderer has to pick the value to show
	 * from its column.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		return nodes.get(rowIndex);
	}

	/**
	 * Both branches keep the caller's list itself, so later changes to that list show up here.
	 */
	public void setNodes(ArrayList<ProcessNode> nodes,MonitorData monitorData) {
		if (this.forNetMon == true){
			this.nodes = nodes;
		}else{
			new ArrayList<ProcessNode>();
			this.nodes = nodes;
		}
		
		fireTableDataChanged();
	}
	
	/**
	 * 返回pid所在的行号；遇到空行时返回该空行的行号；
	 * 未找到或列表为空时返回-1。
	 */
	public int findRowByPid(int pid) {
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
		// The node's start row must be a valid row index.
		this.fireTableRowsUpdated(node.getStartRow(), node.getStartRow());
	}
	
	public ArrayList<ProcessNode> getNodes(){
		return this.nodes ;
	}

	/**
	 * This fires no table event, so the view does not refresh until listeners are notified.
	 */
	public void setNodes(ArrayList<ProcessNode> nodeList) {
		this.nodes = nodeList ;
	}
}
