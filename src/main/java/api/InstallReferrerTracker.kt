/*
 * Reports the app's install referrer to a tracking endpoint once per install, and stores a flag in
 * the key-value store so later starts skip it. startRecord opens an InstallReferrerClient
 * connection. The listener reads the referrer, passes it (or null) to reportReferrer and closes
 * the connection. A failed report schedules a retry on the main looper with a growing delay. Both
 * the listener and reportReferrer use the singleton's referrerClient and retryCount, so
 * startRecord must run before any callback arrives.
 */
package api

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import app.kv.KvStore
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.alvetro.base.network.bean.EmptyResp

object InstallReferrerTracker {
    private val serviceProvider = LazyKeyCacheDelegate(TrackingApi::class.java)
    val service by serviceProvider
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Counts report attempts starting at 1 and is never reset, so at most five requests are sent
     * per process.
     */
    private var retryCount = 1

    private val mainHandler = Handler(Looper.getMainLooper())


    private class ReferrerStateListener : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // A failed setup or a RemoteException still leads to a report, just without the
            // referrer field.
            val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                val response = try {
                    referrerClient.installReferrer
                } catch (e: RemoteException) {
                    null
                }
                response?.installReferrer
            } else {
                null
            }
            reportReferrer(referrer)
            referrerClient.endConnection()
        }

        override fun onInstallReferrerServiceDisconnected() {
            //不处理
        }

    }



    fun startRecord(context: Context) {
        // Only onTrackSuccess sets this flag, so a failed or abandoned report is tried again on a
        // later call.
        val isRecord = KvStore.getDefault().getBoolean("track_active_is_record", false)
        if (isRecord) {
            return
        }
        referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(ReferrerStateListener())
    }

    @SuppressLint("CheckResult")
    fun reportReferrer(referrer: String?) {
        // Retry trace: failures raise the count to 2, 3, 4, 5 with delays of 6, 9, 12 and 15 s.
        // The fifth failure raises it to 6 and posts an 18 s call that returns here.
        if (retryCount > 5) {
            return
        }
        val map = LinkedHashMap<String, Any>()
        map["deviceInfo"] = "android ${Build.MANUFACTURER} ${Build.MODEL}"
        if (referrer != null) {
            map["referrer"] = referrer
        }
        service.reportActive(map).applySchedulers().subscribe({
            onTrackSuccess(it)
        },{
            onTrackFailure(referrer,it)
        })
    }

    private fun onTrackSuccess(resp: EmptyResp) {
        KvStore.getDefault().putBoolean("track_active_is_record", true)
    }

    private fun onTrackFailure(referrer: String?, it: Throwable) {
        retryCount++
        mainHandler.postDelayed({
            retryTrack(referrer)
        }, retryCount * 3 * 1000L)
    }

    private fun retryTrack(referrer: String?) {
        reportReferrer(referrer)
    }

}
