// Stand-in for the vendor DLNA SDK's DMR actions (com.iqiyi...stddmrcontroller), which no registry
// serves: each names its UPnP AV service and action, the arguments it must be given and the
// output argument it reads.
package com.iqiyi.android.dlna.sdk.stddmrcontroller.enums;

import static com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.ACTION_ARGUMENT.*;
import static com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.Services.*;

import java.util.Arrays;
import java.util.HashSet;

import app.dmr.control.model.ActionResult;

public enum ACTION {
    PLAY(AV, "Play", null, InstanceID, Speed),
    PAUSE(AV, "Pause", null, InstanceID),
    STOP(AV, "Stop", null, InstanceID),
    SEEK(AV, "Seek", null, InstanceID, Unit, Target),
    PUSHURL(AV, "SetAVTransportURI", null, InstanceID, CurrentURI, CurrentURIMetaData),
    GETPOSITIONABS(AV, "GetPositionInfo", AbsTime, InstanceID),
    GETPOSITIONREL(AV, "GetPositionInfo", RelTime, InstanceID),
    GETMEDIADURATION(AV, "GetMediaInfo", MediaDuration, InstanceID),
    GETMEDIAINFO(AV, "GetMediaInfo", CurrentURI, InstanceID),
    GETTRANSPORTSTATE(AV, "GetTransportInfo", CurrentTransportState, InstanceID),
    GETVOLUME(RC, "GetVolume", CurrentVolume, InstanceID, Channel),
    SETVOLUME(RC, "SetVolume", null, InstanceID, Channel, DesiredVolume);

    private final String serviceTag;
    private final String actionTag;
    private final ACTION_ARGUMENT returnArgument;
    private final HashSet<ACTION_ARGUMENT> arguments;

    ACTION(String serviceTag, String actionTag, ACTION_ARGUMENT returnArgument, ACTION_ARGUMENT... arguments) {
        this.serviceTag = serviceTag;
        this.actionTag = actionTag;
        this.returnArgument = returnArgument;
        this.arguments = new HashSet<>(Arrays.asList(arguments));
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public String getActionTag() {
        return actionTag;
    }

    public HashSet<ACTION_ARGUMENT> getArguments() {
        return arguments;
    }

    public ACTION_ARGUMENT getReturnArgument() {
        return returnArgument;
    }

    /** The device's output value as a result: missing, or not a transport state where one is asked, fails. */
    public static ActionResult checkResult(ACTION action, String output) {
        if (output == null || (action == GETTRANSPORTSTATE && !TRANSPORT_STATE.isState(output))) {
            return new ActionResult(false, output == null ? "" : output, RESULT_DESCRIPTION.FAIL_INVALID_RESULT);
        }
        return new ActionResult(true, output, RESULT_DESCRIPTION.SUCCESS);
    }
}

final class Services {
    static final String AV = "urn:schemas-upnp-org:service:AVTransport:1";
    static final String RC = "urn:schemas-upnp-org:service:RenderingControl:1";
}
