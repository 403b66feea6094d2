/*
 * Controller variant that ControllerFactory picks for devices that ControlUtils.isMiDevice
 * accepts. It rejects all other devices and drops GETVOLUME from the supported set, so getVolume
 * returns UNAVAILABLE_RESULT. It also logs before delegating playMedia.
 */
package app.dmr.control;

import com.iqiyi.android.dlna.sdk.controlpoint.MediaType;
import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.FUNCTION;

import app.dmr.control.model.ActionResult;
import dlna.device.DlnaDevice;
import dlna.log.Logger;

public class MiDmrController extends DmrController {

	public MiDmrController(DlnaDevice device) {
		super(device);
	}

	@Override
	public void initFunctions(DlnaDevice device) {
		super.initFunctions(device);
		
		supportedFunctions.remove(FUNCTION.GETVOLUME); 
	}

	@Override
	public boolean checkDevice(DlnaDevice device) {
		return ControlUtils.isMiDevice(device);
	}

	@Override
	public ActionResult playMedia(String url, String meta, MediaType mediaType) {
		Logger.info("MiDmrController play!");
		return super.playMedia(url, meta, mediaType);
	}

}
