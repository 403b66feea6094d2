/*
 * Sends AirPlay play and stop requests on one background thread and reports the results to a
 * listener on the main thread. playVideo and stopVideo each queue a task on the shared
 * single-thread executor, and each task calls post. Listener callbacks go through mainHandler, so
 * they run on the main thread in the order they were posted. After close, queued requests no
 * longer run.
 */
package app.airplay.discovery;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jmdns.ServiceInfo;

/**
 * Sends AirPlay video requests (POST /play, POST /stop) to a resolved AirPlay service, off the
 * calling thread, and reports their outcome to the PlaybackListener on the main thread.
 */
public class AirPlaySender {
    public final PlaybackListener listener;
    /**
     * One worker thread, so requests run one at a time in queue order; a stop queued after a play
     * is sent only once the play's request has returned or failed.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AirPlaySender(PlaybackListener listener) {
        this.listener = listener;
    }

    public void playVideo(final URL url, final ServiceInfo service) {
        executor.execute(() -> {
            // Posted before the request starts, so the listener sees the start callback ahead of
            // the success or error callback for the same url.
            mainHandler.post(() -> listener.onPlayVideoStart(url.toString()));
            try {
                post(service, "/play", "Content-Location: " + url + "\nStart-Position: 0\n");
                mainHandler.post(() -> listener.onPlayVideoSuccess(url));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null".
                mainHandler.post(() -> listener.onPlayVideoError(url, String.valueOf(e.getMessage())));
            }
        });
    }

    public void stopVideo(final ServiceInfo service) {
        executor.execute(() -> {
            try {
                post(service, "/stop", "");
            } catch (Exception ignored) {
                // the device is gone: it plays nothing any more
            }
            // Posted whether the stop request succeeded or threw.
            mainHandler.post(listener::onPlayVideoStop);
        });
    }

    public void close() {
        // shutdownNow drops queued tasks and interrupts the running one; a dropped task posts no
        // listener callback.
        executor.shutdownNow();
    }

    public final void post(ServiceInfo service, String path, String body) throws IOException {
        String[] hosts = service.getHostAddresses();
        if (hosts.length == 0) {
            throw new IOException("no address for " + service.getName());
        }
        // Only the first resolved host address is tried.
        HttpURLConnection connection = (HttpURLConnection) new URL("http", hosts[0], service.getPort(), path).openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/parameters");
        int code;
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            code = connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
        // Any status other than 200 fails; for example, a 204 answer throws IOException "HTTP
        // 204", which playVideo reports as an error.
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code);
        }
    }
}
