/*
 * Google purchase receipts are kept per user in the key-value store, so that charges the server
 * has not confirmed can be sent again later. Under the user id key, entries are joined by
 * entrySeparator, and each entry is an order id, then recordSeparator, then the receipt JSON.
 * saveOrder appends an entry, and sendOrderLost parses all entries and calls postOrder for each.
 * postOrder sends the receipt to createIapCharge, deletes the entry on success and retries on
 * failure. The single instance is reached through the companion's instance.
 */
package buy.util

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.Gson
import com.alvetro.buy.bean.GooglePurchaseBean
import app.buy.pay.BuyApi
import app.kv.KvStore
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.login.AccountManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OrderLostUtil private constructor() {

    private val recordSeparator = "|||"
    private val entrySeparator = "@#@#@"

    val api: BuyApi by LazyKeyCacheDelegate(BuyApi::class.java)

    /**
     * sendOrderLost starts postOrder at tryTimes 1, so an order gets at most three requests in one
     * pass.
     */
    private val maxRetries = 3
    private var purchaseCache: MutableMap<String, GooglePurchaseBean>? = mutableMapOf()

    /**
     * The map is keyed by order id, and an entry that does not split into exactly two parts is
     * skipped. Null is returned when nothing is stored or when parsing throws.
     */
    private fun parseStoredOrders(userId: String): MutableMap<String, GooglePurchaseBean>? {
        try {
            val orderStr = KvStore.getDefault().getString(userId, "") ?: ""
            if (!TextUtils.isEmpty(orderStr)) {
                val list = orderStr.split(entrySeparator)
                if (list.isNotEmpty()) {
                    val orderMap: MutableMap<String, GooglePurchaseBean> = mutableMapOf()
                    for (element in list) {
                        val record: List<String> = element.split(recordSeparator)
                        if (record.size == 2) {
                            val transactionId = record[0]
                            val purchase = Gson().fromJson(record[1],
                                GooglePurchaseBean::class.java)
                            orderMap[transactionId] = purchase
                        }
                    }
                    return orderMap
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The stored string is rebuilt from the entries that do not contain orderId, joined again with
     * entrySeparator.
     */
    private fun removeOrder(orderId: String?, googleOrder: String?) {
        try {
            val userId = AccountManager.getInstance().userId
            val orderStr = KvStore.getDefault().getString(userId, "") ?: ""
            if (!TextUtils.isEmpty(orderId) && orderStr != null && orderStr.contains(orderId!!)) {
                val list = orderStr.split(entrySeparator)
                var newStr = ""
                if (list.isNotEmpty()) {
                    for (element in list) {
                        if (!element.contains(orderId)) {
                            newStr = if (TextUtils.isEmpty(newStr)) element
                            else newStr + entrySeparator + element
                        }
                    }
                }
                // Removing the last entry stores an empty string, and parseStoredOrders treats
                // that as having no orders.
                KvStore.getDefault().putString(userId, newStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first accesses all share one
         * instance.
         */
        val instance by lazy { OrderLostUtil() }
    }

    /**
     * The entry is appended in a background coroutine, and nothing is stored when the user id or
     * orderId is empty.
     */
    fun saveOrder(orderId: String?, googleOrder: String?) {
        GlobalScope.launch {
            try {
                val userId = AccountManager.getInstance().userId
                if (TextUtils.isEmpty(userId)) {
                    return@launch
                }
                val orderStr = KvStore.getDefault().getString(userId, "") ?: ""
                if (!TextUtils.isEmpty(orderId)) {
                    val newStr = if (!TextUtils.isEmpty(orderStr)) {
                        orderStr + entrySeparator + orderId + recordSeparator + googleOrder
                    } else {
                        orderId + recordSeparator + googleOrder
                    }
                    KvStore.getDefault().putString(userId, newStr)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun sendOrderLost() {
        GlobalScope.launch {
            try {
                val userId = AccountManager.getInstance().userId
                if (TextUtils.isEmpty(userId)) {
                    return@launch
                }
                // Each call replaces the cache with a fresh parse of the stored string.
                purchaseCache = parseStoredOrders(userId)
                if (purchaseCache != null && !purchaseCache!!.isEmpty()) {
                    for ((key, bean) in purchaseCache!!) {
                        // The parsed bean is serialized again, so the receipt that is sent is
                        // Gson's output for the bean rather than the stored text.
                        postOrder(key, Gson().toJson(bean), 1)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On success the entry is removed from storage. On error the call repeats with tryTimes + 1
     * until it reaches maxRetries, and after that the entry stays stored for the next
     * sendOrderLost.
     */
    @SuppressLint("CheckResult")
    fun postOrder(orderId: String?, googleOrder: String?, tryTimes: Int) {
        api.createIapCharge(
            mapOf("orderNo" to (orderId ?: ""), "goIapReceipt" to (googleOrder?:"")),
        ).applySchedulers()
            .subscribe({
                removeOrder(orderId, googleOrder)
            }, {
                if (tryTimes < maxRetries) {
                    postOrder(orderId, googleOrder, tryTimes + 1)
                }
            })
    }
}
