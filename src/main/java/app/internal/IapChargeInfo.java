package app.internal;

import androidx.annotation.Keep;

/** The server's answer to a store receipt (BuyApi.createIapCharge): the order and its state (1 paid). */
@Keep
public final class IapChargeInfo {
    public String orderNo;
    public int state;
}
