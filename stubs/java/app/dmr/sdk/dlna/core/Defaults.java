// Stand-in for the vendor DLNA SDK's defaults (app.dmr.sdk.dlna.core), which no registry serves:
// the device's first configuration id and SSDP version.
package app.dmr.sdk.dlna.core;

public class Defaults {
    public static final int CONFIG_ID = 1;
    public static final int SSDP_VERSION = 1;
}
