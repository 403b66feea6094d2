// Stand-in for the vendor DLNA SDK's stream server (app.dmr.sdk.dlna.core.stream), which no
// registry serves: a TCP port a control point connects to; the listeners hear when one connects
// (true) and when it leaves (false). The SDK's stream protocol over it is not rebuilt.
package app.dmr.sdk.dlna.core.stream;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dmr.callback.BooleanListener;
import dlna.device.DlnaDevice;

public class StreamHandler {
    private final List<BooleanListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ServerSocket> servers = new CopyOnWriteArrayList<>();
    private DlnaDevice device;

    public boolean bind(String address, int port) {
        try {
            ServerSocket server = new ServerSocket();
            server.bind(new InetSocketAddress(InetAddress.getByName(address), port));
            servers.add(server);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void attach(DlnaDevice device) {
        this.device = device;
    }

    public void addListener(BooleanListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(BooleanListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        for (ServerSocket server : servers) {
            Thread thread = new Thread(() -> {
                while (!server.isClosed()) {
                    try (Socket connection = server.accept(); InputStream in = connection.getInputStream()) {
                        tell(true);
                        while (in.read() >= 0) {
                            // read until the control point leaves
                        }
                        tell(false);
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "dlna-stream");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void tell(boolean connected) {
        for (BooleanListener listener : listeners) {
            listener.onStateChanged(connected);
        }
    }

    public void stop() {
        for (ServerSocket server : servers) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void release() {
        servers.clear();
        listeners.clear();
        device = null;
    }
}
