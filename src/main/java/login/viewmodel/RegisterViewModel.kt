/*
 * Creates an account from a birth description, a mail address and a nickname, and reports the
 * outcome through registerResult. register sends these fields with a trial-membership flag and
 * device info, and adds the subscription to disposables. The result goes to onRegisterSuccess,
 * which stores the account in AccountManager and posts code 0, or to onRegisterError, which posts
 * -1 with a message and null data.
 */
package login.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.base.ui.BaseViewModel
import app.upgrade.DeviceInfoProvider
import app.common.livedata.LiveData2
import app.login.api.RegisterAccountApi
import app.login.AccountManager
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.lib_login.R
import com.alvetro.niuwa.logic.login.Account
import io.reactivex.rxkotlin.plusAssign

class RegisterViewModel: BaseViewModel() {

    private val registerService by LazyKeyCacheDelegate(RegisterAccountApi::class.java)

    private val _registerResult = LiveData2<BaseNetResp<Account?>>()
    val registerResult: LiveData<BaseNetResp<Account?>>
        get() = _registerResult

    private fun onRegisterSuccess(account: Account?) {
        // The account is stored before registerResult changes, so observers see it in
        // AccountManager as soon as they are notified.
        AccountManager.getInstance().account = account
        _registerResult.value = BaseNetResp<Account?>("", 0, account)
    }

    private fun onRegisterError(context: Context?, error: Throwable) {
        // A non-null error message is kept even if empty. Only a null message falls back to the
        // retry text, which is empty without a usable context.
        val message = error.message ?: getRetryMessage(context)
        _registerResult.value = BaseNetResp<Account?>(message, -1, null)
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

    fun register(birthDesc: String, mail: String, nick: String,
                 autoTakeTrialMember: Boolean, context: Context?) {
        // The map holds both String and Boolean values, so its type is Map<String, Any>. A fresh
        // DeviceInfoProvider supplies userRegisterEvent on each call.
        disposables += registerService.registerAccount(
            mapOf(
                "birthDesc" to birthDesc,
                "mail" to mail,
                "nick" to nick,
                "autoTakeTrialMember" to autoTakeTrialMember,
                "userRegisterEvent" to DeviceInfoProvider().getDeviceInfo()
            )
        ).applySchedulers().subscribe(
                {
                    onRegisterSuccess(it)
                },
                {
                    onRegisterError(context, it)
                }
        )
    }

}
