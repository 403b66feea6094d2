/*
 * Turns a JSON command into a call on a device controller. The root must carry a Flavor equal to
 * DLNA, ignoring case, and a Content object whose Action names a FUNCTION constant. A controller
 * is then built for the device and the matching DmrController method is called. Argument lists
 * come from FUNCTION.getArgumentValues by position and pass through ControlUtils converters before
 * the call. The description of a failed result depends on the stage where the input was rejected.
 */
package app.dmr.control;

import com.iqiyi.android.dlna.sdk.controlpoint.MediaType;
import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.FUNCTION;
import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.RESULT_DESCRIPTION;

import java.util.Vector;

import org.json.JSONObject;

import app.dmr.control.model.ActionResult;
import dlna.device.DlnaDevice;

public class JsonActionDispatcher {

	/**
	 * Only Flavor is checked, so {"Flavor":"dlna"} returns true even without Content; unparsable
	 * text returns false.
	 */
	public static boolean isDlnaContent(String content) {
		if (ControlUtils.isEmpty(content)) {
			return false;
		}
		boolean isDlnaFlavor = false;
		try {
			JSONObject root = new JSONObject(content);
			isDlnaFlavor = "DLNA".equalsIgnoreCase(root.optString("Flavor"));
		} catch (Exception e) {
			return false;
		}
		if (!isDlnaFlavor) {
			return false;
		}
		return true;
	}

	public static ActionResult executeAction(DlnaDevice device, String json) {
		// This default is returned for empty text, unparsable JSON, a missing Content object or a
		// non-DLNA Flavor.
		ActionResult actionResult = new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_INVALID_FUNCTION_CONTENT);
		if (ControlUtils.isEmpty(json)) {
			return actionResult;
		}

		JSONObject root;
		JSONObject content;
		try {
			root = new JSONObject(json);
			// org.json throws when Content is missing or is not an object, so that case reaches
			// the catch below and yields the default result.
			content = root.getJSONObject("Content");
			if (content == null) {
				return actionResult;
			}
			boolean isDlnaFlavor = "DLNA".equalsIgnoreCase(root.optString("Flavor"));
			if (!isDlnaFlavor) {
				return actionResult;
			}
		} catch (Exception e) {
			return actionResult;
		}

		// The controller is built only after the JSON passes, so invalid content never touches the
		// device.
		DmrController controller = ControllerFactory.createController(device);
		if (controller == null) {
			return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_NO_TARGET_DEVICE);
		}

		// optString yields an empty string for a missing Action, and valueOf then throws. Matching
		// is case-sensitive, so "PLAY" resolves while "play" gives FAIL_INVALID_FUNCTION_NAME.
		String functionName = content.optString("Action");

		FUNCTION function;
		try {
			function = FUNCTION.valueOf(functionName);
		} catch (Exception e) {
			return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_INVALID_FUNCTION_NAME);
		}

		if (function == null) {
			return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_INVALID_FUNCTION_NAME);
		}

		switch (function) {
		case PLAY:
			actionResult = controller.play();
			break;
		case PAUSE:
			actionResult = controller.pause();
			break;
		case STOP:
			actionResult = controller.stop();
			break;
		case GETPOSITION:
			actionResult = controller.getPosition();
			break;
		case GETTRANSPORTSTATE:
			actionResult = controller.getTransportState();
			break;
		case GETMEDIADURATION:
			actionResult = controller.getMediaDuration();
			break;
		case GETVOLUME:
			actionResult = controller.getVolume();
			break;
		case SEEK:
			// The values variable declared in this case stays in scope for the later cases of the
			// same switch block, which assign it again.
			Vector<String> values = FUNCTION.getArgumentValues(FUNCTION.SEEK, content);

			if (values == null) {
				return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT_VALUES);
			}

			actionResult = controller.seek(ControlUtils.toSeekTarget(values.get(0)));
			break;
		case PUSHURL:
			values = FUNCTION.getArgumentValues(FUNCTION.PUSHURL, content);
			if (values == null) {
				return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT_VALUES);
			}

			// Positions are fixed: 0 is the url, 1 the metadata and 2 the media type text.
			MediaType mediaType = ControlUtils.toMediaType(values.get(2));

			actionResult = controller.pushUrl(values.get(0), values.get(1), mediaType);
			break;
		case PLAYMEDIA:
			values = FUNCTION.getArgumentValues(FUNCTION.PLAYMEDIA, content);
			if (values == null) {
				return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT_VALUES);
			}

			mediaType = ControlUtils.toMediaType(values.get(2));

			actionResult = controller.playMedia(values.get(0), values.get(1), mediaType);
			break;
		case SETVOLUME:
			values = FUNCTION.getArgumentValues(FUNCTION.SETVOLUME, content);
			if (values == null) {
				return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT_VALUES);
			}

			// Out-of-range volumes are not rejected here; setVolume returns FAIL_INVALID_ARGUMENT
			// for them.
			Integer intValue = ControlUtils.toVolume(values.get(0));

			actionResult = controller.setVolume(intValue);
			break;
		case GETMEDIAURI:
			actionResult = controller.getMediaUri();
			break;
		default:
			// Reached for any FUNCTION constant without a case above; the constant's name is
			// reported as the value.
			actionResult = new ActionResult(false, function.name(), RESULT_DESCRIPTION.FAIL_UNKNOW_FUNCTION);
			break;
		}
		return actionResult;
	}
}
