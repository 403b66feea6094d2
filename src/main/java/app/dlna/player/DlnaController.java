/*
 * Drives playback on UPnP renderers found by a cybergarage-based control point and reports
 * progress to two weakly held listeners. start() builds the control point, and its add, update and
 * remove events feed updateDeviceList. That method keeps one map per device keyed by UDN and
 * announces each new device to the MediaCallback as a DeviceItem. prepare() picks the device whose
 * UDN matches an item's uuid, makes it the target and calls playUrl, which sends a JSON push
 * request and maps the reply to onPlay or onStop on the ControlListener. Network commands run on
 * fresh threads, start() must run before prepare, togglePlayPause or stop reach a device, and
 * release() tears down the worker looper and the control point.
 */
package app.dlna.player;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.airplay.model.DeviceItem;
import app.airplay.model.DlnaRequest;
import app.airplay.player.ControlListener;
import app.airplay.player.MediaCallback;
import app.airplay.player.Player;
import app.log.compat.LegacyLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.DeviceList;
import org.cybergarage.upnp.Icon;
import org.cybergarage.upnp.IconList;
import org.cybergarage.upnp.device.DeviceChangeListener;

import dlna.control.DmrNotifyListener;
import dlna.control.MediaControlPoint;
import org.cybergarage.upnp.ssdp.SSDPPacket;

public class DlnaController implements Player{
    public static final String LOG_TAG = DlnaController.class.getSimpleName() ;
    /**
     * Created in start() and set back to null in release(); every command and device count goes
     * through it.
     */
    public MediaControlPoint controlPoint;
    /**
     * Flipped by togglePlayPause only after a successful command, and reset to false when playUrl
     * gets a successful push reply.
     */
    public boolean paused = false;
    /**
     * Held weakly and set by setView, so each use checks both the reference and its referent for
     * null.
     */
    public WeakReference<ControlListener> playerCallback;
    /**
     * Started in the constructor so that handler has a looper; release() quits it.
     */
    public HandlerThread workerThread;

    public  Handler handler;
    /**
     * Receives each newly listed device through onItemChanged and each removed uuid through
     * onError; set by setCallback.
     */
    public WeakReference<MediaCallback> listener;
    public ExecutorService executor;
    /**
     * Created lazily by updateDeviceList. Each entry maps deviceIp, friendName and deviceUuid, and
     * there is at most one entry per uuid.
     */
    public ArrayList<HashMap<String, Object>> deviceList;
    public Device selectedDevice;
    /**
     * Set true in prepare as soon as a target is chosen, before the push result is known, and set
     * false in stop; isPlaying returns it.
     */
    public boolean playing;


    /**
     * Each instance owns one running looper thread from construction until release().
     */
    public DlnaController() {
        workerThread = new HandlerThread("job_thread_iqiyidlna");
        workerThread.start();
        handler  = new Handler(workerThread.getLooper());
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Shares its lock with indexOfDevice, so the list cannot change between a lookup and the edit
     * that follows it. The list is created even when device is null. A remove event for an unknown
     * uuid does nothing, and an update for an unknown uuid is treated like an add.
     */
    public final synchronized void updateDeviceList(Device device, int deviceNotify) {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        if (null == device) {
            return;
        }
        String deviceUuid = device.getUDN();
        // deviceNotify: 0 = added, 1 = removed, 2 = updated
        switch (deviceNotify) {
            case 0:
            case 2: {
                String deviceName = device.getFriendlyName();
                String deviceIp = device.getSSDPPacket().getRemoteAddress();
                HashMap<String, Object> deviceHash = new HashMap<>();
                deviceHash.put("deviceIp", deviceIp);
                deviceHash.put("friendName", deviceName);
                deviceHash.put("deviceUuid", deviceUuid);
                // Example: the first deviceAdded for a UDN appends its map and notifies both
                // listeners. A later deviceUpdated for the same UDN replaces that map and notifies
                // no one.
                if (-1 == indexOfDevice(deviceUuid)) {
                    deviceList.add(deviceHash);
                    DeviceItem item = new DeviceItem();
                    item.setUuid(deviceUuid);
                    item.setName(device.getFriendlyName());
                    item.setDevice(device);
                    item.setType(3);
                    if (listener != null && listener.get() != null) {
                        listener.get().onItemChanged(item);
                    }

                    // Posted so that onBuffering runs on workerThread rather than on the control
                    // point's discovery thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playerCallback != null && playerCallback.get()!=null){
                                playerCallback.get().onBuffering();
                            }
                            handler.removeCallbacks(this);
                        }
                    });
                } else {
                    // Removes the old map by object and then appends the new one, so an updated
                    // device moves to the end of the list.
                    deviceList.remove(deviceList.get(indexOfDevice(deviceUuid)));
                    deviceList.add(deviceHash);
                }
                break;
            }
            case 1: {
                if (-1 != indexOfDevice(deviceUuid)) {
                    // The int overload of remove is used here, so the entry is deleted by its
                    // position.
                    deviceList.remove(indexOfDevice(deviceUuid));
                    if (listener != null && listener.get() != null) {
                        // A removal is reported only for devices that were listed, and the
                        // MediaCallback gets the uuid through onError.
                        listener.get().onError(deviceUuid);
                    }
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Linear scan that returns the first position whose deviceUuid equals the argument, or -1.
     * Null entries are skipped, and a null argument always gives -1. It relies on deviceList
     * existing, which updateDeviceList ensures before calling it.
     */
    public final synchronized int indexOfDevice(String deviceUuid) {
        int index = -1;
        for (int i = 0; i < deviceList.size(); i++) {
            HashMap<String, Object> hashMap = deviceList.get(i);
            if (null == hashMap) {
                continue;
            }
            String deviceUuidMap = hashMap.get("deviceUuid").toString();
            if (null == deviceUuid) {
                continue;
            }
            if (deviceUuid.equals(deviceUuidMap)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns the address the device's SSDP packet came from, or null when the device or its
     * packet is missing; this class uses it only in log messages.
     */
    public final String readDeviceIp(Device Mediadevice) {
        if (null == Mediadevice) {
            return null;
        }
        SSDPPacket hostInfo = Mediadevice.getSSDPPacket();
        if (null == hostInfo) {

            return null;
        }
        return hostInfo.getRemoteAddress();
    }

    /**
     * Counts the control point's own device vector, not deviceList, and gives 0 before start,
     * after release, or when the vector is null.
     */
    public final int countDevices() {
        if (null == controlPoint) {
            return 0;
        }
        Vector<Device> vector = controlPoint.getDeviceList();
        if (null == vector) {
            return 0;
        }
        return vector.size();
    }

    /**
     * Sends command byte 50 on a new thread so the caller does not block on the network. paused
     * flips only when sendCommand returns true, and onMuteChanged receives the new value; a failed
     * command reports nothing.
     */
    public  void  togglePlayPause () {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = controlPoint.sendCommand((byte) 50);
                LegacyLog.logDebug(LOG_TAG, "play/pause: " + result);
                if (result) {
                    paused = !paused;
                    if (playerCallback != null && playerCallback.get()!=null){
                        playerCallback.get().onMuteChanged(paused);
                    }
                }
            }
        }).start();
    }

    /**
     * Runs on a new thread and returns at once. A blank code, a missing control point or device
     * list, or no device whose UDN equals the item's uuid ends the thread with only a log line and
     * no callback. On a match the device becomes the target, playing is set, the view gets
     * onComplete and then onSeekStart, and playUrl runs on this same thread.
     */
    @Override
    public void prepare(DeviceItem item, String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(code)){
                    return;
                }
                if (null == controlPoint) {
                    LegacyLog.logDebug(LOG_TAG, "Click device list item, but mediaControlPoint is null");
                    return;
                }
                DeviceList deviceList = controlPoint.getDeviceList();
                if (null == deviceList) {
                    LegacyLog.logDebug(LOG_TAG, "Click device list item, but deviceList is null");
                    return;
                }
                // The device is looked up by uuid in the control point's own list.
                Device Mediadevice = null;
                for (int i = 0; i < deviceList.size(); i++) {
                    Device candidate = deviceList.getDevice(i);
                    // The item's uuid is compared with getUDN, the same value updateDeviceList
                    // stores as deviceUuid, so items announced there will match.
                    if (candidate != null && item.getUuid() != null && item.getUuid().equals(candidate.getUDN())) {
                        Mediadevice = candidate;
                        break;
                    }
                }
                if (null == Mediadevice) {
                    LegacyLog.logDebug(LOG_TAG, "Click device list item, but device is null");
                    return;
                }
                controlPoint.setTargetDevice(Mediadevice, false);
                selectedDevice = controlPoint.getTargetDevice();
                playing=true;
                if (playerCallback != null && playerCallback.get()!=null) {
                    playerCallback.get().onComplete();
                    playerCallback.get().onSeekStart();
                }
                playUrl(code);
            }
        }).start();

    }

    /**
     * Blocks while sendMessage sends a JSON request (type control, command pushnetvideo) carrying
     * code in its auth value, then waits for the reply string. The reply is parsed back into a
     * DlnaRequest, and its value's isSuccess chooses onPlay, which also clears paused, or onStop.
     * An empty reply counts as failure. Any exception, such as a parse error or a reply without a
     * value, is caught and reported as onStop.
     */
    public final void playUrl(String code) {
        try {
            DlnaRequest request = new DlnaRequest();
            request.setType("control");
            request.setCommand("pushnetvideo");
            request.setVersion("1.0");
            DlnaRequest.RequestAuth requestAuth = new DlnaRequest.RequestAuth();
            requestAuth.setCode(code);
            requestAuth.setTitle("test");
            requestAuth.setAppId("YOUR_APP_ID");
            requestAuth.setAppName("demoapp");
            requestAuth.setType("0");
            request.setValue(requestAuth);
            Gson gson = new Gson();
            String jsonCMD = gson.toJson(request);
            String result = controlPoint.sendMessage(jsonCMD, true);//play
            LegacyLog.logDebug(LOG_TAG, "play:" + result);
            boolean isPlay = false;
            if (!TextUtils.isEmpty(result)) {
                DlnaRequest DlnaRequest = gson.fromJson(result, DlnaRequest.class);
                if (DlnaRequest != null) {
                    isPlay = DlnaRequest.getValue().isSuccess();
                }
            }
            // With no view registered, the outcome is only logged.
            if (playerCallback != null && playerCallback.get()!=null) {
                if (isPlay) {
                    paused = false;
                    playerCallback.get().onPlay();
                } else {
                    playerCallback.get().onStop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (playerCallback != null && playerCallback.get()!=null) {
                playerCallback.get().onStop();
            }
        }

    }

    @Override
    public void stop() {
        // The disconnect (onSeekEnd) is reported first. The finally block clears playing and sends command 51 on a new
        // thread even if the callback throws.
        try {
            if (playerCallback != null && playerCallback.get()!=null) {
                playerCallback.get().onSeekEnd();
            }
        } catch (Exception e) {
            LegacyLog.logError(LOG_TAG, "Error: ", e);
        }finally {
            // playing is cleared before command 51 is sent, so isPlaying returns false even if the
            // command later fails.
            playing = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any failure here, including controlPoint already being null after
                        // release(), is caught and logged, and the caller is never told.
                        boolean result = controlPoint.sendCommand((byte) 51);
                        LegacyLog.logDebug(LOG_TAG, "stop: " + result);

                    } catch (Exception e) {
                        LegacyLog.logException(LOG_TAG, "Error: " ,e);
                    }
                }
            }).start();
        }
    }

    /**
     * Replaces any earlier view. Only a weak reference is kept, so the caller must hold the
     * listener itself for callbacks to keep arriving.
     */
    @Override
    public void setView(ControlListener callback) {
        playerCallback = new WeakReference<>(callback);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void start() {
        controlPoint = new MediaControlPoint();
        controlPoint.setSearchInterval(5000L);
        controlPoint.setNotifyEnabled(true);
        // DMR notifications are only logged and do not change any state here.
        controlPoint.setNotifyListener(new DmrNotifyListener() {
            @Override
            public void onNotify(String notify) {
                LegacyLog.logDebug(LOG_TAG, "Receive DMR NOTIFY:" + notify);
            }
        });
            // All three callbacks ignore a null device and any event that arrives after release()
            // has set controlPoint to null. Otherwise they log the current count and pass the
            // device to updateDeviceList with code 1, 2 or 0.
            controlPoint.addDeviceChangeListener(new DeviceChangeListener() {
                @Override
                public void deviceRemoved(Device mediaDevice) {
                    if (null == mediaDevice) {
                        LegacyLog.logDebug(LOG_TAG, "remove device is null");
                        return;
                    }
                    if (null == controlPoint) {
                        LegacyLog.logDebug(LOG_TAG, "remove device, but the mediaControlPoint is null");
                        return;
                    }
                    int deviceCount = countDevices();
                    LegacyLog.logDebug(LOG_TAG, "The number of devices is" + deviceCount + ", the removed device is " + mediaDevice.getFriendlyName() + ", and the IP of device is " + readDeviceIp(mediaDevice));
                    updateDeviceList(mediaDevice, 1);

                }

                @Override
                public void deviceUpdated(Device mediaDevice) {
                    if (null == mediaDevice) {
                        LegacyLog.logDebug(LOG_TAG, "update device is null");
                        return;
                    }
                    if (null == controlPoint) {
                        LegacyLog.logDebug(LOG_TAG, "update device, but the mediaControlPoint is null");
                        return;
                    }
                    int deviceCount = countDevices();
                    LegacyLog.logDebug(LOG_TAG, "The number of devices is" + deviceCount + ", the update device is " + mediaDevice.getFriendlyName() + ", and the IP of device is " + readDeviceIp(mediaDevice));
                    updateDeviceList(mediaDevice, 2);
                }

                @Override
                public void deviceAdded(Device mediaDevice) {
                    if (null == mediaDevice) {
                        LegacyLog.logDebug(LOG_TAG, "add device is null");
                        return;
                    }
                    if (null == controlPoint) {
                        LegacyLog.logDebug(LOG_TAG, "add device, but the mediaControlPoint is null");
                        return;
                    }
                    int deviceCount = countDevices();
                    LegacyLog.logDebug(LOG_TAG, "The number of devices is" + deviceCount + ", the add device is " + mediaDevice.getFriendlyName() + ", and the IP of device is " + readDeviceIp(mediaDevice));
                    // Only the first icon's URL is logged; icons reach neither deviceList nor the
                    // DeviceItem.
                    IconList icons = mediaDevice.getIconList();
                    if (icons != null && icons.size() > 0) {
                        Icon iconMessage = icons.getIcon(0);
                        LegacyLog.logDebug(LOG_TAG, "add device, icon url:" + iconMessage.getURL());
                    }
                    updateDeviceList(mediaDevice, 0);

                }
            });
        // The listeners are attached before start, so the first discovery events already reach
        // updateDeviceList.
        controlPoint.start();
    }

    /**
     * Pending handler posts are dropped before the looper quits. The control point is stopped and
     * set to null, so later device callbacks and prepare return early. deviceList and both
     * listeners are kept.
     */
    @Override
    public void release() {
        if(workerThread!=null){
            handler.removeCallbacksAndMessages(null);
            workerThread.quit();
        }
        if (controlPoint != null) {
            controlPoint.stop();
            controlPoint = null;
        }
    }

    /**
     * Held weakly like the view and replaced on each call.
     */
    @Override
    public void setCallback(MediaCallback mediaCallback) {
        listener = new WeakReference<>(mediaCallback);
    }
}
