// Stand-in for the vendor DLNA SDK's control point (repackaged as dlna.control), which no
// registry serves: a CyberGarage control point that also pushes JSON messages and one-byte
// commands to a chosen renderer by HTTP POST to its control URL. The renderer's answer to a
// command goes to the notify listener when notifications are on. A message of the DLNA flavor
// ({"Flavor":"DLNA","Content":{"Action":...}}) is carried out by the SDK's DMR control
// (JsonActionDispatcher) as UPnP AV actions on the renderer, and its result is the answer.
package dlna.control;

import org.cybergarage.upnp.ControlPoint;

import app.dmr.control.JsonActionDispatcher;
import org.cybergarage.upnp.Device;

public class MediaControlPoint extends ControlPoint {
    private Device targetDevice;
    private boolean notifyEnabled;
    private DmrNotifyListener notifyListener;

    public void setSearchInterval(long interval) {
        searchInterval = interval;
    }

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public void setNotifyListener(DmrNotifyListener listener) {
        notifyListener = listener;
    }

    public void setTargetDevice(Device device, boolean keepAlive) {
        targetDevice = device;
    }

    public Device getTargetDevice() {
        return targetDevice;
    }

    /** Sends a JSON message to the target; its answer, or null when it cannot be reached. */
    public String sendMessage(String json, boolean needReply) {
        Device device = targetDevice;
        if (JsonActionDispatcher.isDlnaContent(json)) {
            return JsonActionDispatcher.executeAction(device, json).toString();
        }
        if (device == null || device.getControlURL() == null) {
            return null;
        }
        try {
            String reply = http(device.getControlURL(), "POST", "application/json", json);
            return needReply ? reply : "";
        } catch (Exception e) {
            return null;
        }
    }

    /** Sends a one-byte command (50 play/pause, 51 stop); true when the target took it. */
    public boolean sendCommand(byte command) {
        Device device = targetDevice;
        if (device == null || device.getControlURL() == null) {
            return false;
        }
        try {
            String reply = http(device.getControlURL(), "POST", "application/x-command", String.valueOf(command));
            if (notifyEnabled && notifyListener != null) {
                notifyListener.onNotify(reply);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
