/*
 * Builds a speak widget with one item and two mapped score bands, feeds the controller five scorer
 * answers of different shapes, then runs the main looper and checks which score and jump id each
 * answer produced and which loudness reading reached the volume callback. The expected list has
 * four answers for five inputs, because the volume-only message is reported as a loudness and is
 * not scored.
 */
package com.alvetro.niuwa.module.interact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alvetro.niuwa.logic.network.http.entity.InteractSpeakItem;
import com.alvetro.niuwa.logic.network.http.entity.SpeakWidget;
import com.alvetro.niuwa.module.interact.course.viewwidget.InteractListener;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.SpeakViewCtrlr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The speak widget's controller turns the scorer's answer into a score band's jump id. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpeakViewCtrlrTest {

    @Test
    public void scoresMapToTheirBandVolumeCallbacksAreNotScoredAndErrorsScoreZero() {
        // Forces the lazily loaded application into being before the host activity is built on it.
        RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpeakWidget widget = new SpeakWidget();
        widget.resultMapping = new HashMap<>();
        widget.resultMapping.put("0", "retry");
        widget.resultMapping.put("3", "good");
        InteractSpeakItem item = new InteractSpeakItem();
        item.content = "apple";
        widget.items = new ArrayList<>();
        widget.items.add(item);
        List<String> answers = new ArrayList<>();
        List<Double> volumes = new ArrayList<>();
        // volumes::add is the volume callback, so each loudness value the controller reports is
        // appended to the volumes list.
        SpeakViewCtrlr ctrlr = new SpeakViewCtrlr(host, volumes::add, widget);
        ctrlr.setInteractListener(new InteractListener() {
            // Score and jump id are joined with a space so the final assertion can compare a
            // single list of strings.
            @Override public void onScoreAnswer(int score, String jumpId) { answers.add(score + " " + jumpId); }
            @Override public void reportInteractScoreToServer(String widgetType, String widgetId, String result, String score) { }
            @Override public void resetShowSpeakFlag(boolean show) { }
            @Override public void onStopInteract() { }
        });

        // 70 plus the 15-point offset of a non-word reference lands in the 80-89 band.
        ctrlr.processEvaSuccessResult("{\"refText\":{},\"result\":{\"overall\":70}}");
        // A message with only sound_intensity is expected to reach the volume callback as 40.0 and
        // to add no answer.
        ctrlr.processEvaSuccessResult("{\"sound_intensity\":40}");
        // An errId answer is expected to score 0, and band 0 is mapped to retry.
        ctrlr.processEvaSuccessResult("{\"errId\":\"70001\",\"error\":\"no voice\"}");
        // A band the widget does not map falls back to "default".
        ctrlr.processEvaSuccessResult("{\"refText\":{},\"result\":{\"overall\":50}}");
        // The scorer's failure answer carries a status and a text but no data block.
        ctrlr.onSuccess(true, "{\"status\":500,\"text\":\"no voice\"}", "", "");
        // Runs the tasks queued on the main looper so that answers posted there reach the lists
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // Traced in order: 70 + 15 = 85 gives good; the volume message adds nothing; the errId
        // answer scores 0 and gives retry; 50 + 15 = 65 lands in a band with no mapping and gives
        // default; the status-500 failure also scores 0 and gives retry.
        assertEquals(List.of("85 good", "0 retry", "65 default", "0 retry"), answers);
        assertEquals(List.of(40.0), volumes);
    }
}
