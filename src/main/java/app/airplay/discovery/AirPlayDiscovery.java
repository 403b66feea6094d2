/*
 * Finds AirPlay receivers on the local network through mDNS and sends play and stop requests to a
 * chosen one. start() creates the sender, takes a Wi-Fi multicast lock and starts an HTTP server
 * on port 9999. On a separate thread it binds JmDNS to the first non-loopback IPv4 address, with
 * this object as the service listener. Added services are resolved on a HandlerThread, resolved
 * ones are handed to the MediaCallback as DeviceItems, and removals are reported by qualified
 * name. Player state goes to a weakly held ControlListener, and the playing flag is shared by
 * prepare(), stop() and the sender's PlaybackListener callbacks.
 */
package app.airplay.discovery;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Enumeration;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

import app.airplay.model.DeviceItem;
import app.airplay.player.ControlListener;
import app.airplay.player.MediaCallback;
import app.core.AppContext;
import app.flags.prefs.PrefsHelper;
import app.log.compat.LegacyLog;
import app.report2.LogDispatcher;

public class AirPlayDiscovery implements AirPlayControl, PlaybackListener, ServiceListener {

    public static final String TAG = AirPlayDiscovery.class.getSimpleName();

    public WifiManager.MulticastLock multicastLock;
    public JmDNS jmdns;
    /**
     * Set by prepare(); stop() reads its device to address the stop request.
     */
    public DeviceItem currentService;
    /**
     * Qualified name adopted from the saved preference; null until a resolved service matches it,
     * and cleared when that service is removed.
     */
    public String selectedServiceName = null;
    public AirPlaySender sender;
    /**
     * Both callbacks are held weakly, so they do not stay reachable through this object; each use
     * checks the reference and its referent for null.
     */
    public WeakReference<MediaCallback> listener;
    public WeakReference<ControlListener> playerRef;
    public HttpServer server;
    public InetAddress localAddress;
    /**
     * True from prepare() or a successful play, false after stop(), a play error or a failed
     * prepare(); isPlaying() returns it.
     */
    public boolean playing = false;
    public HandlerThread jobThread;
    public Handler jobHandler;

    /**
     * The job thread starts here, so jobHandler is usable before start(); release() quits it.
     */
    public AirPlayDiscovery() {
        jobThread = new HandlerThread("job_thread_airplay");
        jobThread.start();
        jobHandler = new Handler(jobThread.getLooper());
    }

    @Override
    public void prepare(final DeviceItem item, String mediaUrl) {
        // An empty or null URL returns at once, leaving currentService and playing as they were.
        if (TextUtils.isEmpty(mediaUrl)) return;
        try {
            currentService = item;
            playing = true;
            if (playerRef != null && playerRef.get() != null) {
                playerRef.get().onComplete();
                playerRef.get().onSeekStart();
            }
            // A malformed URL throws here, after currentService is set; the catch clears playing again.
            URL url = new URL(mediaUrl);
            // The device is cast back to the ServiceInfo that serviceResolved() stored; any other
            // type throws and lands in the general catch below.
            sender.playVideo(url, (ServiceInfo) item.getDevice());
        } catch (MalformedURLException ex) {
            playing = false;
            LegacyLog.logInfo(TAG, ex.toString());
        } catch (Exception ex) {
            playing = false;
            LegacyLog.logInfo(TAG, ex.toString());
        }
    }

    @Override
    public void stop() {
        playing = false;
        try {
            if (playerRef != null && playerRef.get() != null) {
                playerRef.get().onSeekEnd();
            }
        } catch (Exception e) {
            LegacyLog.logError(TAG, "Error: ", e);
        } finally {
            try {
                sender.stopVideo((ServiceInfo) this.currentService.getDevice());
            } catch (Exception e) {
                LegacyLog.logException(TAG, "Error: ", e);
            }
        }
    }

    @Override
    public void setView(ControlListener listenerItem) {
        playerRef = new WeakReference<>(listenerItem);
    }

    @Override
    public boolean isPlaying() {
        return this.playing;
    }

    // Called when a service has been added.
    @Override
    public void serviceAdded(final ServiceEvent event) {
        LegacyLog.logDebug(TAG, "Found AirPlay service: " + event.getName());
        // Resolution runs on the job thread rather than the JmDNS callback thread;
        // requestServiceInfo waits up to 300 ms, and any result arrives through serviceResolved().
        jobHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playerRef != null && playerRef.get() != null) {
                    playerRef.get().onBuffering();
                }
                jmdns.requestServiceInfo(event.getType(), event.getName(), 300L);
                // Removes only further pending posts of this same Runnable instance; runnables
                // posted by other events are separate objects and stay queued.
                jobHandler.removeCallbacks(this);
            }
        });
    }

    // Called when a service has been removed.
    @Override
    public void serviceRemoved(ServiceEvent event) {
        LegacyLog.logDebug(TAG, "Removed AirPlay service: " + event.getName());
        if ( listener != null && listener.get() != null ) {
            // Passes the same qualified name that resolution stores as the item's uuid.
            listener.get().onError(event.getInfo().getQualifiedName());
        }
        // The selection is cleared only when the removed service is the one adopted from the
        // preference.
        if (selectedServiceName != null && selectedServiceName.equals(event.getInfo().getQualifiedName())) {
            selectedServiceName = null;
            if (playerRef != null && playerRef.get() != null) {
                playerRef.get().onBuffering();
            }
        }
    }

    // Called when a service has been resolved.
    @Override
    public void serviceResolved(ServiceEvent event) {
        LegacyLog.logDebug(TAG, "Resolved AirPlay service: " + event.getName() + " @ " + event.getInfo().getServer());
        DeviceItem deviceItem = new DeviceItem();
        deviceItem.setUuid(event.getInfo().getQualifiedName());
        deviceItem.setName(event.getInfo().getName());
        // The JmDNS ServiceInfo itself becomes the device, which prepare() and stop() cast back to
        // address requests.
        deviceItem.setDevice(event.getInfo());
        deviceItem.setType(1);

        if (listener != null && listener.get() != null) {
            listener.get().onItemChanged(deviceItem);
        }

        // The saved "SelectedService" preference is compared to the qualified name and adopted at most once,
        // until a removal clears it.
        if (selectedServiceName == null) {
            String service = PrefsHelper.getString("SelectedService", null);
            if (service != null && service.equals(event.getInfo().getQualifiedName())) {
                selectedServiceName = service;
                LegacyLog.logDebug(TAG, "Using AirPlay service: " + event.getName());
            }
        }
    }

    @Override
    public void start() {
        // A new sender is made on every start() and given this object, which implements
        // PlaybackListener.
        sender = new AirPlaySender(this);
        acquireMulticastLock();
        if (playerRef != null && playerRef.get() != null) {
            playerRef.get().onBuffering();
        }
        // Discovery setup does network work, so it runs off the calling thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    localAddress = findIpv4Address();
                    // Without a non-loopback IPv4 address, jmdns stays null and no services are
                    // reported, but the HTTP server below still starts.
                    if (localAddress == null) {
                        LegacyLog.logDebug(TAG, "Error: Unable to get local IP address");
                        return;
                    }
                    // JmDNS binds to that address as host MEDIA_HOST; this listener then receives
                    // added, removed and resolved events for _airplay._tcp.local. services.
                    jmdns = JmDNS.create(localAddress, "MEDIA_HOST");
                    jmdns.addServiceListener("_airplay._tcp.local.", AirPlayDiscovery.this);
                    LegacyLog.logDebug(TAG, "Using local address " + localAddress.getHostAddress());
                } catch (Exception ex) {
                    LegacyLog.logDebug(TAG,
                            "Error: " + (ex.getMessage() == null ? "Unable to initialize discovery service"
                            : ex.getMessage()));
                }
            }
        }.start();
        // The server starts on port 9999 right away, possibly before discovery on the other thread
        // has finished.
        server = new HttpServer();
        server.start(9999);
    }

    @Override
    public void setCallback(MediaCallback callback) {
        listener = new WeakReference<>(callback);
    }

    @Override
    public void onPlayVideoStart(String filename) {
    }

    @Override
    public void onPlayVideoError(URL url, String message) {
        LegacyLog.logDebug(TAG, "onPlayVideoError...");
        if (playerRef != null && playerRef.get() != null) {
            playerRef.get().onStop();
        }
        // Cleared after the view is told to stop, so isPlaying() reports false once a play request
        // fails.
        playing = false;
    }

    @Override
    public void onPlayVideoStop() {
        if (playerRef != null && playerRef.get() != null) {
            playerRef.get().onPause();
        }
    }

    @Override
    public void onPlayVideoSuccess(URL url) {
        LegacyLog.logDebug(TAG, "onPlayVideoSuccess...");
        if (playerRef != null && playerRef.get() != null) {
            playerRef.get().onPlay();
        }
        playing = true;
    }

    @Override
    public void release() {
        try {
            if (jobThread != null) {
                // Queued resolution jobs are dropped and the thread quit before JmDNS is closed
                // below.
                jobHandler.removeCallbacksAndMessages(null);
                jobThread.quit();
            }

            if (server != null) {
                server.stop();
            }

            if (multicastLock != null) {
                multicastLock.release();
            }

            if (jmdns != null) {
                try {
                    // An IOException from close is ignored, so the listener removal and
                    // unregistering below still run.
                    jmdns.close();
                } catch (IOException e) {
                }
                jmdns.removeServiceListener("_airplay._tcp.local.", this);
                jmdns.unregisterAllServices();
            }

            if (sender != null) {
                sender.close();
            }
        } catch (Exception e) {
            LegacyLog.logError(TAG, "performExit Exception : ", e);
        }
    }

    /**
     * Android filters multicast on Wi-Fi unless a MulticastLock is held, and mDNS discovery needs
     * multicast. The lock is reference counted, so each acquire() needs its own release(). Any
     * failure is logged and reported, and multicastLock may then stay null.
     */
    public final void acquireMulticastLock() {
        try {
            WifiManager wifi = (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            multicastLock = wifi.createMulticastLock("JmDNSLock");
            multicastLock.setReferenceCounted(true);
            multicastLock.acquire();
        } catch (RuntimeException e) {
            LegacyLog.logError("Error.", "", e);
            LogDispatcher.logThrowable(e);
        } catch (Exception e) {
            LegacyLog.logError("Error.", "", e);
            LogDispatcher.logThrowable(e);
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order. An interface
     * with only a loopback address and an IPv6 address is passed over, and the next interface's
     * IPv4 address is returned.
     */
    public final InetAddress findIpv4Address() {
        try {
            for (Enumeration enumNetwork = NetworkInterface.getNetworkInterfaces(); enumNetwork
                    .hasMoreElements(); ) {
                NetworkInterface networkInterface = (NetworkInterface) enumNetwork
                        .nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr
                            .nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress;
                    }
                }
            }
        } catch (Exception e) {

        }
        // Reached when no interface has such an address or enumeration throws; start() treats null
        // as the signal to abandon discovery.
        return null;
    }
}
