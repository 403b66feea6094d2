/*
 * Fetches the signed-in user's info through the API and, on success, hands it to AccountManager;
 * each refreshUserInfo call starts one request.
 */
package app.account.sync

import android.annotation.SuppressLint
import app.api.UserApi
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.login.AccountManager
import com.alvetro.niuwa.logic.login.UserInfo

class UserInfoRefresher {
    private val api: UserApi by LazyKeyCacheDelegate(UserApi::class.java)
    companion object {
        private fun saveUserInfo(userInfo: UserInfo) {
            AccountManager.getInstance().updateUserInfo(userInfo)
        }

        // Has no body, so a failed fetch changes nothing and is not reported anywhere.
        private fun ignoreError(throwable: Throwable) {

        }
    }

    @SuppressLint("CheckResult")
    fun refreshUserInfo() {
        api.myInfo
            .applySchedulers()
            .subscribe(
                { saveUserInfo(it) },
                { ignoreError(it) }
            )
    }
}
