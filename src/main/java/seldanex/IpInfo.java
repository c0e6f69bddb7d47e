package seldanex;

/**
 * Where an address lies; the files here only hold it and hand it on.
 */
public class IpInfo {
}
