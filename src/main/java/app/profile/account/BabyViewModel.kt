/*
 * Sends create, update and delete requests for a baby record through AccountApi and posts each
 * outcome as a BaseNetResp on its own LiveData. Each public method builds a parameter map, passes
 * the call through applySchedulers and adds the subscription to the inherited disposables. Every
 * callback uses one of two shapes: code 0 with an empty message and the returned data, or code -1
 * with the getErrorMessage text and null data, so observers should check the code before reading
 * the data.
 */
package app.profile.account

import androidx.lifecycle.LiveData

import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.niuwa.logic.login.Baby
import com.alvetro.profile.bean.DeleteBabyResult

import app.base.ui.BaseViewModel
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.ErrorMessagesKt.getErrorMessage
import app.talvanix.applySchedulers
import app.common.livedata.LiveData2
import profile.api.AccountApi
import io.reactivex.rxkotlin.plusAssign

/**
 * 更新宝贝信息 ViewModel
 */
class BabyViewModel : BaseViewModel() {
    /**
     * AccountApi instance supplied through LazyKeyCacheDelegate; every request in this class goes
     * through it.
     */
    private val service by LazyKeyCacheDelegate(AccountApi::class.java)

    /**
     * Each result pair keeps the writable LiveData2 private and exposes it only as read-only
     * LiveData, so only this class's callbacks can post results.
     */
    private val _createResult: LiveData2<BaseNetResp<Baby>> = LiveData2()
    val createResult: LiveData<BaseNetResp<Baby>> get() = _createResult

    private val _updateResult: LiveData2<BaseNetResp<Baby>> = LiveData2()
    val updateResult: LiveData<BaseNetResp<Baby>> get() = _updateResult

    private val _deleteResult: LiveData2<BaseNetResp<Boolean>> = LiveData2()
    val deleteResult: LiveData<BaseNetResp<Boolean>> get() = _deleteResult
    /**
     * Unlike createBaby, the map carries bid to name the record being changed, and birth is sent
     * as the Long it is given.
     */
    fun updateBaby(bid: String, birth: Long, headPic: String, nick: String) {
        disposables.plusAssign(
            service.updateBaby(mutableMapOf<String, Any>("bid" to bid, "birth" to birth, "headPic" to headPic, "nick" to nick))
                .applySchedulers()
                .subscribe(
                    {
                        onUpdateSuccess(it)
                    },
                    {
                        onUpdateError(it)
                    }
                )
        )
    }

    fun createBaby(birth: Long, headPic: String, nick: String) {
        disposables.plusAssign(
            service.createBaby(mutableMapOf<String, Any>("birth" to birth, "headPic" to headPic, "nick" to nick))
                .applySchedulers()
                .subscribe(
                    {
                        onCreateSuccess(it)
                    },
                    {
                        onCreateError(it)
                    }
                )
        )
    }

    /**
     * Only bid is sent, and the reply arrives as a DeleteBabyResult that onDeleteSuccess reduces
     * to a Boolean.
     */
    fun deleteBaby(bid: String) {
        disposables.plusAssign(
            service.deleteBaby(mutableMapOf<String, Any>("bid" to bid))
                .applySchedulers()
                .subscribe(
                    {
                        onDeleteSuccess(it)
                    },
                    {
                        onDeleteError(it)
                    }
                )
        )
    }

    private fun onUpdateSuccess(baby: Baby) {
        _updateResult.setValue(BaseNetResp("", 0, baby))
    }

    private fun onUpdateError(error: Throwable) {
        _updateResult.setValue(BaseNetResp(getErrorMessage(error), -1, null))
    }

    private fun onCreateSuccess(baby: Baby) {
        _createResult.setValue(BaseNetResp("", 0, baby))
    }

    private fun onCreateError(error: Throwable) {
        _createResult.setValue(BaseNetResp(getErrorMessage(error), -1, null))
    }

    private fun onDeleteSuccess(result: DeleteBabyResult) {
        // The reply object is not passed on: observers see only its deleteResult flag, wrapped
        // with code 0.
        _deleteResult.setValue(BaseNetResp("", 0, result.deleteResult))
    }

    private fun onDeleteError(error: Throwable) {
        _deleteResult.setValue(BaseNetResp(getErrorMessage(error), -1, null))
    }
}
