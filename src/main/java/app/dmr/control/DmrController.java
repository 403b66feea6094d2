/*
 * Wraps a DLNA renderer with one method per playback or volume operation. Each method first asks
 * isFunctionSupported, then builds an ActionRequest with ControlUtils argument helpers and sends
 * it through ActionInvoker. The constructor calls the overridable checkDevice and initFunctions,
 * which is how a subclass narrows the accepted devices and the supported set. Composite operations
 * such as playMedia and the position and seek fallbacks chain several invocations.
 */
package app.dmr.control;

import com.iqiyi.android.dlna.sdk.controlpoint.MediaType;
import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.ACTION;
import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.FUNCTION;
import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.RESULT_DESCRIPTION;

import java.util.HashSet;

import app.dmr.control.model.ActionRequest;
import app.dmr.control.model.ActionResult;
import dlna.device.DlnaDevice;

public class DmrController {

	/**
	 * Set only when checkDevice accepts the device passed to the constructor; otherwise null.
	 */
	public DlnaDevice device;
	/**
	 * When the constructor rejects the device this set is left empty, which isFunctionSupported
	 * treats as allowing every function.
	 */
	public HashSet<FUNCTION> supportedFunctions = new HashSet<FUNCTION>();

	/**
	 * One shared instance returned by every operation whose function is gated off.
	 */
	public static final ActionResult UNAVAILABLE_RESULT = new ActionResult(false, "",
			RESULT_DESCRIPTION.FAIL_UNAVAILABLE_FUNCTION);

	public DmrController(DlnaDevice device) {
		if (checkDevice(device)) {
			this.device = device;
			initFunctions(device);
		} else {
			this.device = null;
		}
	}

	public boolean checkDevice(DlnaDevice device) {
		return ControlUtils.isDmrDevice(device);
	}

	/**
	 * Starts from every FUNCTION value; subclasses call this first and then remove entries.
	 */
	public void initFunctions(DlnaDevice device) {
		supportedFunctions = new HashSet<FUNCTION>();
		for (FUNCTION func : FUNCTION.values()) {
			supportedFunctions.add(func);
		}
	}

	public ActionResult getMediaDuration() {
		if (!isFunctionSupported(FUNCTION.GETMEDIADURATION)) {
			return UNAVAILABLE_RESULT;
		}
		ActionRequest request = new ActionRequest(ACTION.GETMEDIADURATION, ControlUtils.emptyArguments());
		return ActionInvoker.invoke(device, request);
	}

	public ActionResult getMediaUri() {
		if (!isFunctionSupported(FUNCTION.GETMEDIAURI)) {
			return UNAVAILABLE_RESULT;
		}
		// GETMEDIAURI is answered by sending the GETMEDIAINFO action.
		ActionRequest request = new ActionRequest(ACTION.GETMEDIAINFO, ControlUtils.emptyArguments());
		return ActionInvoker.invoke(device, request);
	}

	public ActionResult getPosition() {
		if (!isFunctionSupported(FUNCTION.GETPOSITION)) {
			return UNAVAILABLE_RESULT;
		}
		ActionRequest request = new ActionRequest(ACTION.GETPOSITIONABS, ControlUtils.emptyArguments());
		ActionResult result = ActionInvoker.invoke(device, request);

		// Fall back to the relative position when the absolute one is missing, unimplemented or zero
		if (result == null) {
			request = new ActionRequest(ACTION.GETPOSITIONREL, ControlUtils.emptyArguments());
			result = ActionInvoker.invoke(device, request);
		} else if (!result.isSuccess()) {
			// Only a failure described as FAIL_NOT_IMPLEMENTED triggers the relative query; other
			// failures are returned unchanged.
			if (RESULT_DESCRIPTION.FAIL_NOT_IMPLEMENTED == result.getDescription()) {
				request = new ActionRequest(ACTION.GETPOSITIONREL, ControlUtils.emptyArguments());
				result = ActionInvoker.invoke(device, request);
			}
		} else if ("00:00:00".equals(result.getValue())) {
			request = new ActionRequest(ACTION.GETPOSITIONREL, ControlUtils.emptyArguments());
			ActionResult tmpResult = ActionInvoker.invoke(device, request);
			if (tmpResult != null && tmpResult.isSuccess()) {
				result = tmpResult;
			}
		}
		return result;
	}

	public ActionResult getTransportState() {
		if (!isFunctionSupported(FUNCTION.GETTRANSPORTSTATE)) {
			return UNAVAILABLE_RESULT;
		}
		ActionRequest request = new ActionRequest(ACTION.GETTRANSPORTSTATE, ControlUtils.emptyArguments());
		return ActionInvoker.invoke(device, request);
	}

	public ActionResult getVolume() {
		if (!isFunctionSupported(FUNCTION.GETVOLUME)) {
			return UNAVAILABLE_RESULT;
		}
		ActionRequest request = new ActionRequest(ACTION.GETVOLUME, ControlUtils.getVolumeArguments());
		return ActionInvoker.invoke(device, request);
	}

	/**
	 * Null gives false; a null or empty set gives true for every function; otherwise membership
	 * decides. For example, MiDmrController's set lacks GETVOLUME, so the check fails only for
	 * that one.
	 */
	public boolean isFunctionSupported(FUNCTION function) {
		if (function == null) {
			return false;
		}
		if (supportedFunctions == null || supportedFunctions.isEmpty()) {
			return true;
		}
		return supportedFunctions.contains(function);
	}

	public ActionResult pause() {
		if (!isFunctionSupported(FUNCTION.PAUSE)) {
			return UNAVAILABLE_RESULT;
		}
		ActionRequest request = new ActionRequest(ACTION.PAUSE, ControlUtils.emptyArguments());
		return ActionInvoker.invoke(device, request);
	}

	public ActionResult play() {
		if (!isFunctionSupported(FUNCTION.PLAY)) {
			return UNAVAILABLE_RESULT;
		}
		ActionRequest request = new ActionRequest(ACTION.PLAY, ControlUtils.playArguments());
		return ActionInvoker.invoke(device, request);
	}

	/**
	 * Because pushUrl and play each check their own function, PLAYMEDIA alone is not enough; if
	 * PUSHURL is gated off, this returns UNAVAILABLE_RESULT from pushUrl. When the push fails its
	 * result is returned and play is never sent.
	 */
	public ActionResult playMedia(String url, String meta, MediaType mediaType) {
		if (!isFunctionSupported(FUNCTION.PLAYMEDIA)) {
			return UNAVAILABLE_RESULT;
		}
		ActionResult result = pushUrl(url, meta, mediaType);
		if (result != null && result.isSuccess()) {
			result = play();
		}
		return result;
	}

	public ActionResult pushUrl(String url, String meta, MediaType mediaType) {
		if (!isFunctionSupported(FUNCTION.PUSHURL)) {
			return UNAVAILABLE_RESULT;
		}
		// The url must be non-empty, but meta may be an empty string as long as it is not null.
		if (ControlUtils.isEmpty(url) || mediaType == null || meta == null) {
			return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT);
		}
		ActionRequest request = new ActionRequest(ACTION.PUSHURL, ControlUtils.pushUrlArguments(url, meta, mediaType));
		return ActionInvoker.invoke(device, request);
	}

	public ActionResult seek(String target) {
		if (!isFunctionSupported(FUNCTION.SEEK)) {
			return UNAVAILABLE_RESULT;
		}
		if (!ControlUtils.isValidSeekTarget(target)) {
			return new ActionResult(false, target, RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT);
		}
		ACTION action = ACTION.SEEK;
		// The absolute form is tried first; on null or failure the same target is retried with
		// relative arguments, and that second result is returned whether or not it succeeds.
		ActionRequest request = new ActionRequest(action, ControlUtils.seekAbsoluteArguments(target));
		ActionResult result = ActionInvoker.invoke(device, request);
		if (result == null || !result.isSuccess()) {
			request = new ActionRequest(action, ControlUtils.seekRelativeArguments(target));
			result = ActionInvoker.invoke(device, request);
		}
		return result;
	}

	public ActionResult setVolume(int volume) {
		if (!isFunctionSupported(FUNCTION.SETVOLUME)) {
			return UNAVAILABLE_RESULT;
		}
		// The accepted range is 0 to 100 inclusive; for 101 the result fails with the value "101".
		if (volume < 0 || volume > 100) {
			return new ActionResult(false, volume + "", RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT);
		}
		ActionRequest request = new ActionRequest(ACTION.SETVOLUME, ControlUtils.setVolumeArguments(volume));
		return ActionInvoker.invoke(device, request);
	}

	public ActionResult stop() {
		if (!isFunctionSupported(FUNCTION.STOP)) {
			return UNAVAILABLE_RESULT;
		}
		ActionRequest request = new ActionRequest(ACTION.STOP, ControlUtils.emptyArguments());
		return ActionInvoker.invoke(device, request);
	}
}
