// Stand-in for the vendor DLNA SDK's action reference (dlna.device), which no registry serves:
// what a served device's action does with a state-variable query. The renderer's state behind it
// is not rebuilt, so no query is answered.
package dlna.device;

import upnp.dlna.device.action.EventRequest;

public abstract class ActionRef {
    public boolean invoke(EventRequest request, boolean external) {
        return false;
    }
}
