/*
 * Holds per-host state as mutable fields with getters and setters, plus a set of the distinct
 * addresses recorded for the host.
 */
package seldanex.ui.hostinfo;

import java.util.HashSet;

import seldanex.IpInfo;
import seldanex.ui.monitor.MonitorData;

public class HostInfo {
    /**
     * Only the most recent address given to setIp; earlier ones stay in ipSet.
     */
    String ip;
    String hostName;
    boolean haveTryParseHostName;
    boolean timeout;
    boolean haveTryGetLocation;
    int index;
    IpInfo ipInfo;
    MonitorData monitorData;
    /**
     * Duplicates are stored once, so getIpCount counts distinct addresses.
     */
    HashSet<String> ipSet = new HashSet<>();


    /**
     * Unlike setIp, this leaves the current ip unchanged and does not filter null, so a null would
     * be stored and counted once.
     */
    public void addIp(String ip) {
        ipSet.add(ip);
    }

    /**
     * For example, setIp("a"), setIp("b"), setIp("a") leaves ip "a" and a count of 2.
     */
    public int getIpCount() {
        return ipSet.size();
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
        // A null clears the current ip but keeps ipSet, so the count never drops.
        if (ip != null) {
            addIp(ip);
        }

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

    public void setMonitorData(MonitorData monitorData) {
        this.monitorData = monitorData;
    }
}
