/*
 * Backs the login screens: password login, the reset-password flow by email code, checks of
 * whether a mail address is in use, and fragment navigation by route path. Each public request
 * method sends one LoginApi call, adds the subscription to disposables and passes the result to a
 * private success/error pair. That pair posts a BaseNetResp into its own LiveData2: code 0 with
 * the payload, or -1 with a message and null data. Login and password reset also store the
 * returned account in AccountManager before posting. resetPassword needs a token string, and
 * validateEmailCode is the call here that yields a TokenInfo.
 */
package login.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.NetRxExtensionsKt
import app.talvanix.getErrorMessage
import app.talvanix.applySchedulers
import app.base.ui.BaseViewModel
import app.common.livedata.LiveData2
import app.login.api.LoginApi
import app.login.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.lib_login.R
import com.alvetro.login.vm.TokenInfo
import com.alvetro.niuwa.logic.login.Account
import app.livedata.SingleLiveEvent
import io.reactivex.rxkotlin.plusAssign

class LoginViewModel: BaseViewModel() {

    private val service by LazyKeyCacheDelegate(LoginApi::class.java)

    /**
     * Each request kind has its own private holder, exposed read-only below. Results of different
     * kinds therefore never overwrite each other, while a second request of the same kind replaces
     * the earlier value.
     */
    private val _sendCodeResult = LiveData2<BaseNetResp<Void?>>()
    private val _mailUsedResult = LiveData2<BaseNetResp<Void?>>()
    private val _mailNotUsedResult = LiveData2<BaseNetResp<Void?>>()
    private val _tokenResult = LiveData2<BaseNetResp<TokenInfo?>>()
    private val _resetPasswordResult = LiveData2<BaseNetResp<Account?>>()

    private val _loginResult = LiveData2<BaseNetResp<Account?>>()
    val loginResult: LiveData<BaseNetResp<Account?>>
        get() = _loginResult

    /**
     * Filled by navigateTo and navigateWithArgs with whatever fragment the route path resolves to.
     */
    private val _fragmentEvent = SingleLiveEvent<Fragment?>()
    val fragmentEvent: LiveData<Fragment?>
            get() = _fragmentEvent

    val mailNotUsedResult: LiveData<BaseNetResp<Void?>>
        get() = _mailNotUsedResult

    val mailUsedResult: LiveData<BaseNetResp<Void?>>
        get() = _mailUsedResult

    val resetPasswordResult: LiveData<BaseNetResp<Account?>>
        get() = _resetPasswordResult

    val sendCodeResult: LiveData<BaseNetResp<Void?>>
        get() = _sendCodeResult

    val tokenResult: LiveData<BaseNetResp<TokenInfo?>>
        get() = _tokenResult

    private fun onLoginSuccess(account: Account?) {
        // The account is set in AccountManager before loginResult changes, so observers reacting
        // to the result can read the new account from there.
        AccountManager.getInstance().account = account
        _loginResult.value = BaseNetResp<Account?>("", 0, account)
    }

    private fun onLoginError(context: Context?, error: Throwable) {
        // Unlike the other error handlers in this class, which read error.message, this one uses
        // getErrorMessage(). The retry text is used only when that returns null.
        val message = error.getErrorMessage() ?: getRetryMessage(context)
        _loginResult.value = BaseNetResp<Account?>(message, -1, null)
    }

    private fun onResetPasswordSuccess(account: Account?) {
        AccountManager.getInstance().account = account
        _resetPasswordResult.value = BaseNetResp<Account?>("", 0, account)
    }

    /**
     * On failure AccountManager keeps its previous account; only resetPasswordResult changes.
     */
    private fun onResetPasswordError(context: Context?, error: Throwable) {
        val message = error.message ?: getRetryMessage(context)
        _resetPasswordResult.value = BaseNetResp<Account?>(message, -1, null)
    }

    private fun onSendCodeSuccess(response: Void?) {
        _sendCodeResult.value = BaseNetResp<Void?>("", 0, response)
    }

    private fun onSendCodeError(context: Context?, error: Throwable) {
        val message = error.message ?: getRetryMessage(context)
        _sendCodeResult.value = BaseNetResp<Void?>(message, -1, null)
    }

    /**
     * A failed validation yields no token, so tokenResult carries -1 with null data. Observers
     * must check the code before using the TokenInfo.
     */
    private fun onValidateCodeError(context: Context?, error: Throwable) {
        val message = error.message ?: getRetryMessage(context)
        _tokenResult.value = BaseNetResp<TokenInfo?>(message, -1, null)
    }

    private fun onValidateCodeSuccess(response: TokenInfo?) {
        _tokenResult.value = BaseNetResp<TokenInfo?>("", 0, response)
    }

    private fun onMailUsedSuccess(response: Void?) {
        _mailUsedResult.value = BaseNetResp<Void?>("", 0, response)
    }

    private fun onMailUsedError(context: Context?, error: Throwable) {
        val message = error.message ?: getRetryMessage(context)
        _mailUsedResult.value = BaseNetResp<Void?>(message, -1, null)
    }

    private fun onMailNotUsedSuccess(response: Void?) {
        _mailNotUsedResult.value = BaseNetResp<Void?>("", 0, response)
    }

    private fun onMailNotUsedError(context: Context?, error: Throwable) {
        val message = error.message ?: getRetryMessage(context)
        _mailNotUsedResult.value = BaseNetResp<Void?>(message, -1, null)
    }

    fun login(account: String, password: String, context: Context?) {
        // Credentials go to the server under the account and password keys exactly as given. Empty
        // strings are not rejected here.
        disposables += service.login(
                mapOf(
                        "account" to account,
                        "password" to password
                )
        ).applySchedulers().subscribe(
                {
                    onLoginSuccess(it)
                },
                {
                    onLoginError(context, it)
                }
        )
    }

    fun resetPassword(confirmPassword: String, password: String, token: String, context: Context?) {
        // On success the returned account replaces the one in AccountManager, just as in login.
        disposables += service.resetPassword(
                mapOf(
                        "confirmPassword" to confirmPassword,
                        "password" to password,
                        "token" to token
                )
        ).applySchedulers().subscribe(
                {
                    onResetPasswordSuccess(it)
                },
                {
                    onResetPasswordError(context, it)
                }
        )
    }

    fun navigateTo(path: String) {
        // The untyped navigation() result is cast with as Fragment?. A null result is posted as
        // null, and a non-Fragment result throws ClassCastException.
        _fragmentEvent.value = ARouter.getInstance().build(path).navigation() as Fragment?
    }

    fun navigateWithArgs(path: String, args: Bundle?) {
        // ?.apply sets arguments only when a fragment came back; for a null result, args is
        // dropped and null is posted. For example, navigateWithArgs(path, null) on a found route
        // posts that fragment with arguments set to null.
        _fragmentEvent.value = (ARouter.getInstance().build(path).navigation() as Fragment?)?.apply {
            arguments = args
        }
    }

    fun sendEmailCode(mail: String, context: Context?) {
        // Uses transform instead of applySchedulers, with a completion callback. A stream that
        // completes without emitting still posts code 0 with null data to sendCodeResult.
        disposables += service.sendResetCode(
                mapOf(
                        "mail" to mail
                )
        ).let { NetRxExtensionsKt.transform(it, true, null) }.subscribe(
                {
                    onSendCodeSuccess(it)
                },
                {
                    onSendCodeError(context, it)
                }, { onSendCodeSuccess(null) }
        )
    }

    fun validateEmailCode(mail: String, code: String, context: Context?) {
        // The server's TokenInfo reaches tokenResult unchanged. It is not stored anywhere in this
        // class, so callers keep the token themselves and pass it to resetPassword.
        disposables += service.validateReset(
                mapOf(
                        "mail" to mail,
                        "code" to code
                )
        ).applySchedulers().subscribe(
                {
                    onValidateCodeSuccess(it)
                },
                {
                    onValidateCodeError(context, it)
                }
        )
    }

    fun validateMailUsed(mail: String, context: Context?) {
        // The mail-used and mail-not-used checks call different endpoints and post to separate
        // holders. Here too, an empty completion counts as success, so only an error produces -1.
        disposables += service.validateMail(
                mapOf(
                        "mail" to mail
                )
        ).let { NetRxExtensionsKt.transform(it, true, null) }.subscribe(
                {
                    onMailUsedSuccess(it)
                },
                {
                    onMailUsedError(context, it)
                }, { onMailUsedSuccess(null) }
        )
    }

    fun validateMailNotUsed(mail: String, context: Context?) {
        // Same shape as validateMailUsed, but it calls validateEmailUnused and reports to
        // mailNotUsedResult.
        disposables += service.validateEmailUnused(
                mapOf(
                        "mail" to mail
                )
        ).let { NetRxExtensionsKt.transform(it, true, null) }.subscribe(
                {
                    onMailNotUsedSuccess(it)
                },
                {
                    onMailNotUsedError(context, it)
                }, { onMailNotUsedSuccess(null) }
        )
    }

    /**
     * Returns the retry string resource, or an empty string when context is null or the lookup
     * yields null. It is used only as the fallback when the error message is null.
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

}
