/*
 * Serves local files over HTTP so a cast device can fetch them. start binds a ServerSocket and
 * runs a daemon thread that accepts one connection at a time and hands it to serve. serve reads
 * only the request line, resolves the path to a canonical file, and streams that file if isServed
 * places it under one of the folders. stop closes the shared socket, which ends the accept loop.
 */
package app.airplay.discovery;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import app.core.AppContext;
import app.core.util.LessonConstants;
import app.core.util.common.file.FileUtil;

/**
 * A small HTTP server that lets a cast device fetch local media files: GET /absolute/path
 * answers the bytes of a file inside one of the served folders, or 404.
 */
public class HttpServer {
    public ServerSocket serverSocket;
    /** The served folders: the downloaded sub-lesson opening videos. */
    public final File[] folders = {
            new File(FileUtil.getAppFilesDir(AppContext.getContext()), LessonConstants.sublessonOpening),
            new File(FileUtil.getAppFilesDir(AppContext.getContext()), LessonConstants.sublessonSubOpening)};

    public void start(int port) {
        try {
            // If the bind fails, serverSocket stays unset and no thread starts.
            serverSocket = new ServerSocket(port);
        } catch (Exception e) {
            return;
        }
        Thread thread = new Thread(() -> {
            while (serverSocket != null && !serverSocket.isClosed()) {
                // Connections are handled one after another on this thread; try-with-resources
                // closes each socket once serve returns or throws.
                try (Socket socket = serverSocket.accept()) {
                    serve(socket);
                } catch (Exception ignored) {
                    // one failed request does not stop the server
                }
            }
        }, "airplay_http_server");
        // A daemon thread does not keep the process alive by itself.
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                // Closing the socket makes the blocked accept throw; the loop then finds the
                // socket closed or null and ends.
                serverSocket.close();
            }
        } catch (Exception ignored) {
        }
        serverSocket = null;
    }

    public final void serve(Socket socket) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        // String.valueOf turns an end-of-stream null into "null", which splits into a single
        // element and so gets a 404. A line such as "GET /a/b.mp4 HTTP/1.1" splits into the
        // method, the path and the version.
        String[] requestLine = String.valueOf(reader.readLine()).split(" ");
        OutputStream out = socket.getOutputStream();
        // The canonical form resolves ".." and links before isServed compares paths.
        File file = requestLine.length > 1 ? new File(URLDecoder.decode(requestLine[1], "UTF-8")).getCanonicalFile() : null;
        if (file == null || !"GET".equals(requestLine[0]) || !file.isFile() || !isServed(file)) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            return;
        }
        // Content-Length is the file's byte length; the header bytes are ASCII.
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + file.length() + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Whether the canonical file lies inside one of the served folders. */
    public final boolean isServed(File file) throws Exception {
        for (File folder : folders) {
            // The appended separator stops folder /a/b from matching a file under /a/bc.
            if (file.getPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                return true;
            }
        }
        return false;
    }
}
