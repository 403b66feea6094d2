/*
 * Picks a controller type for a device; the Mi check runs first, so a device passing both checks
 * gets MiDmrController.
 */
package app.dmr.control;

import dlna.device.DlnaDevice;

public class ControllerFactory {

	public static DmrController createController(DlnaDevice device) {

		if (ControlUtils.isMiDevice(device)) {
			return new MiDmrController(device);
		}

		if (ControlUtils.isDmrDevice(device)) {
			return new DmrController(device);
		}

		return null;

	}

}
