/*
 * Runs two email flows for the signed-in account: linking an email (request a code, then submit
 * it) and re-linking to a new address (request a code for that address, then submit address plus
 * code). Each public call subscribes to a MailChangeApi request and adds the subscription to the
 * inherited disposables. The outcome becomes a BaseNetResp on that flow's own LiveData: code 0
 * with data on success, -1 with a message on failure. Both submit steps store the returned Account
 * in AccountManager before publishing, and navigateFragment emits router-built fragments so
 * screens can move between steps.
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
import app.login.api.MailChangeApi
import com.alvetro.niuwa.logic.login.Account
import app.login.AccountManager
import io.reactivex.rxkotlin.plusAssign
import app.livedata.SingleLiveEvent

class AccountEmailViewModel : BaseViewModel() {
    /**
     * Obtained through LazyKeyCacheDelegate with the MailChangeApi class as key; every request in
     * this class goes through this one instance.
     */
    val service: MailChangeApi by LazyKeyCacheDelegate(MailChangeApi::class.java)

    //fragment跳转event
    private val _fragmentEvent = SingleLiveEvent<Fragment>()
    val fragmentEvent: LiveData<Fragment>
        get() = _fragmentEvent

    fun navigateFragment(path: String, bundle: Bundle?) {
        // The bundle becomes the fragment's arguments before the event is emitted; if the route
        // yields null, the event value is null, so observers must handle a null fragment.
        _fragmentEvent.value = (ARouter.getInstance().build(path).navigation() as Fragment?)?.apply {
            this.arguments = bundle
        }
    }

    //关联邮箱第一步:发送验证码
    private val _sendCodeResult = LiveData2<BaseNetResp<Void?>>()
    val sendCodeResult: LiveData<BaseNetResp<Void?>>
        get() = _sendCodeResult

    fun sendEmailCode(context: Context?) {
        // Uses success, error and completion callbacks; a request that completes without a value
        // is reported as a success with null data, so observers see code 0 in both cases.
        disposables += service.sendValidateMailCode().let { NetRxExtensionsKt.transform(it, true, null) }.subscribe({
            onSendCodeSuccess(it)
        }, {
            onSendCodeError(context, it)
        }, { onSendCodeSuccess(null) })
    }

    private fun onSendCodeSuccess(re: Void?) {
        _sendCodeResult.value = BaseNetResp("", 0, re)
    }

    private fun onSendCodeError(context: Context?, t: Throwable) {
        // Failure is code -1; a throwable with no message falls back to the localized retry text,
        // or to an empty string when context is null.
        _sendCodeResult.value = BaseNetResp(t?.message ?: getDefaultErrorMessage(context), -1, null)
    }

    //关联邮箱第二步:提交验证码
    private val _validateResult = LiveData2<BaseNetResp<Account?>>()
    val validateResult: LiveData<BaseNetResp<Account?>>
        get() = _validateResult

    /**
     * Second linking step: the entered code is sent under the key "code".
     */
    fun validateMailOwner(code: String, context: Context?) {
        disposables += service.validateMailOwnership(
            mapOf(
                Pair("code", code)
            )
        ).applySchedulers().subscribe({
            onValidateSuccess(it)
        }, {
            onValidateError(context, it)
        })
    }

    private fun onValidateSuccess(re: Account) {
        // The account is replaced before validateResult is set, so an observer that reads
        // AccountManager already sees the server's returned account.
        AccountManager.getInstance().setAccount(re)
        _validateResult.value = BaseNetResp("", 0, re)
    }

    private fun onValidateError(context: Context?, t: Throwable) {
        _validateResult.value = BaseNetResp(t?.message ?: getDefaultErrorMessage(context), -1, null)
    }

    //重新关联邮箱第一步:发送验证码
    private val _changeSendResult = LiveData2<BaseNetResp<Void?>>()
    val changeSendResult: LiveData<BaseNetResp<Void?>>
        get() = _changeSendResult

    /**
     * First re-linking step: the new address goes under the key "mail"; completion without a value
     * is treated as success, as in sendEmailCode.
     */
    fun changeEmailSendCode(mail: String, context: Context?) {
        disposables += service.sendChangeMailCode(
            mapOf(
                Pair("mail", mail)
            )
        ).let { NetRxExtensionsKt.transform(it, true, null) }.subscribe({
            onChangeSendSuccess(it)
        }, {
            onChangeSendError(context, it)
        }, { onChangeSendSuccess(null) })
    }

    private fun onChangeSendSuccess(re: Void?) {
        _changeSendResult.value = BaseNetResp("", 0, re)
    }

    private fun onChangeSendError(context: Context?, t: Throwable) {
        _changeSendResult.value = BaseNetResp(t?.message ?: getDefaultErrorMessage(context), -1, null)
    }

    //重新关联邮箱第二步:提交验证码
    private val _changeVerifyResult = LiveData2<BaseNetResp<Account?>>()
    val changeVerifyResult: LiveData<BaseNetResp<Account?>>
        get() = _changeVerifyResult

    /**
     * The address is sent again with the code, so the caller must keep the address used in
     * changeEmailSendCode.
     */
    fun changeEmailVerify(mail: String, code: String, context: Context?) {
        disposables += service.changeMailOwnership(
            mapOf(
                Pair("mail", mail),
                Pair("code", code)
            )
        ).applySchedulers().subscribe({
            onChangeVerifySuccess(it)
        }, {
            onChangeVerifyError(context, it)
        })
    }

    private fun onChangeVerifySuccess(re: Account) {
        AccountManager.getInstance().setAccount(re)
        _changeVerifyResult.value = BaseNetResp("", 0, re)
    }

    private fun onChangeVerifyError(context: Context?, t: Throwable) {
        _changeVerifyResult.value = BaseNetResp(t?.message ?: getDefaultErrorMessage(context), -1, null)
    }

    //统一错误提示语
    fun getDefaultErrorMessage(context: Context?): String {
        // Shared fallback for every error handler here; a null context or null resources gives an
        // empty string instead of a failure.
        return context?.resources?.getString(R.string.home_card_unclaimed_toast_try_again) ?: ""
    }
}
