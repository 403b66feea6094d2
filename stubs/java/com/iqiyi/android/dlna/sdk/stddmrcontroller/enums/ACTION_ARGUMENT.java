// Stand-in for the vendor DLNA SDK's action arguments (com.iqiyi...stddmrcontroller), which no
// registry serves: each constant is named as the UPnP AV argument it stands for.
package com.iqiyi.android.dlna.sdk.stddmrcontroller.enums;

public enum ACTION_ARGUMENT {
    InstanceID, Speed, Unit, Target, CurrentURI, CurrentURIMetaData, Channel, DesiredVolume,
    AbsTime, RelTime, MediaDuration, CurrentTransportState, CurrentVolume
}
