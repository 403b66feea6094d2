/*
 * Backs the lesson detail screen: it fetches lesson detail for the current baby, publishes
 * loading, result and error through LiveData, and after each successful fetch starts Cocos
 * resource prefetching. The prefetch uses the ids stored by collectPendingIds if there are any,
 * and otherwise a general predownload. A skip request posts its outcome as a BaseNetResp, and a
 * flag blocks a second request until the first returns. The day's completed lesson ids are kept in
 * one key-value string, and the track methods turn lesson and sublesson data into analytics
 * events.
 */
package lessondetail.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.niuwa.logic.network.json.LessonDetailData
import com.alvetro.niuwa.logic.network.json.LessonDetailData.SubLesson
import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket
import app.lessondetail.api.LessonDetailApi
import com.bravomex.lessondetail2.bean.SkipCourseResponse

import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.talvanix.getErrorMessage
import app.kv.KvStore
import app.base.ui.BaseViewModel
import app.login.AccountManager
import app.core.util.common.DateUtils
import app.core.util.common.DeviceInfo
import app.debug.cocos.CocosPreloader
import app.common.event.Resource
import app.analytics.Analytics

class LessonDetailViewModel : BaseViewModel() {
    private val api by LazyKeyCacheDelegate(LessonDetailApi::class.java)

    val lessonDetail = MutableLiveData<Resource<LessonDetailData>>()
    val loading = MutableLiveData<Resource<Boolean>>()
    val error = MutableLiveData<Resource<Throwable>>()
    /**
     * Set by collectPendingIds and used once by the next successful loadLessonDetail; null means
     * no targeted prefetch is waiting.
     */
    private var pendingIds: Array<String>? = null

    private val skipCourseData = MutableLiveData<BaseNetResp<SkipCourseResponse?>>()
    val skipCourse: LiveData<BaseNetResp<SkipCourseResponse?>> = skipCourseData

    /**
     * Set before a skip request and cleared in both callbacks, so calls made while a request is
     * running are ignored.
     */
    private var skipInFlight = false

    fun loadLessonDetail(lessonId: String) {
        loading.value = Resource(true)

        disposables.add(
            getLessonDetail(lessonId, AccountManager.newInstance().curBabyId)
                .subscribe(
                    { lessonDetailData ->
                        loading.value = Resource(false)
                        lessonDetail.value = Resource(lessonDetailData)
                        // Pending ids take priority over the general predownload and are cleared
                        // afterwards, so they are prefetched only once.
                        if (pendingIds != null) {
                            CocosPreloader.instance.prefetchLessons(pendingIds!!, 2)
                            pendingIds = null
                        } else {
                            CocosPreloader.instance.startPreDownloadNow()
                        }
                    },
                    { throwable ->
                        loading.value = Resource(false)
                        error.value = Resource(throwable)
                    }
                )
        )
    }

    /**
     * 记录今日完成的课程 id，格式为 日期&课程id&课程id...
     */
    fun saveTodayCompleteLessonId(lessonId: String) {
        val completeIds = KvStore.getDefault().getString("lesson_today_complete_lesson_id", "")
        val dayTime = DateUtils.today()
        // Example: stored "D&a" with today D becomes "D&a&b"; a string from an earlier day, or an
        // empty one, is replaced by "D&b", dropping the old list. Repeated ids are appended again,
        // not removed.
        val value = if (completeIds != null && completeIds.startsWith(dayTime)) {
            "$completeIds&$lessonId"
        } else {
            "$dayTime&$lessonId"
        }
        KvStore.getDefault().putString("lesson_today_complete_lesson_id", value)
    }

    /**
     * 记录下次加载课程详情后需要预下载的 id
     */
    fun collectPendingIds(lessonId: String?, sublessonId: String?) {
        val ids = listOf(lessonId, sublessonId)
        // Example: (null, "") gives an empty array, which is still non-null, so the next load
        // calls prefetchLessons with no ids instead of startPreDownloadNow.
        val filtered = ids.filter { !TextUtils.isEmpty(it) }.filterNotNull().toTypedArray()
        pendingIds = filtered
    }

    fun skipCourse(lessonId: String) {
        if (skipInFlight) return
        skipInFlight = true
        loading.value = Resource(true)
        // The baby id falls back to an empty string when there is none.
        disposables.add(
            api.skipLesson(mapOf("lid" to lessonId, "bid" to (AccountManager.newInstance().curBabyId ?: "")))
                .applySchedulers()
                .subscribe(
                    { response ->
                        skipInFlight = false
                        loading.value = Resource(false)
                        // Success is wrapped with an empty message and code 0, and failure with
                        // code -1 and a null body, so observers can tell the outcomes apart by
                        // code.
                        skipCourseData.value = BaseNetResp("", 0, response)
                    },
                    { e ->
                        skipInFlight = false
                        loading.value = Resource(false)
                        skipCourseData.value = BaseNetResp(e.getErrorMessage() ?: "", -1, null as SkipCourseResponse?)
                    }
                )
        )
    }

    private fun getLessonDetail(lessonId: String, babyId: String) =
        api.fetchLessonDetail(lessonId, babyId)
            .applySchedulers()

    /**
     * 打点：课程页内容展示
     */
    fun trackLessonView(lessonId: String?, data: LessonDetailData?) {
        val paramsMap = HashMap<String, Any?>()
        paramsMap["lesson_id"] = lessonId ?: ""
        paramsMap["status"] = data?.status ?: ""
        Analytics.track("lesson_view", paramsMap)
    }

    /**
     * 打点：课程结束
     */
    fun trackLessonComplete(lessonId: String?, data: LessonDetailData?) {
        // With no data nothing is tracked, whereas trackLessonView still sends an event with an
        // empty status.
        if (data == null) return
        val paramsMap = HashMap<String, Any?>()
        paramsMap["lesson_id"] = lessonId ?: ""
        paramsMap["device_id"] = DeviceInfo.getIdentifyId()
        // uid is added only for a logged-in account; device_id is always sent.
        if (AccountManager.newInstance().isLoggedIn) paramsMap["uid"] = AccountManager.newInstance().userUID
        Analytics.track("lesson_complete", paramsMap, true)
    }

    /**
     * 打点：报告按钮点击
     */
    fun trackReportClick(lessonId: String?) {
        val paramsMap = HashMap<String, Any?>()
        paramsMap["lesson_id"] = lessonId ?: ""
        Analytics.track("report_click", paramsMap)
    }

    /**
     * 打点：闯关内容点击
     */
    fun trackSubLessonClick(sub: SubLesson?) {
        val paramsMap = HashMap<String, Any?>()
        paramsMap["sublesson_id"] = sub?.id ?: ""
        paramsMap["status"] = sub?.status ?: ""
        Analytics.track("sublesson_click", paramsMap)
    }

    /**
     * 打点：闯关内容展示
     */
    fun trackSubLessonView(sub: SubLesson) {
        val paramsMap = HashMap<String, Any?>()
        paramsMap["sublesson_id"] = sub.id.toString()
        paramsMap["version"] = sub.getVersion()
        // A missing resource gives the string "null" here, because toString is called on the null
        // value.
        paramsMap["game_id"] = sub.resource?.id.toString()
        paramsMap["sublesson_type"] = sub.type.toString()
        Analytics.track("sublesson_view", paramsMap)
    }

    /**
     * 打点：闯关完成
     */
    fun trackSubLessonComplete(taskTicket: McPcSubTaskTicket, data: LessonDetailData?) {
        val paramsMap = HashMap<String, Any?>()

        var param: SubLesson? = null
        if (data != null) {
            // The babyReport is checked against the first sub of the ticket's lesson before the
            // subLessons are checked. A match found later in subLessons replaces it, so the last
            // match wins.
            if (data.babyReport != null && data.babyReport?.id == taskTicket.lesson?.subs?.first()?._id) param = data.babyReport

            data.subLessons?.forEach {
                if (taskTicket.lesson.subs.first()._id == it.id) {
                    param = it
                }
            }
        }

        // With no match, these fields become the string "null", while the name below falls back to
        // "NA".
        paramsMap["sublesson_id"] = param?.id.toString()
        paramsMap["sublesson_type"] = param?.type.toString()
        paramsMap["game_id"] = param?.resource?.id.toString()
        paramsMap["sublesson_name"] =
            if (param?.name == null) {
                "NA"
            } else {
                param?.name.toString()
            }
        Analytics.track("sublesson_complete", paramsMap)
    }
}
