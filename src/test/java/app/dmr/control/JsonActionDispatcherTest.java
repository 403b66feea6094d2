/*
 * Drives JsonActionDispatcher.executeAction with JSON control messages and checks both the
 * returned ActionResult and the TV's own state. The DlnaDevice is loaded from the description of a
 * StandInTv started for each test, so setUp must start the TV before loadDescription reads its
 * URL; tearDown stops it. The json helper wraps an action name and a pre-formatted tail of extra
 * fields in the Flavor/Content envelope, and run sends that message. The value helper runs an
 * argument-free query and fails unless it succeeded.
 */
package app.dmr.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.RESULT_DESCRIPTION;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dmr.control.model.ActionResult;
import dlna.device.DlnaDevice;
import dlna.tv.StandInTv;

/** The DMR JSON control: each action name reaches its controller call on a TV, and what is refused. */
@RunWith(RobolectricTestRunner.class)
public class JsonActionDispatcherTest {
    /**
     * Sent with PUSHURL and then compared with the URL the TV reports as playing and with what
     * GETMEDIAURI returns.
     */
    static final String VIDEO = "http://lessons.invalid/video/7.mp4";
    StandInTv tv;
    DlnaDevice device;

    @Before
    public void setUp() throws Exception {
        tv = new StandInTv("Kitchen TV", "uuid:stand-in-dmr-1");
        tv.start();
        device = new DlnaDevice();
        assertTrue(device.loadDescription(tv.getDescriptionUrl()));
    }

    @After
    public void tearDown() {
        tv.stop();
    }

    /**
     * args must be empty or start with a comma, because it is spliced straight after the Action
     * value: json("SEEK", ",\"Position\":\"90\"") gives
     * {"Flavor":"dlna","Content":{"Action":"SEEK","Position":"90"}}. Nothing is escaped, so
     * callers pre-escape any quotes, as the meta string does.
     */
    static String json(String action, String args) {
        return "{\"Flavor\":\"dlna\",\"Content\":{\"Action\":\"" + action + "\"" + args + "}}";
    }

    ActionResult run(String action, String args) {
        return JsonActionDispatcher.executeAction(device, json(action, args));
    }

    /**
     * The action name and the whole result go into the failure message, so a failed query shows
     * which action failed and what came back.
     */
    String value(String action) {
        ActionResult result = run(action, "");
        assertTrue(action + " " + result, result.isSuccess());
        return result.getValue();
    }

    @Test
    public void eachActionReachesItsControllerCall() {
        // The triple backslash yields a backslash-quote in the Java string, so the attribute's
        // quotes stay escaped once spliced into the JSON; GETMEDIADURATION later reads 0:10:00
        // from this metadata.
        String meta = "<DIDL-Lite><item><res duration=\\\"0:10:00\\\">v</res></item></DIDL-Lite>";
        assertTrue(run("PUSHURL", ",\"Url\":\"" + VIDEO + "\",\"Meta\":\"" + meta + "\",\"MediaType\":\"video\"").isSuccess());
        assertEquals(VIDEO, tv.getPlayingUrl());
        // PUSHURL sets the URL without starting playback, unlike PLAYMEDIA at the end of this
        // method, which leaves the TV PLAYING.
        assertFalse(tv.isPlaying());
        assertEquals(VIDEO, value("GETMEDIAURI"));
        assertEquals("0:10:00", value("GETMEDIADURATION"));

        assertTrue(run("PLAY", "").isSuccess());
        assertTrue(tv.isPlaying());
        assertEquals("PLAYING", value("GETTRANSPORTSTATE"));

        // Position is given in seconds: 90 becomes 00:01:30 both on the TV and in the GETPOSITION
        // answer.
        assertTrue(run("SEEK", ",\"Position\":\"90\"").isSuccess());
        assertEquals("00:01:30", tv.getPosition());
        assertEquals("00:01:30", value("GETPOSITION"));

        assertTrue(run("PAUSE", "").isSuccess());
        assertEquals("PAUSED_PLAYBACK", tv.getTransportState());

        assertTrue(run("SETVOLUME", ",\"Volume\":\"30\"").isSuccess());
        assertEquals(30, tv.getVolume());
        assertEquals("30", value("GETVOLUME"));

        assertTrue(run("STOP", "").isSuccess());
        assertEquals("STOPPED", tv.getTransportState());

        String other = "http://lessons.invalid/video/8.mp4";
        // MediaType in upper case and an empty Meta are accepted here, while PUSHURL above used
        // lower case and real metadata.
        assertTrue(run("PLAYMEDIA", ",\"Url\":\"" + other + "\",\"Meta\":\"\",\"MediaType\":\"VIDEO\"").isSuccess());
        assertEquals(other, tv.getPlayingUrl());
        assertEquals("PLAYING", tv.getTransportState());
    }

    @Test
    public void refusedMessagesAnswerWhy() {
        // An empty string, non-JSON text, an envelope with no Content, and a Flavor of UPNP all
        // give FAIL_INVALID_FUNCTION_CONTENT; the input is passed as the message so a failure
        // names the case.
        for (String bad : new String[]{"", "not json", "{\"Flavor\":\"DLNA\"}", "{\"Flavor\":\"UPNP\",\"Content\":{\"Action\":\"PLAY\"}}"}) {
            assertEquals(bad, RESULT_DESCRIPTION.FAIL_INVALID_FUNCTION_CONTENT, JsonActionDispatcher.executeAction(device, bad).getDescription());
        }
        assertFalse(JsonActionDispatcher.isDlnaContent("{\"Flavor\":\"UPNP\"}"));
        assertTrue(JsonActionDispatcher.isDlnaContent(json("PLAY", "")));

        // Action names are matched by case: PLAY is accepted elsewhere, while play is an unknown
        // function.
        assertEquals(RESULT_DESCRIPTION.FAIL_INVALID_FUNCTION_NAME, run("play", "").getDescription());
        assertEquals(RESULT_DESCRIPTION.FAIL_NO_TARGET_DEVICE, JsonActionDispatcher.executeAction(null, json("PLAY", "")).getDescription());

        // A missing Position counts as missing argument values, while an unparsable one is an
        // invalid argument whose value echoes the offending text; volume 101 is refused the same
        // way, whereas 20 and 30 are accepted.
        assertEquals(RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT_VALUES, run("SEEK", "").getDescription());
        ActionResult seek = run("SEEK", ",\"Position\":\"later\"");
        assertEquals(RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT, seek.getDescription());
        assertEquals("later", seek.getValue());
        ActionResult loud = run("SETVOLUME", ",\"Volume\":\"101\"");
        assertEquals(RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT, loud.getDescription());
        assertEquals("101", loud.getValue());
        assertEquals(RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT, run("PUSHURL", ",\"Url\":\"\",\"Meta\":\"\",\"MediaType\":\"video\"").getDescription());
        // None of the refused calls changed the TV: the volume is still 50 and no URL was set,
        // even by the PUSHURL with an empty Url.
        assertEquals(50, tv.getVolume());
        assertEquals(null, tv.getPlayingUrl());
    }

    @Test
    public void aXiaomiRendererIsNotAskedForItsVolume() {
        // With this manufacturer name, ControllerFactory picks MiDmrController, which answers
        // volume queries with FAIL_UNAVAILABLE_FUNCTION but still carries out SETVOLUME.
        device.setManufacturer("Xiaomi");
        assertTrue(ControllerFactory.createController(device) instanceof MiDmrController);
        assertEquals(RESULT_DESCRIPTION.FAIL_UNAVAILABLE_FUNCTION, run("GETVOLUME", "").getDescription());
        assertTrue(run("SETVOLUME", ",\"Volume\":\"20\"").isSuccess());
        assertEquals(20, tv.getVolume());
    }
}
