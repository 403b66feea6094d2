/*
 * Kept model holding one upgrade result flag, which defaults to false but accepts null through the
 * setter.
 */
package com.alvetro.common.upgrade;

import androidx.annotation.Keep;

@Keep
public final class UpgradeResponse {
    private Boolean upgradeResult = false;

    public final Boolean getUpgradeResult() {
        return upgradeResult;
    }

    public final void setUpgradeResult(Boolean upgradeResult) {
        this.upgradeResult = upgradeResult;
    }
}
