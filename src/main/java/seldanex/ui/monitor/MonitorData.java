package seldanex.ui.monitor;

/**
 * A host's monitor readings; the files here only hold them and hand them on.
 */
public class MonitorData {
}
