/*
 * Tests the speaking widget from layout to scored answer against a local AppServer and
 * SpeechServer, and separately tests UnifiedRecorder on a long unfragmented take. Microphone input
 * comes from ShadowAudioRecord sources that compute a 440 Hz sine at 16000 samples per second.
 * Each source counts its samples in an AtomicInteger, so a test can wait for a given length of
 * audio. idleUntil polls a condition while draining the main looper. stopServers clears the audio
 * source and stops only the servers that were started, since the second test starts none.
 */
package com.alvetro.niuwa.module.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.niuwa.logic.network.http.entity.InteractSpeakItem;
import com.alvetro.niuwa.logic.network.http.entity.SpeakWidget;
import com.alvetro.niuwa.module.interact.course.viewwidget.InteractListener;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.InterSpeakView;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.UnifiedConstants;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.recorder.UnifiedRecorder;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.recorder.UnifiedRecorderListener;
import com.alvetro.soe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import speechserver.SpeechServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * From App: the speak widget starts recording once laid out, streams to the speech scoring
 * service (its stand-in on this machine, which the speech URL setting points at) and a tap on the
 * record button ends it; the score's band reaches the lesson screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InterSpeakViewTest {
    private AppServer server;
    private SpeechServer speech;

    @After
    public void stopServers() {
        // The source is cleared so the next test does not read this test's tone.
        ShadowAudioRecord.clearSource();
        if (speech != null) {
            speech.stop();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void recordingIsScoredOverTheSocketAndTheBandReachesTheHost() throws Exception {
        server = AppServer.start(0);
        speech = SpeechServer.start(0);
        // The environment is pointed at the server before getApplication() first creates the
        // application under @LazyApplication.
        AppEnvironment.pointAt(server.baseUrl());
        RuntimeEnvironment.getApplication();
        AppEnvironment.signInNewParent("speak@example.com", "Mia", "2019-05");
        // Sends speech scoring to the local SpeechServer's URL.
        UnifiedConstants.ASRURL.INSTANCE.setURL(speech.url());
        // The microphone hears a steady 440 Hz tone, at the pace of speech.
        AtomicInteger heard = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    // Sample n is 8000·sin(2π·440·n/16000), so 16000 samples are one second. For
                    // example, n=0 gives 0, and the peak is 8000 of the 32767 a short can hold.
                    audioData[offsetInShorts + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * heard.getAndIncrement() / 16000));
                }
                try {
                    // At 16 samples per millisecond, a read of 1600 shorts sleeps 100 ms, which
                    // keeps reads near real time. Integer division means a read under 16 shorts
                    // does not sleep.
                    Thread.sleep(sizeInShorts / 16);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag instead of swallowing it.
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });

        SpeakWidget widget = new SpeakWidget();
        widget.resultMapping = new HashMap<>();
        // Only the keys "0" and "4" are mapped. The final assertion expects the jump id "great".
        widget.resultMapping.put("0", "retry");
        widget.resultMapping.put("4", "great");
        InteractSpeakItem item = new InteractSpeakItem();
        // This content is what the start message must carry as refText.
        item.content = "apple";
        widget.items = new ArrayList<>();
        widget.items.add(item);
        List<String> answers = new ArrayList<>();
        // setup() takes the host activity through create, start and resume.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InterSpeakView view = new InterSpeakView(host);
        view.setData(widget);
        // Each scored answer is recorded as "score jumpId". The other callbacks are ignored.
        view.setFolderName("interact_L1U1L1S2").setInteractListener(new InteractListener() {
            @Override public void onScoreAnswer(int score, String jumpId) { answers.add(score + " " + jumpId); }
            @Override public void reportInteractScoreToServer(String widgetType, String widgetId, String result, String score) { }
            @Override public void resetShowSpeakFlag(boolean show) { }
            @Override public void onStopInteract() { }
        });
        // Attaching the view to the resumed activity is what lets it lay out and start recording.
        host.setContentView(view);

        // Laid out, the widget starts recording by itself: authorised, it sends the start message.
        idleUntil(() -> !speech.starts.isEmpty());
        // speech.starts holds the JSON of each start message. The first must ask for word scoring.
        assertEquals("WORD.SCORE", speech.starts.get(0).get("recognizeType").getAsString());
        assertEquals("apple", speech.starts.get(0).get("refText").getAsString());

        // After two seconds of it, a tap stops the recording; sent as MP3, it is scored as voiced
        // and mapped to its band.
        idleUntil(() -> heard.get() >= 32000);
        // Clicking the record button is the tap that ends the take.
        view.findViewById(R.id.interact_speak_record).performClick();
        idleUntil(() -> !answers.isEmpty());
        // Exactly one answer must reach the listener, so the score is not delivered twice.
        assertEquals(1, answers.size());
        // The answer is its own assertion message, so a wrong band shows in the failure.
        assertTrue(answers.get(0), answers.get(0).endsWith(" great"));
    }

    @Test
    public void aRecordingPastTheFiveSecondCacheWithoutFragmentsIsDeliveredAndTheNextTakeRuns() throws Exception {
        // No servers are started here, because only UnifiedRecorder runs.
        RuntimeEnvironment.getApplication();
        // The microphone hears a steady 440 Hz tone for as long as it is read.
        AtomicInteger heard = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Writes each 16-bit sample little-endian, low byte first: 0x1234 becomes 0x34
                // then 0x12. The i + 1 < sizeInBytes test leaves a trailing odd byte untouched.
                // This source does not sleep, so audio arrives as fast as it is read.
                for (int i = 0; i + 1 < sizeInBytes; i += 2) {
                    short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * heard.getAndIncrement() / 16000));
                    audioData[offsetInBytes + i] = (byte) sample;
                    audioData[offsetInBytes + i + 1] = (byte) (sample >> 8);
                }
                return sizeInBytes;
            }
        });
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "long_take.wav");
        // Keeps the length of every chunk flagged isEnd == 1, which is one per finished take.
        List<Long> lastChunks = new CopyOnWriteArrayList<>();
        UnifiedRecorder recorder = new UnifiedRecorder();
        recorder.setAudioFormat("pcm");
        recorder.setRecPath(wav.getPath());
        UnifiedRecorderListener listener = new UnifiedRecorderListener() {
            @Override public void didOutputAudio(byte[] data, long length, int isEnd) {
                if (isEnd == 1) {
                    lastChunks.add(length);
                }
            }
            @Override public void dispatchDecibelValue(Double decibel) { }
            @Override public void onError(String message) { }
        };

        // Unfragmented, the take runs on past the five seconds the recorder holds: what it holds
        // comes out as the final chunk and is saved, and a second take can start.
        recorder.startRecord(false, "long-1", listener);
        idleUntil(() -> !lastChunks.isEmpty());
        // The second take is started only after the first has delivered its final chunk.
        recorder.startRecord(false, "long-2", listener);
        idleUntil(() -> lastChunks.size() >= 2);
        // Stops the second take and releases the recorder once both final chunks are in.
        recorder.stopRecord(true);
        recorder.release();

        assertEquals(2, lastChunks.size());
        // 32000 * 4 = 128000 bytes, which is 64000 16-bit samples, four seconds at the 16 kHz the
        // tone is computed for. Both final chunks must be longer than that.
        assertTrue(lastChunks.toString(), lastChunks.get(0) > 32000 * 4 && lastChunks.get(1) > 32000 * 4);
        // The saved file's size is the message, so a short file shows its length.
        assertTrue(String.valueOf(wav.length()), wav.length() > 32000 * 4);
    }

    /**
     * Polls up to 400 rounds of 25 ms, about 10 seconds, draining the main looper each round. It
     * returns quietly on timeout, so the following assertions report the failure.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
