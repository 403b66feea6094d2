/*
 * Runs one DLNA action request against a device and maps the outcome to an ActionResult. It checks
 * the device and request, resolves the service and action by the tags the ACTION enum supplies,
 * copies the declared argument values onto the device action, then reads the return argument if
 * there is one. Each failed check returns a non-success result whose value holds the service tag,
 * action tag or argument name at fault, or an empty string.
 */
package app.dmr.control;

import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.ACTION;
import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.ACTION_ARGUMENT;
import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.RESULT_DESCRIPTION;

import java.util.HashSet;
import java.util.Hashtable;

import app.dmr.control.model.ActionRequest;
import app.dmr.control.model.ActionResult;
import dlna.device.DlnaAction;
import dlna.device.DlnaDevice;
import dlna.device.DlnaService;

public class ActionInvoker {

	public static boolean isActionUnavailable(DlnaDevice device, ACTION action) {
		// No action is treated as unavailable.
		return false;
	}

	/**
	 * Checks run in a fixed order and the first failure decides the description; for example, a
	 * null request sent to a device that is not a DMR reports FAIL_NO_TARGET_DEVICE, not
	 * FAIL_PARAMETER_NO_ACTION.
	 */
	public static ActionResult invoke(DlnaDevice device, ActionRequest request) {
		if (!ControlUtils.isDmrDevice(device)) {
			return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_NO_TARGET_DEVICE);
		}
		if (request == null || request.getAction() == null) {
			return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_PARAMETER_NO_ACTION);
		}
		ACTION action = request.getAction();
		if (isActionUnavailable(device, action)) {
			return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_UNAVAILABLE_ACTION);
		}

		String serviceTag = action.getServiceTag();

		if (ControlUtils.isEmpty(serviceTag)) {
			return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_PARAMETER_NO_SERVICE);
		}

		DlnaService service = device.findService(serviceTag);
		if (service == null) {
			return new ActionResult(false, action.getServiceTag(), RESULT_DESCRIPTION.FAIL_UNAVAILABLE_SERVICE);
		}

		DlnaAction dlnaAction = service.findAction(action.getActionTag());
		if (dlnaAction == null) {
			return new ActionResult(false, action.getActionTag(), RESULT_DESCRIPTION.FAIL_UNAVAILABLE_ACTION);
		}

		// Only the arguments the ACTION declares are copied, so extra keys in the request are
		// ignored; the first declared argument missing from the request is reported by name. An
		// action that declares no arguments skips this block even if the request carries values.
		HashSet<ACTION_ARGUMENT> arguments = action.getArguments();
		if (arguments != null && !arguments.isEmpty()) {
			Hashtable<ACTION_ARGUMENT, String> values = request.getArguments();
			if (values == null || values.isEmpty()) {
				return new ActionResult(false, "", RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT_VALUES);
			}

			for (ACTION_ARGUMENT arg : arguments) {
				if (!values.containsKey(arg)) {
					return new ActionResult(false, arg.name(), RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT_VALUES);
				}
				dlnaAction.setArgument(arg.name(), values.get(arg));
			}
		}

		// When validate returns false, the device action's own error description is passed through
		// with the action tag as the value.
		if (!dlnaAction.validate()) {
			return new ActionResult(false, action.getActionTag(), dlnaAction.getErrorDescription());
		}

		// With no return argument the result is a plain success with an empty value; otherwise the
		// named output argument is read and ACTION.checkResult builds the result from it.
		ACTION_ARGUMENT returnArg = action.getReturnArgument();
		if (returnArg == null) {
			return new ActionResult(true, "", RESULT_DESCRIPTION.SUCCESS);
		}

		String output = dlnaAction.getOutputArgument(returnArg.name());
		return ACTION.checkResult(action, output);
	}

}
