// Stand-in for the vendor DLNA SDK's control point (repackaged as dlna.control), which no
// registry serves: receives the renderer's notifications.
package dlna.control;

public interface DmrNotifyListener {
    void onNotify(String notify);
}
