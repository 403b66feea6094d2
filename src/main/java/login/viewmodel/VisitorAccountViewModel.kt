/*
 * Upgrades a visitor account: it sends a bind code to an email, binds that email with the code,
 * and sets a password, all through VisitorBindApi. Each call adds its subscription to the
 * inherited disposables and publishes a BaseNetResp on that step's own LiveData. Success carries
 * code 0 and the data, and failure carries code -1 and a message. Binding and password setting
 * store the returned Account in AccountManager before publishing. navigateFragment emits the
 * fragments that move the screen between these steps on fragmentEvent.
 */
package login.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import app.common.livedata.LiveData2
import com.alvetro.base.network.bean.BaseNetResp
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.NetRxExtensionsKt
import app.talvanix.applySchedulers
import app.base.ui.BaseViewModel
import com.alvetro.lib_login.R
import app.login.api.VisitorBindApi
import com.alvetro.niuwa.logic.login.Account
import app.login.AccountManager
import io.reactivex.rxkotlin.plusAssign
import app.livedata.SingleLiveEvent

class VisitorAccountViewModel : BaseViewModel() {
    /**
     * Obtained through LazyKeyCacheDelegate keyed by the VisitorBindApi class; all three requests
     * use it.
     */
    val lvService: VisitorBindApi by LazyKeyCacheDelegate(VisitorBindApi::class.java)

    init {
        // created without being kept
        LiveData2<Any>()
    }

    //游客账号查询
    private val _visitorResult = LiveData2<BaseNetResp<Account?>>()
    val visitorResult: LiveData<BaseNetResp<Account?>>
        get() = _visitorResult

    //发送验证码
    private val _sendEmailResult = LiveData2<BaseNetResp<Void?>>()
    val sendEmailResult: LiveData<BaseNetResp<Void?>>
        get() = _sendEmailResult

    //绑定邮箱
    private val _bindMailResult = LiveData2<BaseNetResp<Account?>>()
    val bindMailResult: LiveData<BaseNetResp<Account?>>
        get() = _bindMailResult

    //设置密码|修改密码
    private val _setPasswordResult = LiveData2<BaseNetResp<Account?>>()
    val setPasswordResult: LiveData<BaseNetResp<Account?>>
        get() = _setPasswordResult

    //fragment跳转event
    private val _fragmentEvent = SingleLiveEvent<Fragment>()
    val fragmentEvent: LiveData<Fragment>
        get() = _fragmentEvent

    /**
     * 用于跳转fragment
     */
    fun navigateFragment(path: String, bundle: Bundle?) {
        // The bundle is attached as arguments before emitting; a route that resolves to null emits
        // null.
        _fragmentEvent.value = (ARouter.getInstance().build(path).navigation() as Fragment?)?.apply {
            this.arguments = bundle
        }
    }

    fun sendEmailCode(email: String, context: Context?) {
        // The address is sent under "mail"; the third callback reports completion without a value
        // as success with null data, so both outcomes give code 0.
        disposables += lvService.sendBindCode(
            mapOf(
                Pair("mail", email)
            )
        ).let { NetRxExtensionsKt.transform(it, true, null) }.subscribe(
            { onSendEmailSuccess(it) },
            { error -> onSendEmailError(context, error) }, { onSendEmailSuccess(null) }
        )
    }

    private fun onSendEmailSuccess(registerResponse: Void?) {
        // Success is an empty message with code 0; for this Void response the data is always null.
        _sendEmailResult.value = BaseNetResp("", 0, registerResponse)
    }

    private fun onSendEmailError(context: Context?, throwable: Throwable) {
        // Failure is code -1; the throwable's message is preferred, and getDefaultErrorMessage is
        // used only when that message is null.
        _sendEmailResult.value =
            BaseNetResp(throwable?.message ?: getDefaultErrorMessage(context), -1, null)
    }

    fun setPassword(password: String, confirmPassword: String, context: Context?) {
        // The same password value is sent under both "oldPassword" and "password", with the
        // confirmation sent separately under "confirmPassword".
        disposables += lvService.setBindPassword(
            mapOf(
                Pair("confirmPassword", confirmPassword),
                Pair("oldPassword", password),
                Pair("password", password)
            )
        ).applySchedulers().subscribe(
            { onSetPasswordSuccess(it) },
            { error -> onSetPasswordError(context, error) }
        )
    }

    private fun onSetPasswordError(context: Context?, throwable: Throwable) {
        _setPasswordResult.value =
            BaseNetResp(throwable?.message ?: getDefaultErrorMessage(context), -1, null)
    }

    private fun onSetPasswordSuccess(re: Account) {
        // The account is stored before setPasswordResult changes, so observers that read
        // AccountManager see the updated account.
        AccountManager.getInstance().setAccount(re)
        _setPasswordResult.value = BaseNetResp("", 0, re)
    }

    fun bindMail(email: String, code: String, context: Context?) {
        // Binding sends the address together with the code from sendEmailCode; on success the
        // account is replaced before bindMailResult is set.
        disposables += lvService.validateBind(
            mapOf(
                Pair("mail", email),
                Pair("code", code)
            )
        ).applySchedulers().subscribe(
            { onBindMailSuccess(it) },
            { error -> onBindMailError(context, error) }
        )
    }

    private fun onBindMailSuccess(re: Account) {
        AccountManager.getInstance().setAccount(re)
        _bindMailResult.value = BaseNetResp("", 0, re)
    }

    private fun onBindMailError(context: Context?, throwable: Throwable) {
        _bindMailResult.value =
            BaseNetResp(throwable?.message ?: getDefaultErrorMessage(context), -1, null)
    }

    /**
     * With a null context or null resources this returns an empty string, so failures may carry a
     * blank message.
     */
    fun getDefaultErrorMessage(context: Context?): String {
        return context?.resources?.getString(R.string.home_card_unclaimed_toast_try_again) ?: ""
    }

}
