/*
 * Wraps the Play Billing client for one activity and forwards each outcome to a single
 * BillingListener. startConnection must be called first, because it is the only place
 * billingClient is built, and querySkuDetails, consumeAsync and endConnection use it without a
 * null check. Product lookup returns a map keyed by sku id, and launchBillingFlow starts a
 * purchase whose result arrives through purchaseListener. Consumption retries by calling
 * consumeAsync again with a higher count. When the client is not ready it reconnects through
 * ConsumeOnConnected, whose result listener applies the same retry limit.
 */
package billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class BillingManager {

    public static final String TAG = "a";
    /**
     * Held weakly so the manager does not keep the activity alive; once it is collected, get()
     * yields null and that null is what the builder and the flow launch receive.
     */
    public WeakReference<Activity> activityRef;
    public BillingClient billingClient;
    public BillingListener listener;
    public String accountId = "";
    /**
     * Passed to each launched flow as the profile identifier, alongside accountId as the account
     * identifier; both default to empty strings.
     */
    public String oldSku = "";

    public BillingManager(Activity activity) {
        activityRef = new WeakReference(activity);
    }

    /**
     * Builds a fresh client on every call and replaces any previous one without ending it, then
     * reports the outcome through onSetupSuccess or onSetupFailed.
     */
    public void startConnection() {
        BillingClient.Builder newBuilder = BillingClient.newBuilder(activityRef.get());
        // Purchase results from any flow on this client go to purchaseListener, which is already
        // assigned here because field initializers run before the constructor body.
        newBuilder.setListener(purchaseListener);
        // The library requires pending purchases to be enabled before build() will produce a
        // client.
        newBuilder.enablePendingPurchases();
        billingClient = newBuilder.build();
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Response code 0 is the library's OK; any other code counts as a setup
                    // failure and is reported with its debug message.
                    if (billingResult.getResponseCode() == 0) {
                        Log.e(TAG, "onBillingSetupFinished = ok");
                        if (listener != null) {
                            listener.onSetupSuccess();
                            listener.onLog("onBillingSetupFinished = ok");
                        }
                    } else {
                        Log.e(TAG, "onBillingSetupFinished--error==" + billingResult.getDebugMessage() + "====" + billingResult.getResponseCode());
                        if (listener != null) {
                            listener.onSetupFailed();
                            listener.onLog("onBillingSetupFinished--error==" + billingResult.getDebugMessage() + "====" + billingResult.getResponseCode());
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // The listener only hears onDisconnected, and no reconnect is attempted here,
                    // so later calls that check isReady will skip their work or reconnect on their
                    // own.
                    Log.e(TAG, "onBillingServiceDisconnected");
                    if (listener != null) {
                        listener.onDisconnected();
                    }
                }
            });
        } else {
            // Reached only if the newly built client already reports ready, in which case success
            // is reported without connecting.
            if (listener != null) {
                listener.onSetupSuccess();
                listener.onLog("onBillingSetupFinished = have ok");
            }
        }
    }

    /**
     * 查询商品信息
     *
     * @param ids 商品id数据
     */
    public void querySkuDetails(List<String> ids) {
        // Queries are sent only when connected; otherwise the method returns silently and the
        // listener gets no onSkuDetailsResult at all.
        if (billingClient.isReady()) {
            SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
            // "inapp" limits the lookup to one-time products, so subscription ids in the list are
            // not returned.
            newBuilder.setType("inapp");
            newBuilder.setSkusList(ids);
            SkuDetailsParams payment = newBuilder.build();
            Log.e(TAG, "开始查询应用内商品详情");
            billingClient.querySkuDetailsAsync(payment, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    Log.e(TAG, "onSkuDetailsResponse");
                    if (billingResult.getResponseCode() == 0) {
                        if (listener != null) {
                            listener.onLog("onSkuDetailsResponse = ok");
                        }
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            Log.e(TAG, "onSkuDetailsResponse 商品条目=" + skuDetailsList.size());
                            if (listener != null) {
                                listener.onLog("onSkuDetailsResponse 商品条目=" + skuDetailsList.size());
                            }
                            // Keyed by sku id, so if the list held the same id twice the later
                            // entry would replace the earlier one; for ids a and b the listener
                            // gets {a=details(a), b=details(b)}.
                            HashMap<String, SkuDetails> skudata = new HashMap<>();
                            for (SkuDetails details : skuDetailsList) {
                                skudata.put(details.getSku(), details);
                                Log.e(TAG, "onSkuDetailsResponse =" + details.toString());
                            }
                            if (listener != null) {
                                listener.onSkuDetailsResult(skudata);
                            }
                        } else {
                            Log.e(TAG, "onSkuDetailsResponse 商品条目=0");
                            if (listener != null) {
                                // An empty result is reported as null, the same value sent on a
                                // failed query.
                                listener.onSkuDetailsResult(null);
                            }
                        }
                    } else {
                        Log.e(TAG, "onSkuDetailsResponse--error==" + billingResult.getDebugMessage() + "====" + billingResult.getResponseCode());
                        if (listener != null) {
                            // Because failure also yields null, the listener can tell it from "no
                            // products" only through the onLog text that follows.
                            listener.onSkuDetailsResult(null);
                            listener.onLog("onSkuDetailsResponse--error||code=" + billingResult.getResponseCode() + "||message=" + billingResult.getDebugMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * 发起支付
     *
     * @param skuDetails 商品信息
     */
    public void launchBillingFlow(SkuDetails skuDetails) {
        // Only guards against startConnection never having run; readiness is not checked, so a
        // not-connected client shows up in responseCode instead.
        if (billingClient != null) {
            BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
            newBuilder.setSkuDetails(skuDetails);
            newBuilder.setObfuscatedProfileId(oldSku);
            newBuilder.setObfuscatedAccountId(accountId);
            BillingFlowParams purchaseParams = newBuilder.build();
            BillingResult billingResult = billingClient.launchBillingFlow(activityRef.get(), purchaseParams);
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            // Fires right after the launch call whatever responseCode is; the purchase outcome
            // itself comes later through purchaseListener.
            if (listener != null) {
                listener.onBillingFlowLaunched();
            }
            Log.d(TAG, "launchBillingFlow: BillingResponse "
                    + responseCode + " " + debugMessage);
        }
    }

    /**
     * 断开连接
     */
    public void endConnection() {
        // Does nothing while the client is not ready.
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }


    /**
     * 发起支付结果
     */
    public PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            String string = billingResult.getDebugMessage();
            Log.e(TAG, "onPurchasesUpdated DebugMessage=" + string);
            // Only code 0 reaches the listener; every other outcome, including a user cancel or an
            // already-owned item, is only logged, so the UI gets no callback for it.
            switch (billingResult.getResponseCode()) {
                case -2:
                    Log.e(TAG, "FEATURE_NOT_SUPPORTED 功能不支持");
                    break;
                case -1:
                    Log.e(TAG, "SERVICE_DISCONNECTED 服务未连接");
                    break;
                case 0:
                    Log.e(TAG, "购买成功");
                    // A null or empty list under OK produces no callback; otherwise each purchase
                    // gets its own onPurchaseSuccess, and nothing is consumed here.
                    if (purchases != null && purchases.size() > 0) {
                        for (Purchase mPurchases : purchases) {
                            if (listener != null) {
                                listener.onPurchaseSuccess(mPurchases);
                                Log.e(TAG, "购买成功数据 =" + mPurchases.toString());
                            }
                        }
                    }
                    break;
                case 1:
                    Log.e(TAG, "USER_CANCELED 取消");
                    break;
                case 2:
                    Log.e(TAG, "SERVICE_UNAVAILABLE 服务不可用");
                    break;
                case 3:
                    Log.e(TAG, "BILLING_UNAVAILABLE 购买不可用");
                    break;
                case 4:
                    Log.e(TAG, "ITEM_UNAVAILABLE 商品不存在");
                    break;
                case 5:
                    Log.e(TAG, "DEVELOPER_ERROR API");
                    break;
                case 6:
                    Log.e(TAG, "ERROR 错误");
                    break;
                case 7:
                    Log.e(TAG, "ITEM_ALREADY_OWNED 未消耗掉");
                    break;
                case 8:
                    Log.e(TAG, "ITEM_NOT_OWNED 不可购买");
                    break;
                case -3:
                    Log.e(TAG, "SERVICE_TIMEOUT服务连接超时");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 消耗购买项目，失败时重试
     */
    public void consumeAsync(final String token, final int retryCount) {
        // Attempt counter: a first call with retryCount 0 retries after failures at 0, 1 and 2,
        // then reports onConsumeFailed after a failure at 3, which makes four attempts in total.
        if (billingClient.isReady()) {
            Log.e(TAG, "consumeAsync 发送请求0 token=" + token);
            ConsumeParams.Builder newBuilder = ConsumeParams.newBuilder();
            newBuilder.setPurchaseToken(token);
            ConsumeParams cpp = newBuilder.build();
            billingClient.consumeAsync(cpp, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    if (billingResult.getResponseCode() == 0) {
                        Log.e(TAG, "consumeAsync 消耗商品成功0");
                        if (listener != null) {
                            listener.onConsumeSuccess();
                        }
                    } else {
                        Log.e(TAG, "consumeAsync 消耗商品失败0");
                        int look = retryCount;
                        if (look < 3) {
                            // The retry re-enters through consumeAsync, so if the client dropped
                            // in between, the retry reconnects first.
                            consumeAsync(token, look + 1);
                        } else {
                            if (listener != null) {
                                listener.onConsumeFailed(purchaseToken);
                            }
                        }
                    }
                }
            });
        } else {
            Log.e(TAG, "consumeAsync 发送请求1 token=" + token);
            // Defers the consume to ConsumeOnConnected, which sends it after setup succeeds and
            // passes the result to ConsumeResultListener with the same count and limit; if setup
            // fails, no callback is made.
            billingClient.startConnection(new ConsumeOnConnected(this, token, retryCount));
        }
    }

    /**
     * Callbacks read this field when they fire, so they reach whichever listener is current at
     * that moment, and setting null silences them.
     */
    public void setListener(BillingListener listener) {
        this.listener = listener;
    }
}
