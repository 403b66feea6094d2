/*
 * Sends a mail verification code, checks a code against a mail address through AccountApi, and
 * posts each outcome as a BaseNetResp. It also resolves ARouter paths to Fragments for the screen
 * to show. A successful check stores the returned Account in AccountManager before posting it.
 * Errors are reported with code -1 and the throwable's message, or a fixed fallback text when that
 * message is null.
 */
package app.profile.account

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.niuwa.logic.login.Account

import androidx.lifecycle.MutableLiveData

import app.base.ui.BaseViewModel
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.login.AccountManager
import app.common.livedata.LiveData2
import profile.api.AccountApi
import io.reactivex.rxkotlin.plusAssign

/**
 * 绑定、更改、验证邮箱
 */
class EmailViewModel : BaseViewModel() {
    private val service by LazyKeyCacheDelegate(AccountApi::class.java)

    /**
     * 发送邮箱验证码
     * 成功时返回null
     */
    private val _sendCodeResult: LiveData2<BaseNetResp<Void>> = LiveData2()
    val sendCodeResult: LiveData<BaseNetResp<Void>> get() = _sendCodeResult

    /**
     * 验证邮箱验证码
     * 成功返回Account
     * 失败，返回空Account
     */
    private val _verifyResult: LiveData2<BaseNetResp<Account>> = LiveData2()
    val verifyResult: LiveData<BaseNetResp<Account>> get() = _verifyResult
    private val _fragmentLiveData = MutableLiveData<Fragment>()
    val fragmentLiveData: LiveData<Fragment> get() = _fragmentLiveData
    fun navigateTo(path: String, args: Bundle?) {
        // The cast accepts null, so if navigation() returns null, null is posted to
        // fragmentLiveData; a non-null result that is not a Fragment makes the cast throw.
        val navigation = ARouter.getInstance().build(path).navigation() as Fragment?
        navigation?.arguments = args
        // MutableLiveData.setValue must run on the main thread, so navigateTo has to be called
        // from it.
        _fragmentLiveData.setValue(navigation)
    }

    /**
     * 发送邮箱验证码
     */
    fun sendEmailCode(mail: String) {
        disposables += service.sendMailCode(mutableMapOf("mail" to mail)).applySchedulers()
            .subscribe(
                {
                    onSendCodeSuccess(it)
                },
                {
                    onSendCodeError(it)
                }
            )
    }

    /**
     * 验证邮箱验证码
     */
    fun verifyEmailCode(mail: String, code: String) {
        disposables += service.verifyMailOwnership(mutableMapOf("mail" to mail, "code" to code))
            .applySchedulers()
            .subscribe(
                {
                    onVerifySuccess(it)
                },
                {
                    onVerifyError(it)
                }
            )
    }

    private fun onSendCodeSuccess(nothing: Void?) {
        // A Void argument can only be null, so a success carries code 0 and no data.
        _sendCodeResult.setValue(BaseNetResp("", 0, nothing))
    }

    private fun onSendCodeError(error: Throwable) {
        _sendCodeResult.setValue(BaseNetResp(error.message ?: "网络错误请重试", -1, null))
    }

    private fun onVerifySuccess(account: Account) {
        // AccountManager is updated first, so observers of verifyResult that read AccountManager
        // already see the verified account.
        AccountManager.getInstance().account = account
        _verifyResult.setValue(BaseNetResp("", 0, account))
    }

    private fun onVerifyError(error: Throwable) {
        _verifyResult.setValue(BaseNetResp(error.message ?: "网络错误请重试", -1, null))
    }
}
