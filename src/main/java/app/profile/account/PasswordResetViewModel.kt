/*
 * Sends the old password, the new one and its confirmation to AccountApi.resetPassword and posts
 * the result on resetResult. A success gives code 0 with no data, and a failure gives code -1 with
 * the getErrorMessage text.
 */
package app.profile.account

import androidx.lifecycle.LiveData

import com.alvetro.base.network.bean.BaseNetResp

import app.base.ui.BaseViewModel
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.ErrorMessagesKt.getErrorMessage
import app.talvanix.applySchedulers
import app.common.livedata.LiveData2
import profile.api.AccountApi
import io.reactivex.rxkotlin.plusAssign

/**
 * 重置密码ViewModel类
 */
class PasswordResetViewModel : BaseViewModel() {
    private val service by LazyKeyCacheDelegate(AccountApi::class.java)
    private val _resetResult: LiveData2<BaseNetResp<Void>> = LiveData2()
    val resetResult: LiveData<BaseNetResp<Void>> get() = _resetResult

    /**
     * 重置密码
     */
    fun resetPassword(oldPassword: String, password: String, confirmPassword: String) {
        // All three values are sent as given, each under the key of the same name, in one map.
        disposables += service.resetPassword(
            mutableMapOf(
                "oldPassword" to oldPassword,
                "password" to password,
                "confirmPassword" to confirmPassword
            )
        )
            .applySchedulers()
            .subscribe(
                {
                    onResetSuccess(it)
                },
                {
                    onResetError(it)
                }
            )
    }


    private fun onResetSuccess(void: Void?) {
        // Success also carries null data, so observers can tell the two outcomes apart only by the
        // code, 0 or -1.
        _resetResult.setValue(BaseNetResp("", 0, null))
    }

    private fun onResetError(error: Throwable) {
        _resetResult.setValue(BaseNetResp(getErrorMessage(error), -1, null))
    }
}
