// Stand-in for the vendor DLNA SDK's kept renderer record (com.iqiyi...keeper), which no registry
// serves: the uuid a renderer keeps across starts.
package com.iqiyi.android.sdk.dlna.keeper;

public class DmrInfor {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
