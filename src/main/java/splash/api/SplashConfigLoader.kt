/*
 * Loads the splash configuration and stores its nickname and email fill flags in the key-value
 * store. Both flags are cleared to false before the request and overwritten only on success. A
 * failed request or a null field leaves the flag false.
 */
package splash.api

import android.annotation.SuppressLint
import app.kv.KvStore
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import com.alvetro.intl.module.splash.SplashConfigInfo

class SplashConfigLoader {
    private val apiProvider = LazyKeyCacheDelegate(SplashConfigApi::class.java)
    val api by apiProvider

    @SuppressLint("CheckResult")
    fun fetchSplashConfig() {
        KvStore.getDefault().putBoolean("fill_Nick",false)
        KvStore.getDefault().putBoolean("fill_Email",false)
        api.fetchConfigStatus().applySchedulers().subscribe({
            saveFillFlags(it)
        }, ::ignoreError)
    }

    private companion object {
        /**
         * Errors are swallowed so the subscription has an error handler and the cleared flags
         * remain.
         */
        fun ignoreError(error: Throwable) {
        }

        fun saveFillFlags(info: SplashConfigInfo) {
            KvStore.getDefault().putBoolean("fill_Nick",info.fillNick ?: false)
            KvStore.getDefault().putBoolean("fill_Email",info.fillEmail ?: false)
        }
    }

}
