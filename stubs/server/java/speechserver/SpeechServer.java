package speechserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.sciss.jump3r.mp3.MP3Data;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the speech scoring service the app streams recordings to over a WebSocket (the real
 * service can't be had, and no served package scores speech). A WebSocket server on this
 * machine's loopback address, path {@code /api/aiws/sound}, speaking the app's protocol: an
 * {@code Auth} answer on connect (401 without a token), a {@code Start} answer to the start
 * message (400 without a recognize type, or without a reference text for a scoring type), then
 * audio packets in order ({@code packet}, base64, with a rising {@code packetIndex}) until the
 * {@code voice-eof} message, answered by one final {@code Recognize} result. It does not recognise
 * speech: the score is the share of 20 ms frames of 16-bit PCM (MP3 audio is first decoded with
 * the served LAME port) that are louder than silence, given to every word of the reference text.
 * Start: {@link #start(int)} (0 = a free port), {@link #url()}, {@link #stop()}.
 */
public final class SpeechServer extends WebSocketServer {
    public static final String PATH = "/api/aiws/sound";
    private static final int FRAME_BYTES = 640;
    private static final double VOICE_RMS = 500;

    private final CountDownLatch started = new CountDownLatch(1);
    /** The start messages received, newest last. */
    public final List<JsonObject> starts = new ArrayList<>();

    private static final class Session {
        JsonObject start;
        long lastIndex;
        final ByteArrayOutputStream audio = new ByteArrayOutputStream();
    }

    private SpeechServer(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    public static SpeechServer start(int port) throws InterruptedException {
        SpeechServer server = new SpeechServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("speech server did not start");
        }
        return server;
    }

    public String url() {
        return "ws://" + getAddress().getAddress().getHostAddress() + ":" + getPort() + PATH;
    }

    public void stop() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!PATH.equals(handshake.getResourceDescriptor())) {
            conn.close(1008, "unknown path");
            return;
        }
        String token = handshake.getFieldValue("token");
        boolean authorized = token != null && !token.isEmpty();
        conn.setAttachment(new Session());
        send(conn, answer("Auth", authorized ? 200 : 401, authorized ? "" : "no token"));
        if (!authorized) {
            conn.close(1000, "unauthorized");
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Session session = conn.getAttachment();
        JsonObject msg = JsonParser.parseString(message).getAsJsonObject();
        if (msg.has("packet")) {
            long index = msg.get("packetIndex").getAsLong();
            if (session.start == null || index <= session.lastIndex) {
                send(conn, answer("Error", 400, "packet " + index + " out of order"));
                conn.close(1000, "bad packet");
                return;
            }
            session.lastIndex = index;
            session.audio.writeBytes(Base64.getDecoder().decode(msg.get("packet").getAsString()));
        } else if (msg.has("sessionId")) {
            String type = string(msg, "recognizeType");
            boolean scoring = !type.isEmpty() && !"ASR".equals(type);
            if (type.isEmpty() || (scoring && string(msg, "refText").isEmpty())) {
                send(conn, answer("Start", 400, "recognizeType and refText are required"));
                return;
            }
            synchronized (starts) {
                starts.add(msg);
            }
            session.start = msg;
            send(conn, answer("Start", 200, ""));
        } else if ("voice-eof".equals(string(msg, "recognizeType"))) {
            if (session.start == null) {
                send(conn, answer("Error", 400, "no start message"));
                return;
            }
            send(conn, recognize(session));
        }
    }

    private static JsonObject recognize(Session session) {
        byte[] audio = session.audio.toByteArray();
        boolean pcm = "pcm".equals(string(session.start, "format"));
        double share = voicedShare(pcm ? audio : decodeMp3(audio));
        double score = Math.round(share * 100);
        JsonObject data = new JsonObject();
        data.addProperty("sessionId", string(session.start, "sessionId"));
        data.addProperty("refText", string(session.start, "refText"));
        data.addProperty("humanVoice", share > 0 ? 1 : 0);
        data.addProperty("displayScore", score);
        data.addProperty("suggestedScore", score);
        data.addProperty("realScore", score);
        JsonArray words = new JsonArray();
        for (String word : string(session.start, "refText").split("[^A-Za-z']+")) {
            if (!word.isEmpty()) {
                JsonObject w = new JsonObject();
                w.addProperty("word", word);
                w.addProperty("suggestedScore", score);
                w.addProperty("predictedScore", score);
                words.add(w);
            }
        }
        data.add("words", words);
        JsonObject result = answer("Recognize", 200, "");
        result.addProperty("flag", 1);
        result.add("data", data);
        return result;
    }

    /** Share of 20 ms frames (16 kHz, 16-bit little-endian) whose RMS is over the silence level. */
    private static double voicedShare(byte[] audio) {
        int frames = audio.length / FRAME_BYTES;
        int voiced = 0;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = f * FRAME_BYTES; i < (f + 1) * FRAME_BYTES; i += 2) {
                short sample = (short) ((audio[i] & 0xff) | (audio[i + 1] << 8));
                sum += (double) sample * sample;
            }
            if (Math.sqrt(sum / (FRAME_BYTES / 2.0)) > VOICE_RMS) {
                voiced++;
            }
        }
        return frames == 0 ? 0 : (double) voiced / frames;
    }

    /** The first channel of the MP3 frames as 16-bit little-endian PCM. */
    private static byte[] decodeMp3(byte[] mp3) {
        MPGLib mpg = new MPGLib();
        Interface decoder = new Interface();
        Common common = new Common();
        decoder.setModules(new VBRTag(), common);
        mpg.setModules(decoder, common);
        MPGLib.mpstr_tag stream = mpg.hip_decode_init();
        short[] left = new short[1152];
        short[] right = new short[1152];
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        // The first call takes all the bytes, the later ones (length 0) drain the frames still held.
        for (int length = mp3.length; ; length = 0) {
            int samples = mpg.hip_decode1_headers(stream, mp3, length, left, right, new MP3Data());
            if (samples < 0 || (samples == 0 && length == 0)) {
                break;
            }
            for (int i = 0; i < samples; i++) {
                pcm.write(left[i]);
                pcm.write(left[i] >> 8);
            }
        }
        mpg.hip_decode_exit(stream);
        return pcm.toByteArray();
    }

    private static JsonObject answer(String type, int status, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("msgType", type);
        o.addProperty("status", status);
        o.addProperty("text", text);
        return o;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static void send(WebSocket conn, JsonObject o) {
        if (conn.isOpen()) {
            conn.send(o.toString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            started.countDown();
        }
    }
}
