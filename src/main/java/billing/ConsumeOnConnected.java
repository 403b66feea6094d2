package billing;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;

/**
 * Consumes a purchase token once the billing client of its parent manager has connected
 */
public class ConsumeOnConnected implements BillingClientStateListener {
    public final String token;
    public final int retryCount;
    public final BillingManager manager;

    public ConsumeOnConnected(BillingManager m, String token, int retryCount) {
        this.manager = m;
        this.token = token;
        this.retryCount = retryCount;
    }

    /**
     * @param result <p>
     *               a {@link BillingResult} containing the appropriate error code and error
     *               message for a Play Billing API response code.
     */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // If setup fails, nothing is consumed, no retry is made and the listener is not told.
        if (result.getResponseCode() == 0) {

            ConsumeParams.Builder newBuilder = ConsumeParams.newBuilder();
            newBuilder.setPurchaseToken(token);
            ConsumeParams params = newBuilder.build();
            // The result goes to ConsumeResultListener, which applies the same retry limit of 3
            // through manager.consumeAsync.
            manager.billingClient.consumeAsync(params, new ConsumeResultListener(this));
        }
    }

    /**
     * Called to signal that the connection with the Play Store has been
     * lost.
     */
    @Override
    public void onBillingServiceDisconnected() {
        // Only logged. A dropped connection neither retries the consume nor calls the listener.
        Log.e(BillingManager.TAG, "consumeAsync 连接失败");
    }
}
