/*
 * Fetches this device's Firebase Cloud Messaging registration token and uploads it to the push API
 * while a user is logged in. refreshToken requests the token asynchronously, and its listener
 * passes a successful result to uploadToken. uploadToken sends the token on an IO thread and
 * handles the reply on the main thread. The last accepted token is kept in the key-value store so
 * the same token is not sent again, and clearLocalToken erases it so the next token is uploaded.
 */
package api.push

import android.annotation.SuppressLint
import android.util.Log
import app.kv.KvStore
import app.talvanix.LazyKeyCacheDelegate
import app.login.AccountManager
import app.log.Logger
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.base.network.bean.EmptyResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RefreshTokenHelper {

    /**
     * pushApiService goes through this holder on every read and passes the property itself as the
     * key.
     */
    private val pushApiHolder = LazyKeyCacheDelegate(PushApi::class.java)

    private val pushApiService: PushApi
        get() {
            return pushApiHolder.getValue(this, this::pushApiService)
        }

    private val kvStore by lazy {
       KvStore.getDefault()
    }

    companion object {
        private const val TAG = "RefreshTokenHelper"
        private const val LOCAL_FIREBASE_TOKEN_KEY = "local_firebase_token_key"
    }

    /**
     * 清除 MMKV 里面的 token
     */
    fun clearLocalToken() {
        kvStore.remove(LOCAL_FIREBASE_TOKEN_KEY)
    }

    fun refreshToken() {
        if (!AccountManager.getInstance().isLoggedIn) {
            return
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onFetchTokenComplete(task) }
    }

    private fun onFetchTokenComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Logger.errorWithThrowable(TAG, "Fetching FCM registration token failed", task.exception)
            return
        }

        // Get new FCM registration token
        val token = task.result

        Log.d("RefreshTokenHelper", "Fetching FCM registration token:$token success")
        uploadToken(token)
    }

    @SuppressLint("CheckResult")
    fun uploadToken(token: String?) {
        val isLoggedIn = AccountManager.getInstance().isLoggedIn
        if (!isLoggedIn) {
            return
        }
        // A null token equals a missing entry, so with nothing stored a null token returns here
        // before the blank-token warning below is reached.
        val localToken = kvStore.getString(LOCAL_FIREBASE_TOKEN_KEY, null)
        //相同的 token 无需上传
        if (token == localToken) {
            return
        }

        token?.let {
            val map = mapOf(
                "token" to it
            )
            pushApiService.refreshToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resp ->
                        onUploadResult(it,resp)
                    },
                    { throwable -> onUploadError(throwable)}
                )

        }
        // A blank but non-null token has already been uploaded by the block above; this branch
        // only logs.
        if (token == null || token.isBlank()) {
            Logger.logWarn(TAG, "token is null or blank")
        }
    }

    private fun onUploadResult(s: String, resp: BaseNetResp<EmptyResp>) {
        // Code 0 is the only success case, and only then is the token cached, so any other code or
        // a thrown error leaves the cache unchanged and the next call uploads again.
        if (resp.code == 0) {
            Logger.logInfo(TAG, "upload token:$s success")
            kvStore.putString(LOCAL_FIREBASE_TOKEN_KEY, s)
        } else {
            Logger.logWarn(TAG, "upload token failed")
        }
    }

    private fun onUploadError(throwable: Throwable) {
        Logger.logWarn(TAG, "upload token failed")
    }

}
