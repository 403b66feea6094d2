/*
 * Sets an account password from a password and its confirmation, and reports the outcome through
 * accountResult. fillPassword sends the request, adds the subscription to disposables, and routes
 * the result to onPasswordFilled or onPasswordFillError. Both post a BaseNetResp: code 0 with the
 * account on success, or -1 with a message and null data on failure.
 */
package login.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.base.ui.BaseViewModel
import app.common.livedata.LiveData2
import app.login.api.PasswordApi
import app.login.AccountManager
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.lib_login.R
import com.alvetro.niuwa.logic.login.Account
import app.livedata.SingleLiveEvent
import io.reactivex.rxkotlin.plusAssign

class CompletePwdViewModel: BaseViewModel() {

    private val service by LazyKeyCacheDelegate(PasswordApi::class.java)

    private val _accountResult  = LiveData2<BaseNetResp<Account?>>()

    val accountResult: LiveData<BaseNetResp<Account?>>
        get() = _accountResult

    private val _fragmentEvent = SingleLiveEvent<Fragment?>()
    val fragmentEvent: LiveData<Fragment?>
            get() = _fragmentEvent

    private fun onPasswordFilled(account: Account?) {
        // The account is stored in AccountManager before the result is posted, so observers that
        // read AccountManager when accountResult changes already see it.
        AccountManager.getInstance().account = account
        _accountResult.value = BaseNetResp("", 0, account)
    }

    private fun onPasswordFillError(context: Context?, throwable: Throwable) {
        // A non-null throwable message wins, even when it is empty. Only a null message falls back
        // to the retry text, and that text is empty when context or its resources are null.
        val message = throwable.message ?: getRetryMessage(context)
        _accountResult.value = BaseNetResp(message, -1, null)
    }

    fun getRetryMessage(context: Context?): String {
        var toastMsg = ""
        if (context != null) {
            context.resources?.getString(R.string.home_card_unclaimed_toast_try_again)?.let { msg ->
                toastMsg = msg
            }
        }
        return toastMsg
    }

    fun fillPassword(password: String, confirmPassword: String, context: Context?) {
        // password and confirmPassword are not compared here; both go to the server as given, and
        // the password argument fills both the oldPassword and password keys.
        disposables += service.setPassword(
                mapOf(
                        "confirmPassword" to confirmPassword,
                        "oldPassword" to password,
                        "password" to password
                )
        ).applySchedulers().subscribe(
                {
                    onPasswordFilled(it)
                },
                {
                    onPasswordFillError(context, it)
                }
        )
    }

}
