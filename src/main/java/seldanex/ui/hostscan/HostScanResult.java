/*
 * Holds the state gathered for one scanned host: its latest address, host name, lookup flags,
 * timeout flag, index, IpInfo and MonitorData. Each non-null address given to setIp is also kept
 * in a set, so getIpCount reports how many distinct addresses were seen while getIp returns only
 * the most recent one.
 */
package seldanex.ui.hostscan;

import java.util.HashSet;

import seldanex.IpInfo;
import seldanex.ui.monitor.MonitorData;

public class HostScanResult {
	String ip ;
	String hostName;
	boolean haveTryParseHostName;
	boolean haveTryGetLocation;
	boolean timeout;
	int index;
	IpInfo ipInfo;
	MonitorData monitorData;
	/**
	 * Being a set, it counts an address once: setting the same address twice still leaves a count
	 * of one.
	 */
	HashSet<String> ipSet = new HashSet<String>();
	
	public void addIp( String ip){
		ipSet.add( ip);
	}
	public int getIpCount(){
		return ipSet.size();
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
		// The null check keeps a cleared address out of the count, though the ip field itself is
		// still overwritten with null.
		if( ip != null ) addIp( ip );
	}
	public String getHostName() {
		return hostName;
	}
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	public boolean isHaveTryParseHostName() {
		return haveTryParseHostName;
	}
	public void setHaveTryParseHostName(boolean haveTryParseHostName) {
		this.haveTryParseHostName = haveTryParseHostName;
	}
	public boolean isTimeout() {
		return timeout;
	}
	public void setTimeout(boolean timeout) {
		this.timeout = timeout;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public IpInfo getIpInfo() {
		return ipInfo;
	}
	public void setIpInfo(IpInfo ipInfo) {
		this.ipInfo = ipInfo;
	}
	public boolean isHaveTryGetLocation() {
		return haveTryGetLocation;
	}
	public void setHaveTryGetLocation(boolean haveTryGetLocation) {
		this.haveTryGetLocation = haveTryGetLocation;
	}
	public MonitorData getMonitorData() {
		return monitorData;
	}
	public void setMonitorData(
			MonitorData monitorData) {
		this.monitorData = monitorData;
	}
}
