/*
 * Callback contract through which BillingManager reports connection, product lookup, purchase and
 * consume outcomes, with onLog carrying diagnostic text.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;

public interface BillingListener {

    void onLog(String logmsg);

    void onDisconnected();//失去连接

    void onPurchaseSuccess(Purchase info);//支付成功

    void onConsumeSuccess();//消耗成功

    void onConsumeFailed(String info);//消耗失败

    /**
     * Receives null rather than an empty map when a query fails or finds no products.
     */
    void onSkuDetailsResult(HashMap<String, SkuDetails> data);//查询到的商品数据

    void onSetupFailed();//连接服务器失败

    void onSetupSuccess();//连接服务器成功

    void onBillingFlowLaunched();//已发起支付
}
