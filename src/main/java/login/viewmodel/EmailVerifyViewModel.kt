/*
 * Drives the email step of registration. sendEmailCode asks the server to mail a code and posts to
 * sendCodeResult. verifyRegisterCode submits that code with device info and posts the resulting
 * account to accountResult. Each request is added to disposables, and each outcome becomes a
 * BaseNetResp: code 0 with the payload on success, or -1 with a message and null data on failure.
 * A successful verification also stores the account in AccountManager.
 */
package login.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.NetRxExtensionsKt
import app.talvanix.applySchedulers
import app.base.ui.BaseViewModel
import app.upgrade.DeviceInfoProvider
import app.common.livedata.LiveData2
import app.login.api.LoginApi
import app.login.AccountManager
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.lib_login.R
import com.alvetro.niuwa.logic.login.Account
import io.reactivex.rxkotlin.plusAssign

class EmailVerifyViewModel: BaseViewModel() {

    private val service by LazyKeyCacheDelegate(LoginApi::class.java)

    private val _sendCodeResult = LiveData2<BaseNetResp<Void?>>()
    val sendCodeResult: LiveData<BaseNetResp<Void?>>
        get() = _sendCodeResult

    private val _accountResult = LiveData2<BaseNetResp<Account?>>()
    val accountResult: LiveData<BaseNetResp<Account?>>
        get() = _accountResult

    private val _validateResult = LiveData2<BaseNetResp<Void?>>()
    val validateResult: LiveData<BaseNetResp<Void?>>
        get() = _validateResult

    init {
        // An extra result holder is created but never kept or exposed
        LiveData2<BaseNetResp<Void?>>()
    }

    /**
     * Returns the retry string resource, or an empty string when context is null or the resource
     * lookup yields null. The error handlers call it only when the throwable's message is null.
     */
    fun getRetryMessage(context: Context?): String {
        var toastMsg = ""
        if (context != null) {
            context.resources?.getString(R.string.home_card_unclaimed_toast_try_again)?.let { msg ->
                toastMsg = msg
            }
        }
        return toastMsg
    }

    private fun onRegisterValidateSuccess(account: Account?) {
        // Storing the account before posting means an accountResult observer that reads
        // AccountManager finds the verified account.
        AccountManager.getInstance().account = account
        _accountResult.value = BaseNetResp<Account?>("", 0, account)
    }

    private fun onRegisterValidateError(context: Context?, error: Throwable) {
        val message = error.message ?: getRetryMessage(context)
        _accountResult.value = BaseNetResp<Account?>(message, -1, null)
    }

    private fun onSendEmailCodeSuccess(response: Void?) {
        _sendCodeResult.value = BaseNetResp<Void?>("", 0, response)
    }

    private fun onSendEmailCodeError(context: Context?, error: Throwable) {
        val message = error.message ?: getRetryMessage(context)
        _sendCodeResult.value = BaseNetResp<Void?>(message, -1, null)
    }

    fun verifyRegisterCode(email: String, code: String, context: Context?) {
        // A new DeviceInfoProvider fills userRegisterEvent on each call. The outcome is posted to
        // accountResult, the same holder whose success path updates AccountManager.
        disposables += service.registerValidate(
                mapOf(
                        "mail" to email,
                        "code" to code,
                        "userRegisterEvent" to DeviceInfoProvider().getDeviceInfo()
                )
        ).applySchedulers().subscribe({
            onRegisterValidateSuccess(it)
        }, { error ->
            onRegisterValidateError(context, error)
        })
    }

    fun sendEmailCode(email: String, context: Context?) {
        // The request is wrapped with NetRxExtensionsKt.transform(it, true, null) rather than
        // applySchedulers. The third callback handles completion, so a stream that completes
        // without emitting still posts a success with null data.
        disposables += service.sendRegisterCode(
                mapOf(
                        "mail" to email
                )
        ).let { NetRxExtensionsKt.transform(it, true, null) }.subscribe({
            onSendEmailCodeSuccess(it)
        }, { error ->
            onSendEmailCodeError(context, error)
        }, { onSendEmailCodeSuccess(null) })
    }

}
