// Stand-in for the vendor DLNA SDK's advertiser (upnp.dlna.device.advertise), which no registry
// serves: announces the device again every quarter of its lease time while it runs.
package upnp.dlna.device.advertise;

import dlna.device.DlnaDevice;
import upnp.dlna.util.Worker;

public class Advertiser extends Worker {
    private final DlnaDevice device;

    public Advertiser(DlnaDevice device) {
        this.device = device;
    }

    @Override
    protected void work() throws InterruptedException {
        Thread.sleep(Math.max(1, device.getLeaseTime()) * 250L);
        device.advertiseAll();
    }
}
