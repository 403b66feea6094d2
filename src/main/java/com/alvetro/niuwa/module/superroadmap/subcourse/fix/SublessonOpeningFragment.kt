/*
 * Plays a lesson's opening videos in sequence: an optional primary video, then a secondary video
 * for the sublesson, after which the subclass hook onVideoHeadComplete runs. prepareVideoAsync can
 * run before the view exists; it reads the arguments, resolves both local paths through the
 * companion helpers and pre-prepares the shared players from HeadVideoViewProvider. onCreateView
 * then adds those same players to the container, wires their listeners and starts whichever video
 * has a path. Completion, errors and the skip button all hand off from the primary player to the
 * secondary one. Registered OnPlayListeners are told when playback starts and when it finishes.
 */
package com.alvetro.niuwa.module.superroadmap.subcourse.fix

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alvetro.common.R
import com.alvetro.niuwa.logic.network.json.LessonDetailData
import com.alvetro.niuwa.module.game.PreLayoutInflaterManager
import com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper
import com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper
import app.core.AppContext
import app.core.util.LessonConstants
import app.core.util.postDelayedOnMain
import app.core.util.common.DeviceInfo
import app.core.util.common.StringUtils
import app.core.util.common.file.FileUtil
import screen.util.DisplayUtil
import app.log.compat.LegacyLog
import app.report2.LogDispatcher
import app.analytics.Analytics
import java.io.File
import java.math.RoundingMode
import java.net.URI
import java.text.DecimalFormat
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.apache.commons.io.FileUtils

/**
 * Super Lesson上的片头组合页面. 总片头 + 次片头.
 */

abstract class SublessonOpeningFragment : Fragment() {

    /**
     * Assigned in onCreateView; onDestroyView also uses it, so touching it before the view is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var mView: View
    private var subLesson: LessonDetailData.SubLesson? = null
    private var lesson: LessonDetailData? = null
    private var cover: ImageView? = null

    /**
     * Set only by prepareVideoAsync, and only when it gives a player a new path; onViewCreated
     * reads it.
     */
    var isHasHeadVideo = false
    private var videoContainer: FrameLayout? = null
    private var subVideoView: IjkVideoHeadView? = null // 次片头
    private var videoView: IjkVideoHeadView? = null // 总片头

    /**
     * Epoch milliseconds, stored as a Double, at which the skip button became visible; the skip
     * analytics duration is measured from it.
     */
    private var mSkipButtonShowTime = 0.0
    var mInitDataFlag = false
    /**
     * Set when the primary video's first play has notified at least one listener, so the secondary
     * video's first play doesn't send a second onPlayStart.
     */
    private var isCalledPlayStart = false
    /**
     * Set true on secondary completion or error and in onErrorDo, just before listeners get
     * onPlayFinish.
     */
    var mIsPlayFinished = false

    /**
     * The first-play flags make the play-listener work run once per fragment, even if a player
     * reports play again after pause and resume.
     */
    private var mIsSecondaryVideoFirstPlay = true
    private var mIsPrimaryVideoFirstPlay = true

    /**
     * A set ignores duplicate listeners, and copy-on-write iteration lets a listener remove itself
     * inside forEach without a ConcurrentModificationException.
     */
    private val onPlayListeners: CopyOnWriteArraySet<OnPlayListener> = CopyOnWriteArraySet()

    /**
     * Idempotent because both prepareVideoAsync and onCreateView call it; arguments are read only
     * once.
     */
    private fun initData() {
        if (mInitDataFlag) {
            return
        }
        arguments?.let {
            // If arguments are absent, both fields stay null and every path helper below returns
            // "".
            subLesson = it.getSerializable(PARAM_SUBLESSON_DATA) as LessonDetailData.SubLesson?
            lesson = it.getSerializable(PARAM_LESSON_DATA) as LessonDetailData?
        }
        mInitDataFlag = true
    }

    private fun initViews() {
        // The container is cleared first. The secondary player is added before the primary one, so
        // the primary is drawn on top in the FrameLayout.
        videoContainer = mView.findViewById<FrameLayout>(R.id.video_container)?.apply {
            setBackgroundResource(R.color.black)
            removeAllViews()
            // 次片头
            addView(
                    HeadVideoViewProvider.INSTANCE.getSecondaryVideoHeadView()?.also { view ->
                        if (view.parent is ViewGroup) (view.parent as ViewGroup).removeView(view)
                        // The provider hands out shared player instances, so each one is detached
                        // from any earlier parent first; addView throws if the child still has a
                        // parent.
                        subVideoView = view
                    },
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER }
            )
        }

        // 总片头
        if (!TextUtils.isEmpty(getPrimaryHeadVideoPath(subLesson, lesson))) {
            videoContainer?.addView(
                    HeadVideoViewProvider.INSTANCE.getPrimaryVideoHeadView()?.also { view -> // 总片头
                        if (view.parent is ViewGroup) (view.parent as ViewGroup).removeView(view)
                        videoView = view
                    },
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                        gravity = Gravity.CENTER
                    }
            )
        }
        // Skipping starts the secondary video, releases the primary one and logs how long the
        // button was visible. A start failure falls back to onErrorDo.
        mView.findViewById<View>(R.id.iv_skip)!!.setOnClickListener {
            try {
                subVideoView?.start()
            } catch (e: Exception) {
                onErrorDo()
                LogDispatcher.logThrowable(e)
            }
            videoView?.release(true)

            val bundle = HashMap<String, Any?>()
            bundle.put("LessonID", lesson?.id)
            // Example: the button was shown at 10,000 ms and clicked at 13,780 ms, so 3.78 s is
            // floored to "3.7".
            bundle.put("Duration", getNoMoreThanOneDigits((System.currentTimeMillis() - mSkipButtonShowTime) / 1000))
            Analytics.trackEvent("skip_button_click", bundle)
            it.visibility = View.GONE
        }
        cover = mView.findViewById(R.id.cover)
        cover?.visibility = View.VISIBLE
        // The skip button stays hidden until 3 s after the primary video's first play.
        mView.findViewById<ImageView>(R.id.iv_skip)!!.visibility = View.GONE
        // When the primary video ends, the secondary one starts.
        videoView?.setOnCompletionListener {
            subVideoView?.start()
            videoView?.release(true)
        }
        // Returning true marks the error as handled; onErrorDo then ends the opening.
        videoView?.setOnErrorListener { mp, what, extra ->
            LegacyLog.logWarning(TAG, "videoView_onPlayError - ${mp} ; ${what} ; ${extra}")
            onErrorDo()
            true
        }
        videoView?.setOnPlayListener {
            if (mIsPrimaryVideoFirstPlay) {
                cover?.visibility = View.GONE

                onPlayListeners.forEach {
                    it.onPlayStart()
                    isCalledPlayStart = true
                }
                activity?.let { activity ->
                    postDelayedOnMain(activity, {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            mView.findViewById<ImageView>(R.id.iv_skip)!!.visibility = View.VISIBLE
                            mSkipButtonShowTime = System.currentTimeMillis().toDouble()
                            layoutSkipButton()
                        }
                    }, 3000L)
                }

                mIsPrimaryVideoFirstPlay = false
            }
        }

        subVideoView?.apply {
            setOnCompletionListener {
                mIsPlayFinished = true
                onPlayListeners.forEach { it.onPlayFinish() }
                subVideoView?.release(true)
                onVideoHeadComplete()
            }
            setOnErrorListener { mp, what, extra ->
                LegacyLog.logWarning(TAG, "subVideoView_onPlayError - ${mp} ; ${what} ; ${extra}")
                mIsPlayFinished = true
                onPlayListeners.forEach { it.onPlayFinish() }

                // A failing downloaded file is deleted so getSubHeadUri, which returns "" when the
                // file is missing, won't pick it again. The bundled resource URI is excluded.
                if (subVideoView?.path != DEFAULT_SECONDARY_VIDEO_PATH) {
                    // The path is the file: URI string built by toURI; any parse or delete
                    // exception is swallowed.
                    val file = File(URI(subVideoView?.path.toString()))
                    try {
                        FileUtils.forceDelete(file)
                    } catch (e: Exception) {
                    }
                }

                subVideoView?.release(true)
                onVideoHeadComplete()
                true
            }
            setOnPlayListener {
                if (mIsSecondaryVideoFirstPlay) {
                    // On the secondary video's first play, the primary player is removed from the
                    // container and the skip button and cover are hidden.
                    videoContainer?.setBackgroundResource(R.color.color_FEFCFC)
                    mView.findViewById<View>(R.id.iv_skip)!!.visibility = View.GONE
                    cover?.visibility = View.GONE
                    videoContainer?.removeView(videoView)

                    // Notify start here only if the primary video never did, so each listener gets
                    // one onPlayStart.
                    if (!isCalledPlayStart) {
                        onPlayListeners.forEach { it.onPlayStart() }
                    }

                    val params = HashMap<String, Any?>()
                    params.put("sublesson_id", subLesson?.id)
                    params.put("sublesson_type", subLesson?.type)
                    params.put("version", subLesson?.config?.get(LessonDetailData.SubLesson.Key.version.key)?.toString())
                    params.put("game_id", subLesson?.resource?.id)
                    Analytics.trackEvent("sublesson_head_view", params)
                    mIsSecondaryVideoFirstPlay = false
                }
            }
        }
    }

    // 判断加载哪个视频
    private fun judjeOpeningType() {
        //总片头
        val primaryHeadVideoPath = getPrimaryHeadVideoPath(subLesson, lesson).also {
            // The path is reset only when it differs, so a player already prepared by
            // prepareVideoAsync with the same path isn't released and prepared again.
            if (!TextUtils.isEmpty(it)
                    && (TextUtils.isEmpty(videoView?.path) || videoView?.path != it)
            ) {
                videoView?.release(true)
                videoView?.setVideoPath(it)
            }
        }

        //次片头
        val secondaryHeadVideoPath = getSecondaryHeadVideoPath(subLesson, true).also {
            if (!TextUtils.isEmpty(it)
                    && (TextUtils.isEmpty(subVideoView?.path) || subVideoView?.path != it)
            ) {
                subVideoView?.release(true)
                subVideoView?.setVideoPath(it)
            }
        }

        //优先播放总片头
        if (!TextUtils.isEmpty(primaryHeadVideoPath)) {
            // The primary video wins when both exist; the secondary one follows via the completion
            // listener or the skip button.
            videoView?.start()
            cover?.setBackgroundResource(R.color.black)
            val bundle = HashMap<String, Any?>()
            bundle.put("LessonID", lesson?.id)
            bundle.put("sublesson_id", subLesson?.id)
            Analytics.trackEvent("lesson_head", bundle)
        } else if (!TextUtils.isEmpty(secondaryHeadVideoPath)) {
            // With only a secondary video, the player is released and reset even if it was
            // prepared with the same path.
            cover?.setBackgroundResource(R.color.white)
            subVideoView?.release(true)
            subVideoView?.setVideoPath(secondaryHeadVideoPath)
            subVideoView?.start()
        } else {
            // Neither video is available locally, so the opening completes at once.
            onVideoHeadComplete()
        }
    }

    /**
     * Places the skip button inside the letterboxed video area rather than at the screen edge.
     */
    private fun layoutSkipButton() {
        val act = activity ?: return
        // Example: a 2400x1080 screen with a 1920x1080 video gives widthRatio 1.25 and heightRatio
        // 1.0, so bars are at the sides. The margin is (2400 - 1920 * 1.0) / 2 = 240 px, plus 10
        // or 15 dp.
        val widthRatio = DeviceInfo.getScreenWidth() / (videoView?.videoWidth ?: 1).toDouble()
        val heightRatio = DeviceInfo.getScreenHeight() / (videoView?.videoHeight ?: 1).toDouble()

        val view = mView.findViewById<View>(R.id.iv_skip)!!

        if (widthRatio > heightRatio) {
            // 左右有黑边
            val margin = (DeviceInfo.getScreenWidth() - (videoView?.videoWidth ?: 1) * heightRatio) / 2
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.rightMargin = margin.toInt() + DisplayUtil.dpToPx(act, if (DeviceInfo.isLargeScreen(act)) 15f else 10f)
        } else if (widthRatio < heightRatio) {
            // 上下有黑边
            val margin = (DeviceInfo.getScreenHeight() - (videoView?.videoHeight ?: 1) * widthRatio) / 2
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.toInt() + DisplayUtil.dpToPx(act, if (DeviceInfo.isLargeScreen(act)) 15f else 10f)
        }

        // Large screens also get a fixed 120x60 dp button.
        if (DeviceInfo.isLargeScreen(act)) {
            (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = DisplayUtil.dpToPx(act, 120f)
                height = DisplayUtil.dpToPx(act, 60f)
            }
        }
    }

    fun addOnPlayListener(onPlayListener: OnPlayListener) {
        onPlayListeners.add(onPlayListener)
    }

    /**
     * Subclass hook, reached when the secondary video completes or fails, when no video is
     * available, or through onErrorDo.
     */
    open fun onVideoHeadComplete() {
    }

    /**
     * Always consumes the back press by finishing the host activity.
     */
    fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from a pre-inflation cache and is handed back to it in onDestroyView,
        // which is why it is detached there.
        return PreLayoutInflaterManager.getInflatedLayout(R.layout.frag_sublesson_opening).also {
            mView = it
            initData()
            initViews()
            judjeOpeningType()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Players are returned to the provider and detached from the container, so the next
        // fragment can re-parent them.
        HeadVideoViewProvider.INSTANCE.recycle()

        videoContainer?.removeView(subVideoView)
        videoContainer?.removeView(videoView)
        // Detached from its parent so the cached layout can be added elsewhere when reused.
        if (mView.parent is ViewGroup) {
            (mView.parent as ViewGroup).removeView(mView)
        }
        PreLayoutInflaterManager.recycleInflateLayout(mView)
    }

    override fun onPause() {
        super.onPause()
        videoView?.let {
            // Only players that are actually playing are paused; onResume restarts only those in
            // the paused state.
            if (it.isPlaying) it.pause()
        }
        subVideoView?.let {
            if (it.isPlaying) it.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Full screen is reapplied on every resume.
            DeviceInfo.setFullScreen(it)
        }

        videoView?.let {
            if (it.isPauseing) it.start()
        }
        subVideoView?.let {
            if (it.isPauseing) it.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so judjeOpeningType has already run. If prepareVideoAsync
        // assigned no new path, the opening is ended through onErrorDo.
        if (!isHasHeadVideo) onErrorDo()
    }

    /**
     * 提前异步准备片头视频资源
     */
    fun prepareVideoAsync() {
        // Can run before onCreateView; it locks on each shared player while swapping its path.
        initData()

        val primaryPath = getPrimaryHeadVideoPath(subLesson, lesson)
        val primaryVideoView = HeadVideoViewProvider.INSTANCE.getPrimaryVideoHeadView()
        if (primaryVideoView != null) {
            synchronized(primaryVideoView) {
                // Only a non-empty path that differs from the player's current one triggers
                // release, setVideoPath and prepareAsync.
                if (!TextUtils.isEmpty(primaryPath) && primaryPath != primaryVideoView.path) {
                    isHasHeadVideo = true
                    primaryVideoView.release(true)
                    primaryVideoView.setVideoPath(primaryPath)
                    primaryVideoView.prepareAsync()
                }
            }
        }

        // report is false, so pre-preparing logs no analytics event.
        val secondaryPath = getSecondaryHeadVideoPath(subLesson, false)
        val secondaryVideoView = HeadVideoViewProvider.INSTANCE.getSecondaryVideoHeadView()
        if (secondaryVideoView != null) {
            synchronized(secondaryVideoView) {
                if (!TextUtils.isEmpty(secondaryPath) && secondaryPath != secondaryVideoView.path) {
                    isHasHeadVideo = true
                    secondaryVideoView.release(true)
                    secondaryVideoView.setVideoPath(secondaryPath)
                    secondaryVideoView.prepareAsync()
                }
            }
        }
    }

    /**
     * Keeps at most one decimal and rounds down: 3.78 gives "3.7", and 3.0 gives "3".
     */
    private fun getNoMoreThanOneDigits(d: Double): String {
        val decimalFormat = DecimalFormat("0.#")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(d)
    }

    /**
     * Ends the opening after an error: finishes listeners, deletes the primary video's file,
     * releases that player and calls the completion hook.
     */
    private fun onErrorDo() {
        mIsPlayFinished = true
        onPlayListeners.forEach { it.onPlayFinish() }
        (videoView?.path)?.let { path ->
            try {
                val file = File(URI(path))
                // Exceptions from parsing or deleting are swallowed, so an error path never
                // throws.
                FileUtils.forceDelete(file)
            } catch (e: Exception) {
            }
        }
        videoView?.release(true)
        onVideoHeadComplete()
    }

    fun removeOnPlayListener(onPlayListener: OnPlayListener) {
        onPlayListeners.remove(onPlayListener)
    }

    companion object {
        val TAG = SublessonOpeningFragment::class.java.simpleName
        private const val PARAM_SUBLESSON_DATA = "param_sublesson_data"
        private const val PARAM_LESSON_DATA = "param_lesson_data"

        /**
         * URI of the bundled raw video; the secondary error handler compares against it so this
         * file is never deleted.
         */
        private val DEFAULT_SECONDARY_VIDEO_PATH = Uri.parse("android.resource://${AppContext.getContext()?.packageName}/${R.raw.guaranteedsubhead}").toString()

        /**
         * Both objects go in as Serializable; initData reads them back under the same keys.
         */
        fun setArguments(fragment: Fragment, subLesson: LessonDetailData.SubLesson, lesson: LessonDetailData) {
            val args = Bundle().apply {
                this.putSerializable(PARAM_SUBLESSON_DATA, subLesson)
                this.putSerializable(PARAM_LESSON_DATA, lesson)
            }
            fragment.arguments = args
        }

        /**
         * Returns a file: URI only when the sublesson is the lesson's first one and the primary
         * file exists locally; otherwise it returns "".
         */
        fun getPrimaryHeadVideoPath(subLesson: LessonDetailData.SubLesson?, lesson: LessonDetailData?): String {
            subLesson?.let {
                isVideoDownloadComplete(lesson).let { fileName ->
                    if (isFirstSublesson(subLesson, lesson) && !TextUtils.isEmpty(fileName)) {
                        return File(VideoHeaderReousrceHelper.resourcePath, fileName).toURI().toString()
                    }
                }
            }
            return ""
        }

        // 判断视频是否下载完成
        private fun isVideoDownloadComplete(lesson: LessonDetailData?): String {
            // Despite the name, returns the file name when it exists in the resource directory,
            // and "" otherwise.
            val fileName = dealWithTotalHead(lesson)
            val file = VideoHeaderReousrceHelper.resourcePath
            if (file.isDirectory && file.list() != null
                    && file.list().isNotEmpty() && !StringUtils.isEmpty(fileName)
                    && File(file.absolutePath, fileName).exists()
            ) {
                return fileName
            } else {
                return ""
            }
        }

        private fun dealWithTotalHead(lesson: LessonDetailData?): String {
            // The first four characters of the lesson id are the lookup key; an id shorter than
            // four characters makes substring throw.
            val resource: String? = lesson?.id?.substring(0, 4) ?: ""
            if (!VideoHeaderReousrceHelper.videoHeaderReousrce.isEmpty()) {
                if (!lesson?.totalHeadType.isNullOrEmpty() && VideoHeaderReousrceHelper.videoHeaderReousrce.containsKey(resource)) {
                    VideoHeaderReousrceHelper.videoHeaderReousrce[resource]?.data?.forEach {
                        if (it.type == lesson?.totalHeadType) {
                            if (!StringUtils.isEmpty(it.totalHeadLink)) {
                                // Example: a link ending in ".../intro.mp4" yields md5("intro") +
                                // ".mp4". A name without a dot yields md5(name) + "." + name.
                                val name = it.totalHeadLink.split("/").last().split(".").first()
                                val suffix = it.totalHeadLink.split("/").last().split(".").last()
                                // Returns on the first entry whose type matches totalHeadType and
                                // whose link is non-empty.
                                return StringUtils.md5(name) + "." + suffix
                            }
                        }
                    }
                }
            }
            return ""
        }

        fun getSecondaryHeadVideoPath(subLesson: LessonDetailData.SubLesson?, report: Boolean): String {
            subLesson?.let {
                return getSubHeadUri(it, report)
            }
            return ""
        }

        /**
         * True only when the lesson's first sublesson equals the given one under SubLesson's
         * equals.
         */
        private fun isFirstSublesson(subLesson: LessonDetailData.SubLesson?, lesson: LessonDetailData?): Boolean {
            if (subLesson != null && lesson != null) {
                lesson.subLessons?.forEachIndexed { index, sub ->
                    if (sub == subLesson) {
                        if (index == 0) return true
                    }
                }
            }

            return false
        }

        private fun getSubHeadUri(sublesson: LessonDetailData.SubLesson, report: Boolean): String {
            // config must be non-null or !! throws. A missing key turns into the string "null",
            // which is still passed to the resolver.
            sublesson.config!!.get(LessonDetailData.SubLesson.Key.sublessonHead.key).toString().also {
                val videoFile = SubVideoHeaderReousrceHelper.getSubVideoResourcePath(it)
                val bundle = HashMap<String, Any?>()
                // When report is true, one event records the key and whether the file was found.
                if (report) {
                    bundle.put("Name", it)
                }
                return when {
                    videoFile.exists() -> {
                        if (report) {
                            bundle.put("success", true)
                            Analytics.trackEvent("lesson_head_hit_tech", bundle)
                        }
                        videoFile.toURI().toString()
                    }
                    else -> {
                        if (report) {
                            bundle.put("success", false)
                            Analytics.trackEvent("lesson_head_hit_tech", bundle)
                        }
                        ""
                    }
                }
            }
        }
    }

    /**
     * Registered through addOnPlayListener; start and finish are each delivered from the handlers
     * above.
     */
    interface OnPlayListener {
        /**
         * 播放开始
         */
        fun onPlayStart()

        /**
         * 播放结束
         */
        fun onPlayFinish()
    }
}
