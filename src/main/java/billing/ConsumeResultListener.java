package billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Handles the consume result for a token that was queued before the connection was ready.
 */
public class ConsumeResultListener implements ConsumeResponseListener {
    public final ConsumeOnConnected parent;

    public ConsumeResultListener(ConsumeOnConnected consumeOnConnected) {
        this.parent = consumeOnConnected;
    }

    /**
     * Called to notify that a consume operation has finished.
     *
     * @param billingResult The final result of the operation.
     * @param purchaseToken The purchase token of the consume request.
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            Log.e(BillingManager.TAG, "consumeAsync 消耗商品成功1");
            if(parent.manager.listener!=null){
                parent.manager.listener.onConsumeSuccess();
            }
        } else {
            Log.e(BillingManager.TAG, "consumeAsync 消耗商品失败1");
            // Retries through consumeAsync with the count plus one while it is below 3. For
            // example, a token first sent with count 3 reports onConsumeFailed after a single
            // failure.
            int look = parent.retryCount;
            if (look < 3) {
                parent.manager.consumeAsync(parent.token, look + 1);
            } else {
                if (parent.manager.listener != null) {
                    parent.manager.listener.onConsumeFailed(purchaseToken);
                }
            }
        }
    }
}
