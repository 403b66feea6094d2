/*
 * Drives a lesson purchase page through Google Play billing and the app's order API. startBilling
 * must be called first: it creates the billing manager and connects, and a successful setup loads
 * lesson info, asks Google for the listed skus, and builds the page items once their details
 * return. A purchase then runs requestOrder (server order), launchBillingFlow, consume, and
 * finally upIapOrder, which reports the receipt to the server with retries. The selected sku,
 * order, purchase and lesson info are kept in fields that later steps and the analytics methods
 * read, so each step depends on the earlier ones having filled them.
 */
package app.buy.iap

import android.util.Log
import app.analytics.Analytics
import app.base.ui.BaseViewModel
import app.buy.pay.BuyApi
import app.core.util.common.DeviceInfo
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.common.livedata.LiveData2
import app.login.AccountManager
import app.web.urls.WebUrls
import billing.BillingListener
import billing.BillingManager
import buy.util.OrderLostUtil
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.gson.Gson
import com.alvetro.buy.BuyLessonActivity
import com.alvetro.buy.bean.BuyLessonInfo
import com.alvetro.buy.bean.BuyOrderInfo
import com.alvetro.buy.bean.BuySkuAllInfo
import com.alvetro.buy.bean.GooglePurchaseBean
import com.alvetro.buy.bean.LessonBuyItem
import io.reactivex.rxkotlin.plusAssign

class SkuDetailViewModel : BaseViewModel() {

    companion object {
        /**
         * Log tag used only by convertPrice when it catches an exception.
         */
        private const val TAG = "上报金额转换"
    }

    private val api: BuyApi by LazyKeyCacheDelegate(BuyApi::class.java)
    private var billingHelper: BillingManager? = null
    /**
     * Receives the lessonItems list itself, not a copy, so a later buildLessonItems clears and
     * refills the same list observers already hold.
     */
    val lessonItemsLiveData = LiveData2<ArrayList<LessonBuyItem>>()
    private val lessonItems = ArrayList<LessonBuyItem>()
    private var lessonInfo : BuyLessonInfo? = null
    /**
     * Google sku details keyed by sku id, set only by a non-empty onSkuDetailsResult;
     * buildLessonItems looks up each lesson sku's skuNo here.
     */
    private var skuDetailsMap: HashMap<String, SkuDetails>? = null
    val errorLiveData = LiveData2<Throwable>()
    val toastLiveData = LiveData2<String>()
    val payStateLiveData = LiveData2<Boolean>()
    val progressLiveData = LiveData2<Int>()
    val errorMessageLiveData = LiveData2<String>()
    private var sourceName: String? = ""

    private var orderInfo : BuyOrderInfo? = null
    private var skuInfoList: MutableList<BuySkuAllInfo> = ArrayList()
    /**
     * Sku that requestOrder, purchaseSku, upIapOrder and the trackers act on; buildLessonItems
     * sets it to the cheapest sku, and setSelectedSku can replace it.
     */
    private var selectedSku : SkuDetails? = null
    private var purchase: Purchase? = null
    /**
     * No shown code sets this to true, so every branch below that checks it takes the Google
     * billing path.
     */
    private var isIapFlow = false //判断是否是xpi 流程
    /**
     * Position of the default choice within skuInfoList, not within the lesson's sku list.
     */
    private var selectedSkuIndex = 0
    /**
     * upIapOrder starts its count at 1 and retries only while the count is below this, so at most
     * 3 reports are sent.
     */
    private val maxRetryCount = 3

    /**
     * Called from onSetupSuccess, or on setup failure and disconnect only when isIapFlow is set,
     * so it runs once billing has at least tried to connect.
     */
    fun loadLessonInfo() {
        disposables += api.fetchLessonInfo(mapOf("bid" to AccountManager.getInstance().bid))
            .applySchedulers()
            .subscribe({
                lessonInfo = it
                trackSkuDetailView()
                if (!isIapFlow) {
                    // Google answers asynchronously through onSkuDetailsResult, which builds the
                    // items; nothing is published here on this path.
                    queryGoogleSkus(it)
                } else {
                    buildLessonItems(null, it)
                }
            }, {
                errorLiveData.setValue(Throwable("[0]"))
                trackPayFailed("获取购买详情页数据失败" + it?.message)
            })
    }

    /**
     * Only the spuId argument is sent as "source"; sourceName from setSource is used by analytics
     * only.
     */
    fun requestOrder(spuId : String?) {
        if(isIapFlow){
            payStateLiveData.setValue(false)
            return
        }
        // With no selected sku the -1 fallback converts to 0 (both integer divisions give 0), so
        // payPrice is sent as 0.
        val price = convertPrice(selectedSku?.priceAmountMicros ?: -1)
        val param = mapOf(
            "payPrice" to price,
            "payChannel" to "go_iap",
            "currency" to (selectedSku?.priceCurrencyCode ?: ""),
            "channelCode" to (lessonInfo?.channelCode ?: ""),
            "skus" to arrayOf(
                mapOf(
                    "num" to 1,
                    "spuNo" to (lessonInfo?.spuNo ?: ""),
                    "skuNo" to (selectedSku?.sku ?: "")
                )
            ),
            "source" to (spuId ?: "")
        )
        disposables += api.createOrder(param)
            .applySchedulers()
            .subscribe({
                orderInfo = it
                // The billing flow starts only after the server order exists, because upIapOrder
                // later needs orderInfo.orderNo.
                purchaseSku()
            }, {
                errorMessageLiveData.setValue(it?.message ?: "[1]")
                trackPayFailed("获取Order数据失败" + it?.message)
            })
    }

    private fun purchaseSku() {
        selectedSku?.let {
            billingHelper?.launchBillingFlow(it)
        }
    }

    private fun acknowledgePurchase() {
        purchase?.let {
            // Consuming, not a plain acknowledge, is what the billing manager is asked to do; its
            // result comes back as onConsumeSuccess or onConsumeFailed.
            billingHelper?.consumeAsync(it.purchaseToken,1)
        }
    }

    /**
     * The listener methods may run off the main thread, so each one that sets LiveData wraps the
     * call in activity.runOnUiThread.
     */
    fun startBilling(activity: BuyLessonActivity) {
        billingHelper = BillingManager(activity)
        billingHelper?.setListener(object : BillingListener {

            override fun onSetupSuccess() {
                loadLessonInfo()
            }

            override fun onSetupFailed() {
                if(!isIapFlow) {
                    activity.runOnUiThread {
                        errorLiveData.setValue(Throwable("[3]"))
                        trackPayFailed("Google 链接 失败")
                    }
                } else {
                    // When isIapFlow is set, Google billing is not needed, so the page still loads
                    // even if setup fails.
                    loadLessonInfo()
                }
            }

            override fun onDisconnected() {
                if(!isIapFlow) {
                    activity.runOnUiThread {
                        errorLiveData.setValue(Throwable("[4]"))
                        trackPayFailed("Google 失去 链接")
                    }
                } else {
                    loadLessonInfo()
                }
            }

            override fun onSkuDetailsResult(skuDetailsMap: HashMap<String, SkuDetails>?) {
                // An empty or null map leaves the previous skuDetailsMap in place and ends with
                // error "[5]" and no items.
                if (skuDetailsMap != null && skuDetailsMap.size > 0) {
                    this@SkuDetailViewModel.skuDetailsMap = skuDetailsMap
                    buildLessonItems(activity, lessonInfo)
                } else {
                    activity.runOnUiThread {
                        errorLiveData.setValue(Throwable("[5]"))
                        trackPayFailed("Google返回sku数据为空")
                    }
                }
            }

            override fun onBillingFlowLaunched() {
                activity.runOnUiThread {
                    payStateLiveData.setValue(false)
                }
            }

            //google 支付成功回调
            override fun onPurchaseSuccess(purchase: Purchase) {
                this@SkuDetailViewModel.purchase = purchase
                acknowledgePurchase()
            }

            override fun onConsumeSuccess() {
                activity.runOnUiThread {
                    // The page is told the payment succeeded before the receipt report runs, and a
                    // later report failure does not set this back.
                    payStateLiveData.setValue(true)
                }
                upIapOrder(1)
            }

            override fun onConsumeFailed(erroCode: String?) {
                activity.runOnUiThread {
                    errorMessageLiveData.setValue("[2]")
                    trackPayFailed("Google消费失败" + erroCode)
                }
            }

            override fun onLog(msg: String?) {
                activity.runOnUiThread {
                    toastLiveData.setValue(msg ?: "")
                }
            }
        })
        billingHelper?.startConnection()
    }


    /**
     * A null activity means the caller is the IAP branch of loadLessonInfo and publishes directly;
     * the Google path passes the activity so the result is posted on the UI thread.
     */
    private fun buildLessonItems(activity: BuyLessonActivity?, lessonInfo: BuyLessonInfo?) {
        lessonItems.clear()
        var newPayAmount: Long = -1
        var payAmount : Long = -1
        var currency = ""
        var price = ""
        // With null lessonInfo the list stays empty and that empty list is still published.
        lessonInfo?.let { buyLessonInfo ->
            buyLessonInfo.thumb?.let {
                lessonItems.add(LessonBuyItem.createBannerItem(it))
            }
            if (!isIapFlow) {
                val skuList = buyLessonInfo.skus
                skuInfoList.clear()
                // If no sku has Google details, payAmount and newPayAmount stay -1, price stays
                // "", and selectedSku keeps whatever value it had before.
                selectedSkuIndex = 0
                // Skus with no entry in skuDetailsMap are skipped. They add nothing to
                // skuInfoList and do not count toward the index.
                skuList?.forEachIndexed { index, sku ->
                    val skuDetails = skuDetailsMap?.get(sku.skuNo)
                    skuDetails?.let { skuDetailsM ->
                        currency = skuDetailsM.priceCurrencyCode
                        val payAmountM = convertPrice(skuDetailsM.priceAmountMicros)
                        // New pay amount is 125% of the price before conversion: 8,000,000 micros
                        // becomes 10,000,000 micros, which is 1000 cents.
                        val newPayAmountM = convertPrice(skuDetailsM.priceAmountMicros * 10 / 8)
                        //默认选中价格最低的商品
                        if(payAmount < 0 || payAmountM < payAmount){
                            payAmount = payAmountM
                            newPayAmount = newPayAmountM
                            price = skuDetailsM.price
                            // Read before the add below, so it equals the index the new item will
                            // get in skuInfoList.
                            selectedSkuIndex = skuInfoList.size
                            selectedSku = skuDetails
                        }
                        val skuItem = BuySkuAllInfo(sku.title,skuDetailsM.sku,payAmountM,newPayAmountM,skuDetailsM.priceCurrencyCode,skuDetailsM,false)
                        skuInfoList.add(skuItem)
                    }
                }
                lessonItems.add(LessonBuyItem.createTitleItem(buyLessonInfo.title ?: "", payAmount, price, newPayAmount, currency))
            } else {
                buyLessonInfo.title?.let {
                    lessonItems.add(LessonBuyItem.createTitleItem(it))
                }
            }
            buyLessonInfo.contents?.let {
                if(it.isNotEmpty()) {
                    lessonItems.addAll(LessonBuyItem.createDetailItems(it))
                }
            }
            //隐私条款相关
            lessonItems.add(LessonBuyItem.createPrivacyItem(WebUrls.privacyPolicyUrl, WebUrls.userAgreementUrl))
        }
        activity?.runOnUiThread {
            notifyLessonItems()
        } ?: lessonItemsLiveData.setValue(lessonItems)
    }

    private fun notifyLessonItems() {
        lessonItemsLiveData.setValue(lessonItems)
    }

    /**
     * Error "[2]" means the lesson has no skus; "[1]" means none of them has a skuNo.
     */
    private fun queryGoogleSkus(lessonInfo: BuyLessonInfo?, ) {
        val skus = lessonInfo?.skus
        if(skus.isNullOrEmpty()){
            errorLiveData.setValue(Throwable("[2]"))
            trackPayFailed("Google 返回商品数据位为空2")
            return
        }
        val skuSet = ArrayList<String>()
        skus.forEach {
            it.skuNo?.let {
                    skuNo -> skuSet.add(skuNo)
            }
        }
        if(skuSet.isNotEmpty()){
            querySkuDetails(skuSet)
        } else {
            errorLiveData.setValue(Throwable("[1]"))
            trackPayFailed("Google 返回商品数据位为空1")
        }

    }

    /**
     * Does nothing if startBilling has not created the billing helper yet; results arrive only
     * through onSkuDetailsResult.
     */
    fun querySkuDetails(div : List<String>) {
        billingHelper?.querySkuDetails(div)
    }



    fun disconnectBilling() {
        billingHelper?.endConnection()
    }

    /**
     * Converts micros to cents, rounding half up on the third dropped digit: 1,234,567 gives 123
     * (digit 4) and 1,235,000 gives 124 (digit 5). Division truncates toward zero, so -1 gives 0.
     */
    private fun convertPrice(priceAmountMicros: Long): Long {
        //将micros金额转换为分，按下一位四舍五入
        return try {
            val result = priceAmountMicros / 10000
            if (priceAmountMicros / 1000 - result * 10 >= 5) result + 1 else result
        } catch (e : Exception) {
            Log.e(TAG, "结果=${e.message}")
            -1
        }
    }

    /**
     *  获取课程标题，没有则返回空串
     */
    fun getUserAgreementTitle() : String{
        // Returns the lesson title, or "" when lesson info has not loaded or has no title.
        return if(lessonInfo?.title != null)
           lessonInfo?.title?:""
        else {
            ""
        }
    }


    /**
     * 设置用户选择的商品选项
     */
    fun setSelectedSku(skuinfo:SkuDetails?){
        // Does not change selectedSkuIndex, so getSelectedSkuIndex still reports the default
        // cheapest sku after a user choice.
        selectedSku = skuinfo
    }

    /**
     * 设置页面来源使用的
     */
    fun setSource(source:String?){
        sourceName = source
    }

    /**
     * time counts attempts starting at 1; the receipt JSON is rebuilt from the stored purchase and
     * selected sku on each attempt, and retries follow at once with no delay.
     */
    private fun upIapOrder(time: Int){
        val iapAcknowledged = purchase?.isAcknowledged
        val originReceipt = purchase?.originalJson
        val iapReceipt = purchase?.purchaseToken
        val orderId = purchase?.orderId
        val sku = selectedSku?.sku
        val purchaseState = purchase?.purchaseState
        val purchaseTime = purchase?.purchaseTime
        val purchaseQuantity = purchase?.quantity
        val reportContent = GooglePurchaseBean(iapAcknowledged,originReceipt,iapReceipt,orderId,sku,purchaseState,purchaseTime,purchaseQuantity)
        val json = Gson().toJson(reportContent)
        // orderNo falls back to "" if no server order was stored.
        disposables += api.createIapCharge(mapOf("orderNo" to (orderInfo?.orderNo ?: ""), "goIapReceipt" to json))
            .applySchedulers()
            .subscribe({
                progressLiveData.setValue(0)
                trackRevenueSuccess()
            }, {
                //未达到重试上限时重新上报
                if(time < maxRetryCount){
                    upIapOrder(time + 1)
                } else{
                    errorMessageLiveData.setValue(it?.message ?: "[3]")
                    trackPayFailed("校验购买数据失败=" + it?.message)
                    //多次上报都失败，保存订单
                    val orderLostUtil = OrderLostUtil.instance
                    // After the last failed attempt the order number and receipt JSON are handed
                    // to OrderLostUtil so the order is kept.
                    orderLostUtil.saveOrder(orderInfo?.orderNo, json)
                }
            })
    }

    fun trackSkuDetailView() {
        val data = HashMap<String, Any?>()
        data["source"] = sourceName ?: ""
        data["spuid"] = lessonInfo?.spuNo ?: ""
        data["device_id"] = DeviceInfo.getIdentifyId()
        // uid is sent only for logged-in users, unlike trackRevenueSuccess, which always sends it
        // with "" as fallback.
        if(AccountManager.getInstance().isLoggedIn){
            data["uid"] = AccountManager.getInstance().userId
        }
        Analytics.trackEvent("sku_detail_view", data, true)
    }

    fun trackSubscribeClick() {
        val data = HashMap<String, Any?>()
        data["spuid"] = lessonInfo?.spuNo ?: ""
        data["source"] = sourceName ?: ""
        data["device_id"] = DeviceInfo.getIdentifyId()
        if(AccountManager.getInstance().isLoggedIn){
            data["uid"] = AccountManager.getInstance().userId
        }
        Analytics.trackEvent("sku_detail_subscribe_click", data, true)
    }

    fun trackSubscribeConfirm() {
        val data = HashMap<String, Any?>()
        data["spuid"] = lessonInfo?.spuNo ?: ""
        data["skuid"] = selectedSku?.sku ?: ""
        data["source"] = sourceName ?: ""
        data["device_id"] = DeviceInfo.getIdentifyId()
        if(AccountManager.getInstance().isLoggedIn){
            data["uid"] = AccountManager.getInstance().userId
        }
        Analytics.trackEvent("sku_detail_subscribe_confirm_click", data, true)
    }

    /**
     * Called only after the server accepts the receipt; amount is the formatted Google price
     * string, not the converted cents.
     */
    private fun trackRevenueSuccess() {
        val data = HashMap<String, Any?>()
        data["currency"] = selectedSku?.priceCurrencyCode ?: ""
        data["amount"] = selectedSku?.price ?: ""
        data["spuid"] = lessonInfo?.spuNo ?: ""
        data["skuid"] = selectedSku?.sku ?: ""
        data["source"] = sourceName ?: ""
        data["device_id"] = DeviceInfo.getIdentifyId() ?: ""
        data["uid"] = AccountManager.getInstance().userId ?: ""
        Analytics.trackEvent("revenue_success", data, true)
    }

    fun trackSkuLayerView() {
        val data = HashMap<String, Any?>()
        data["spuid"] = lessonInfo?.spuNo ?: ""
        data["source"] = sourceName ?: ""
        data["device_id"] = DeviceInfo.getIdentifyId()
        if(AccountManager.getInstance().isLoggedIn){
            data["uid"] = AccountManager.getInstance().userId
        }
        Analytics.trackEvent("sku_detail_sku_layer_view", data, true)
    }

    fun trackSkuHelpClick() {
        val data = HashMap<String, Any?>()
        data["spuid"] = lessonInfo?.spuNo ?: ""
        data["source"] = sourceName ?: ""
        // These page-behaviour events go through logEvent without device or user ids, while the
        // view and click events use trackEvent with them.
        Analytics.logEvent("sku_detail_help_click", data)
    }

    fun trackDetentionComplete(sec: String?) {
        val data = HashMap<String, Any?>()
        data["spuid"] = lessonInfo?.spuNo ?: ""
        data["sec"] = sec ?: ""
        data["source"] = sourceName ?: ""
        Analytics.logEvent("sku_detail_page_detention_complete", data)
    }

    fun trackPageTurned(pageIndex: Int) {
        val data = HashMap<String, Any?>()
        data["spuid"] = lessonInfo?.spuNo ?: ""
        data["pageNumber"] = pageIndex.toString()
        data["source"] = sourceName ?: ""
        Analytics.logEvent("sku_detail_page_turned_complete", data)
    }

    /**
     * Reads selectedSku and lessonInfo at call time, so failures before lesson info loads report
     * empty spuid and skuid.
     */
    fun trackPayFailed(error: String?) {
        val data = HashMap<String, Any?>()
        data["spuid"] = lessonInfo?.spuNo ?: ""
        data["skuid"] = selectedSku?.sku ?: ""
        data["error"] = error ?: ""
        data["source"] = sourceName ?: ""
        Analytics.logEvent("sku_detail_pay_unsucceed_tech", data)
    }

    fun getSkuInfoList(): List<BuySkuAllInfo> {
        // Returns the internal list itself, which buildLessonItems clears and refills on every
        // rebuild.
        return skuInfoList
    }

    fun getSelectedSkuIndex() = selectedSkuIndex

}
