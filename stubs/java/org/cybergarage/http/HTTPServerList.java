// Stand-in for the CyberGarage UPnP stack (org.cybergarage.http), which no registry serves: the
// HTTP server a served device answers on (one socket on all of this machine's addresses); each
// request goes to the listeners on its own thread.
package org.cybergarage.http;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import upnp.dlna.http.HttpExchange;
import upnp.dlna.http.HttpRequestListener;

/**
 * Unlike the library's HTTPServerList, which is a Vector of HTTPServer objects, this class holds
 * no servers as elements.
 */
public class HTTPServerList {
    private final List<HttpRequestListener> listeners = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    private Thread thread;

    public boolean open(int port) {
        close();
        try {
            server = new ServerSocket(port);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public int getPort() {
        return server == null ? 0 : server.getLocalPort();
    }

    public void addRequestListener(HttpRequestListener listener) {
        listeners.add(listener);
    }

    public void start() {
        ServerSocket socket = server;
        if (socket == null) {
            return;
        }
        thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    new Thread(() -> serve(connection), "dlna-http-request").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "dlna-http-server");
        thread.setDaemon(true);
        thread.start();
    }

    protected void serve(Socket connection) {
        try {
            HttpExchange exchange = HttpExchange.read(connection);
            for (HttpRequestListener listener : listeners) {
                listener.onRequest(exchange);
            }
        } catch (Exception ignored) {
            // an unreadable request is dropped
        } finally {
            try {
                connection.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void stop() {
        close();
    }

    public void close() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        server = null;
    }

    public void clear() {
        listeners.clear();
    }
}
