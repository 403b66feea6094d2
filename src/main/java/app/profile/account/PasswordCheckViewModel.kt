package app.profile.account

import androidx.lifecycle.LiveData

import com.alvetro.base.network.bean.BaseNetResp

import app.base.ui.BaseViewModel
import app.talvanix.LazyKeyCacheDelegate
import app.base.network.talvanix.getErrorMessage
import app.base.network.talvanix.netTransform
import app.common.livedata.LiveData2
import app.profile.api.AccountApiService
import io.reactivex.rxkotlin.plusAssign

class PasswordCheckViewModel : BaseViewModel() {

    private val _checkResult: LiveData2<BaseNetResp<Void>> = LiveData2()
    val checkResult: LiveData<BaseNetResp<Void>> get() = _checkResult
    private val service by LazyKeyCacheDelegate(AccountApiService::class.java)

    /**
     * Only the old password is sent. The result reports pass or fail and carries no data.
     */
    fun checkOldPassword(oldPassword: String) {
        disposables += service.checkOldPwd(mutableMapOf("oldPassword" to oldPassword))
            .netTransform()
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
        // The Void value is ignored. Code 0 with null data means the old password was accepted.
        _checkResult.n(BaseNetResp("", 0, null))
    }

    private fun onCheckError(error: Throwable) {
        // Failure uses code -1 with the text from getErrorMessage.
        _checkResult.n(BaseNetResp(getErrorMessage(error), -1, null))
    }
}
