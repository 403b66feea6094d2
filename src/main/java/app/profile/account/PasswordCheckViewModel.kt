/*
 * Asks the server whether a given old password is correct and posts the answer on checkResult. A
 * successful call gives code 0 with no data, and a failed call gives code -1 with the
 * getErrorMessage text.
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

class PasswordCheckViewModel : BaseViewModel() {

    private val _checkResult: LiveData2<BaseNetResp<Void>> = LiveData2()
    val checkResult: LiveData<BaseNetResp<Void>> get() = _checkResult
    private val service by LazyKeyCacheDelegate(AccountApi::class.java)

    fun checkOldPassword(oldPassword: String) {
        // The password is sent in a map under oldPassword, and the subscription is kept in the
        // inherited disposables.
        disposables += service.checkPassword(mutableMapOf("oldPassword" to oldPassword))
            .applySchedulers()
            .subscribe(
                {
                    onCheckSuccess(it)
                },
                {
                    onCheckError(it)
                }
            )
    }

    private fun onCheckSuccess(void: Void?) {
        // Only success or failure matters here, so the Void value is dropped.
        _checkResult.setValue(BaseNetResp("", 0, null))
    }

    private fun onCheckError(error: Throwable) {
        _checkResult.setValue(BaseNetResp(getErrorMessage(error), -1, null))
    }
}
