/*
 * Backs the study home screen by loading home info and claiming a free trial through StudyHomeApi,
 * then posting the results to LiveData2 fields that the UI observes. Network calls go through
 * applySchedulers and are added to disposables, so they are tied to the view model's lifetime.
 * Once home info loads, the course level id is stored in shared global state and video header
 * resources are refreshed. The report methods send analytics events with the device id and, for
 * logged-in users, the user id.
 */
package study.home.viewmodel

import android.content.Context
import app.base.ui.BaseViewModel
import app.core.util.LessonConstants
import app.core.util.common.DeviceInfo
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.common.livedata.LiveData2
import app.login.AccountManager
import com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper
import com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper
import com.alvetro.study.R
import com.alvetro.study.home.bean.StudyHomeInfo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Observable
import api.study.StudyHomeApi
import app.analytics.Analytics

class StudyHomeViewModel : BaseViewModel() {

    val api by LazyKeyCacheDelegate(StudyHomeApi::class.java)

    /**
     * 课程信息
     */
    val studyInfo = LiveData2<StudyHomeInfo>()

    /**
     * 请求失败
     */
    val error = LiveData2<Throwable>()

    /**
     * loading
     */
    val loading = LiveData2<Boolean>()

    /**
     * 领取成功
     */
    val claimSuccess = LiveData2<String>()

    /**
     * 领取失败
     */
    val claimFailure = LiveData2<String>()

    /**
     * 是否显示领取试听课
     */
    var trialEnabled = LiveData2<Boolean>()

    /**
     * 有无课程
     */
    var courseSelected = LiveData2<Boolean>()

    /**
     * 是否展示过领取成功
     */
    var trialClaimed = false

    /**
     * 加载主页数据
     */
    fun loadStudyInfo() {
        // bid is read from the current account at call time. On success, the info is posted and
        // the headers are refreshed; on failure, the error is only posted to error.
        disposables += getStudyInfo(mapOf("bid" to AccountManager.newInstance().getBid()))
            .subscribe({
                studyInfo.value = it
                // Either it or courseInfo may be null; refreshVideoHeader then turns the resulting
                // null level id into an empty string.
                refreshVideoHeader(it?.courseInfo?.leveluuid)
            }, {
                error.value = it
            })
    }

    /**
     * 请求首页数据
     */
    fun getStudyInfo(params: Map<String, String>): Observable<StudyHomeInfo> =
        api.fetchCardList(params).applySchedulers()

    /**
     * 领取免费试听课
     */
    fun claimVip(source: String, context: Context?) {
        // loading is cleared in both the success and the failure callback, so the indicator stops
        // whichever way the request ends.
        loading.value = true
        disposables += api.receiveTrialVip().applySchedulers().subscribe({
            loading.value = false
            // A null response or a false receiveResult counts as a failure and posts the retry
            // message; on success, claimSuccess carries the source that was passed in.
            if (it?.receiveResult == true) {
                claimSuccess.value = source
            } else {
                // Without a context, the failure message is an empty string.
                claimFailure.value = context?.resources?.getString(R.string.home_card_unclaimed_toast_try_again) ?: ""
            }
        }, {
            loading.value = false
            claimFailure.value = context?.resources?.getString(R.string.home_card_unclaimed_toast_try_again) ?: ""
        })
    }

    /*************************数据线上报******************************/

    fun reportHomeView() {
        val builder = LinkedHashMap<String, String>()
        //设备id
        val deviceId = DeviceInfo.getIdentifyId()
        builder["device_id"] = deviceId
        //用户id
        if (AccountManager.newInstance().isLoggedIn()) {
            val userUid = AccountManager.newInstance().getUserUID()
            builder["uid"] = userUid
        }

        Analytics.trackWithParams("home_view", builder, true)
    }

    fun reportCurriculumClick() {
        Analytics.track("home_curriculum_click")
    }

    fun reportTrialStart() {
        val builder = LinkedHashMap<String, String>()
        //设备id
        val deviceId = DeviceInfo.getIdentifyId()
        builder["device_id"] = deviceId
        //用户id
        if (AccountManager.newInstance().isLoggedIn()) {
            val userUid = AccountManager.newInstance().getUserUID()
            builder["uid"] = userUid
        }
        //来源
        builder["source"] = "trail_unclaimed_start_click"
        Analytics.trackWithParams("trial_start_succeed", builder, true)
    }

    fun refreshVideoHeader(levelID: String?) {
        // CURRENT_LEVEL_ID is global state; it is set before the helpers run, and the second
        // helper receives the updated value.
        LessonConstants.CURRENT_LEVEL_ID = levelID ?: ""
        SubVideoHeaderReousrceHelper.getSubVideoHeaderReousrce()

        VideoHeaderReousrceHelper.getVideoHeaderReousrce(LessonConstants.CURRENT_LEVEL_ID)
    }
}
