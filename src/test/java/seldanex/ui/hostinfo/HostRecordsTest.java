/*
 * Checks that HostInfo and HostScanResult, which share the same address calls, count a repeated
 * address only once and keep their count when the current address is set to null.
 */
package seldanex.ui.hostinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import seldanex.ui.hostscan.HostScanResult;

class HostRecordsTest {
    @Test
    void hostInfoCountsEachAddressOnceAndNullKeepsCount() {
        HostInfo info = new HostInfo();
        info.setIp("127.0.0.1");
        info.addIp("127.0.0.1");
        info.addIp("127.0.0.2");
        // Clearing the current address still leaves both distinct addresses counted.
        info.setIp(null);
        assertNull(info.getIp());
        assertEquals(2, info.getIpCount());
    }

    @Test
    void hostScanResultCountsEachAddressOnceAndNullKeepsCount() {
        HostScanResult result = new HostScanResult();
        result.setIp("127.0.0.1");
        result.addIp("127.0.0.1");
        result.addIp("127.0.0.2");
        result.setIp(null);
        assertNull(result.getIp());
        assertEquals(2, result.getIpCount());
    }
}
