/*
 * Backs a video lesson screen: it fetches lesson video info into LiveData, keeps a stored play
 * position so playback can resume, and sends lesson progress and analytics events. It also runs a
 * MediaPlayerController for casting, created by attach and released by detach. The controller
 * calls back into this class, and those callbacks publish position, failure and connection state
 * through the LiveData fields. initVideo should run before getLastPlayPosition, because it loads
 * the stored record. The mirror methods do nothing until attach has created the controller.
 */
package lesson.video.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.db2.DaoManager
import app.db.entity.PlayRecord
import app.login.AccountManager
import app.report.LogValues
import app.report.SublessonReporter
import app.base.ui.BaseViewModel
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import com.alvetro.common.resource.Resource
import app.airplay.model.DeviceItem
import app.airplay.player.ControlListener
import app.airplay.player.TrackRegistry
import lesson.video.api.VideoLessonApi
import com.alvetro.lesson.video.bean.VideoLessonInfo
import video.player.MediaPlayerController
import log.JLog
import com.alvetro.niuwa.logic.network.json.LessonDetailData
import com.alvetro.niuwa.logic.network.json.LessonProgressTemplate
import com.alvetro.niuwa.logic.network.json.ProgressTemplete
import com.alvetro.niuwa.module.NewRoadMap.SendLessonProgressManager
import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket
import com.alvetro.niuwa.module.test.ui.entrancetest.EntranceTestTemplate
import app.log.compat.LegacyLog
import app.analytics.Analytics
/**
 * Serves as the callback target for SendLessonProgressManager and for the controller, which
 * receives this instance through setView in attach.
 */
class VideoLessonViewModel : BaseViewModel(), SendLessonProgressManager.CallBack, ControlListener, TrackRegistry {

    /**
     * Resolved through LazyKeyCacheDelegate, keyed by the VideoLessonApi class, and used only by
     * requestVideo.
     */
    private val api by LazyKeyCacheDelegate(VideoLessonApi::class.java)

    /**
     * Filled by initVideo and read by getLastPlayPosition; it stays null until then or when no
     * record exists for the product.
     */
    private var progressRecord: PlayRecord? = null
    private var playPosition: Long = 0

    /**
     * positionLiveData, pauseStateLiveData and videoLessonLiveData are set through value, which
     * LiveData allows only on the main thread; messageLiveData and connectedLiveData are written
     * with postValue.
     */
    val videoLessonLiveData = MutableLiveData<Resource<VideoLessonInfo>>()
    val messageLiveData = MutableLiveData<Resource<String>>()
    val positionLiveData = MutableLiveData<Resource<Long>>()
    val pauseStateLiveData = MutableLiveData<Resource<Boolean>>()
    val connectedLiveData = MutableLiveData<Resource<Boolean>>()
    /**
     * Null before attach and after detach, so every use goes through a safe call.
     */
    private var mirrorManager: MediaPlayerController? = null

    /**
     * A null response emits nothing, so observers keep their previous value.
     */
    private fun onVideoLoaded(video: VideoLessonInfo?) {
        video?.let {
            LegacyLog.logWarning("VideoLessonViewModel", "success to request video = %s", video)
            videoLessonLiveData.value = Resource(video)
        }
    }

    /**
     * Failures are only logged; videoLessonLiveData gets no error resource.
     */
    private fun onVideoLoadError(e: Throwable) {
        JLog.errorThrowable("fail to request video", e, "VideoLessonViewModel")
    }

    /**
     * With a null subLesson the event is tracked with an empty map. Fields go through string
     * templates, so a null id is sent as the text "null", not as a missing value.
     */
    fun reportSublessonExitContinueClick(subLesson: LessonDetailData.SubLesson?) {
        val reportData = HashMap<String, Any?>()
        subLesson?.let {
            reportData["sublesson_id"] = "${subLesson.id}"
            reportData["version"] = subLesson.getVersion()
            reportData["game_id"] = "${subLesson.resource?.id}"
            reportData["sublesson_type"] = "${subLesson.type}"
            reportData["section_id"] = "NA"
        }
        Analytics.track("sublesson_exit_continue_click", reportData)
    }

    fun reportSublessonExitClick(subLesson: LessonDetailData.SubLesson?) {
        val reportData = HashMap<String, Any?>()
        subLesson?.let {
            reportData["sublesson_id"] = "${subLesson.id}"
            reportData["version"] = subLesson.getVersion()
            reportData["game_id"] = "${subLesson.resource?.id}"
            reportData["sublesson_type"] = "${subLesson.type}"
            reportData["section_id"] = "NA"
        }
        Analytics.track("sublesson_exit_click", reportData)
    }

    /**
     * The exit path and time are added only when subLesson is non-null, and they pass through the
     * LogValues helpers.
     */
    fun reportSublessonExitTrue(subLesson: LessonDetailData.SubLesson?, path: String?, position: Long?) {
        val reportData = HashMap<String, Any?>()
        subLesson?.let {
            reportData["sublesson_id"] = "${subLesson.id}"
            reportData["version"] = subLesson.getVersion()
            reportData["game_id"] = "${subLesson.resource?.id}"
            reportData["sublesson_type"] = "${subLesson.type}"
            reportData["section_id"] = "NA"
            reportData["exit_video1_path"] = LogValues.emptyToNa(path)
            reportData["exit_video1_time"] = LogValues.orNa(position)
        }
        Analytics.track("sublesson_exit_true", reportData)
    }

    /**
     * A null position is sent as an empty id.
     */
    fun reportDlnaExitClick(position: String?) {
        val reportData = HashMap<String, Any?>()
        reportData["id"] = position ?: ""
        reportData["sublesson_type"] = "video"
        Analytics.track("dlna_exit_click", reportData)
    }

    fun reportDlnaOrAirplayClick(position: String?) {
        val reportData = HashMap<String, Any?>()
        reportData["id"] = position ?: ""
        reportData["sublesson_type"] = "video"
        Analytics.track("dlna_or_airplay_click", reportData)
    }

    fun reportDlnaSuccess(position: String?) {
        val reportData = HashMap<String, Any?>()
        reportData["id"] = position ?: ""
        reportData["sublesson_type"] = "video"
        Analytics.track("dlna_success", reportData)
    }

    /**
     * Each missing sublesson field is sent as "NA", and the two middle exit arguments are always
     * "NA".
     */
    fun reportSubtaskTicket(subtaskTicket: McPcSubTaskTicket?, hasBackToTask: Boolean, mSubLessonItem: LessonDetailData.SubLesson?) {
        val sublessonReporter = SublessonReporter()
        sublessonReporter.reportExit(mSubLessonItem?.id ?: "NA", mSubLessonItem?.getVersion() ?: "NA", "NA", "NA", mSubLessonItem?.type ?: "NA")
    }

    fun reportSublessonTime(subLesson: LessonDetailData.SubLesson?, seconds: Long) {
        val reportData = HashMap<String, Any?>()
        subLesson?.let {
            reportData["sublesson_id"] = "${subLesson.id}"
            reportData["version"] = subLesson.getVersion()
            reportData["game_id"] = "${subLesson.resource?.id}"
            reportData["sublesson_type"] = "${subLesson.type}"
        }
        // Set outside the let, so total_time is sent even when subLesson is null.
        reportData["total_time"] = "$seconds"
        Analytics.track("sublesson_time", reportData)
    }

    fun reportSublessonValidTime(subLesson: LessonDetailData.SubLesson?, seconds: Long) {
        val reportData = HashMap<String, Any?>()
        subLesson?.let {
            reportData["sublesson_id"] = "${subLesson.id}"
            reportData["version"] = subLesson.getVersion()
            reportData["game_id"] = "${subLesson.resource?.id}"
            reportData["sublesson_type"] = "${subLesson.type}"
        }
        reportData["valid_time"] = "$seconds"
        Analytics.track("sublesson_valid_time", reportData)
    }

    /**
     * bid only gates the request and is not sent. A null rid becomes an empty string, for example
     * requestVideo("x", null) fetches with "". The subscription goes into the inherited
     * disposables.
     */
    fun requestVideo(bid: String?, rid: String?) {
        if (TextUtils.isEmpty(bid)) {
            return
        }
        LegacyLog.logWarning("VideoLessonViewModel", "requestVideo,bid:%s,rid:%s", bid, rid)
        disposables.add(api.fetchVideos(rid ?: "")
                .applySchedulers()
                .subscribe({ videoLessonInfo -> onVideoLoaded(videoLessonInfo) },
                        { throwable -> onVideoLoadError(throwable) }))
    }

    override fun onReceiveEntranceTestReport(template: EntranceTestTemplate?) {
    }

    /**
     * The play record is loaded whether or not the account is ready. The request uses the account
     * country as bid, and an empty productId becomes null, so it reaches the API as "".
     */
    fun initVideo(productId: String?) {
        progressRecord = DaoManager.getInstance().queryPlayRecord(productId)
        if (AccountManager.getInstance().isReady) {
            requestVideo(AccountManager.getInstance().country,
                    if (TextUtils.isEmpty(productId)) null else productId)
        }
    }

    /**
     * A zero or negative timestamp is not saved. The value is stored as text, and
     * getLastPlayPosition parses it back.
     */
    fun savePlayRecord(productId: String?, timestamp: Long) {
        LegacyLog.logDebug("VideoLessonViewModel", "savePlayRecord[%s, %s]", productId, timestamp)
        if (productId != null && timestamp > 0) {
            DaoManager.getInstance().savePlayRecord(PlayRecord(productId, timestamp.toString()))
        }
    }

    /**
     * A new manager is built for each call and reports back through this instance. The template is
     * filled in every case but sent only on the non-transit path.
     */
    fun sendLessonProgress(mcPcSubTaskTicket: McPcSubTaskTicket,
                           subtaskid: String?,
                           isTransit: Boolean,
                           mLessonId: String,
                           mSublessonId: String,
                           mGameId: String?) {
        val lessonProgressTemplet = ProgressTemplete()
        lessonProgressTemplet.bid = AccountManager.getInstance().country
        lessonProgressTemplet.lid = mcPcSubTaskTicket.lesson._id
        lessonProgressTemplet.subtaskid = subtaskid
        val sendLessonProgressManager = SendLessonProgressManager()
        sendLessonProgressManager.setCallBack(this)
        if (isTransit) {
            val progressMap = HashMap<String, Any?>()
            progressMap["bid"] = AccountManager.getInstance().country
            progressMap["gameId"] = mGameId
            progressMap["lessonId"] = mLessonId
            progressMap["subLessonId"] = mSublessonId
            // Transit progress always carries an avgScore of -1.
            progressMap["avgScore"] = -1

            sendLessonProgressManager.sendProgress(progressMap)
        } else {
            sendLessonProgressManager.setLessonType(mcPcSubTaskTicket.type)
            sendLessonProgressManager.setProductType(mcPcSubTaskTicket.productType)

            sendLessonProgressManager.sendProgress(lessonProgressTemplet)
        }
    }

    /**
     * Pauses only while the controller reports that it is playing.
     */
    fun pauseMirror() {
        if (isMirroring()) {
            mirrorManager?.pause()
        }
    }

    /**
     * While mirroring, the mirror session handles the toggle; otherwise the new pause state is published.
     */
    fun togglePlay(isPlaying: Boolean) {
        if (isMirroring()) {
            // The DLNA player (type 3) toggles pause on resume; the AirPlay player has no pause,
            // so its session is stopped.
            if (mirrorManager?.playerType == 3) mirrorManager?.resume() else mirrorManager?.pause()
        } else {
            // Publishes the opposite of the current state: isPlaying true publishes true, meaning
            // paused.
            pauseStateLiveData.value = Resource(!isPlaying)
        }
    }

    override fun onPlay() {
        LegacyLog.logDebug("VideoLessonViewModel", " onRenderPlaySucceed")
    }

    override fun onPause() {
        LegacyLog.logDebug("VideoLessonViewModel", " onRenderPlayStop")
        // Publishes the stored playPosition when the controller reports a pause.
        positionLiveData.value = Resource(playPosition)
    }

    override fun onStop() {
        LegacyLog.logDebug("VideoLessonViewModel", " onRenderPlayFailed")
        // Posted with postValue, so it may be called from any thread; observers receive a failure
        // message.
        messageLiveData.postValue(Resource("投屏播放失败！"))
    }

    override fun onComplete() {
        LegacyLog.logDebug("VideoLessonViewModel", " onRenderPlayConnected")
        // Posted with postValue; observers receive true when the controller reports completion.
        connectedLiveData.postValue(Resource(true))
    }

    override fun onMuteChanged(pause: Boolean) {
        LegacyLog.logDebug("VideoLessonViewModel", " onRenderPauseOrStart[pause=%s]", pause)
    }

    override fun onSeekStart() {
        LegacyLog.logDebug("VideoLessonViewModel", " onRenderPlayStart")
    }

    override fun onSeekEnd() {
        LegacyLog.logDebug("VideoLessonViewModel", " onRenderPlayDisConnected")
    }

    override fun onBuffering() {
        LegacyLog.logDebug("VideoLessonViewModel", " onUpdateMirrorIcon")
    }

    /**
     * Creating the controller only when none exists makes repeated calls harmless. setView must
     * come before initPlayers so the controller has a listener.
     */
    override fun attach() {
        if (mirrorManager == null) {
            mirrorManager = MediaPlayerController()
            mirrorManager?.setView(this)
            mirrorManager?.initPlayers()
        }
    }

    /**
     * Pauses, then releases, then clears the reference, so a later attach builds a fresh
     * controller.
     */
    override fun detach() {
        mirrorManager?.pause()
        mirrorManager?.release()
        mirrorManager = null
    }

    override fun getItems(): Map<String, DeviceItem> {
        // A copy taken under the controller's lock, as its player threads add devices meanwhile.
        // With no controller attached, a new empty map is returned instead of null.
        return mirrorManager?.let { synchronized(it) { HashMap(it.items ?: HashMap()) } } ?: HashMap()
    }

    /**
     * 删除播放记录
     * @param productId 产品id
     */
    fun deletePlayRecord(productId: String?) {
        // A null productId leaves stored records untouched.
        if (productId != null) {
            DaoManager.getInstance().deletePlayRecord(productId)
        }
    }

    override fun onSendProgressFail() {
        LegacyLog.logDebug("VideoLessonViewModel", " onSendProgressFail")
    }

    override fun onSendProgressSuccess(template: LessonProgressTemplate?) {
        LegacyLog.logDebug("VideoLessonViewModel", " onSendProgressSuccess")
    }

    /**
     * A missing record gives 0. A value that is not a number, such as "abc", is logged and gives
     * 0. The result is logged either way.
     */
    fun getLastPlayPosition(): Long {
        return try {
            progressRecord?.value?.toLong() ?: 0L
        } catch (e: Exception) {
            LegacyLog.logError("VideoLessonViewModel", "fail to parse progress[%s]", e,
                    progressRecord?.value)
            0L
        }.also { LegacyLog.logDebug("VideoLessonViewModel", "last play position = %d", it) }
    }

    /** 是否正在投屏  */
    fun isMirroring(): Boolean {
        // False when no controller is attached.
        return mirrorManager?.isPlaying ?: false
    }

    /**
     * Does nothing without a controller; an empty or null URL sets the device but skips
     * reportEvent.
     */
    fun setMirrorSource(mVideoDevice: DeviceItem?, videoUrl: String?) {
        mirrorManager?.let {
            it.setSource(mVideoDevice)
            if (!TextUtils.isEmpty(videoUrl)) {
                mirrorManager?.reportEvent(videoUrl)
            }
        }
    }

    /**
     * A null response is sent as an empty id.
     */
    fun reportDlnaChangeEquipment(response: String?) {
        val reportData = HashMap<String, Any?>()
        reportData["id"] = response ?: ""
        Analytics.track("dlna_change_equipment", reportData)
    }

    /**
     * A null position is sent as an empty id.
     */
    fun reportDlnaEquipmentClick(position: String?) {
        val reportData = HashMap<String, Any?>()
        reportData["id"] = position ?: ""
        Analytics.track("dlna_equipment_click", reportData)
    }

}
