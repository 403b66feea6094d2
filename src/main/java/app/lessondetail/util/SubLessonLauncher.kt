/*
 * Launches a sub-lesson from a lesson detail screen. prepareAndLaunch stores the request in
 * pendingLaunch, starts a prefetch, and asks for microphone or camera permission when the
 * sub-lesson config calls for it before handing off to openSubLesson. openSubLesson picks an
 * opening-head screen, a native game carrying head resources in a Bundle, or the normal path. The
 * normal path re-reads pendingLaunch and dispatches by sub-lesson kind to the video, interaction,
 * book or native-game launchers. Those launchers share one RateLimiter, start an Activity or a
 * loading view, and run the caller's onStart and onClose callbacks; camera permission outcomes are
 * sent as analytics events.
 */
package app.lessondetail.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.util.LessonConstants
import app.core.util.common.StringUtils
import app.debug.cocos.CocosPreloader
import app.analytics.lesson.LessonEvents
import app.permission.PermissionUtils
import app.report.LogValues
import i.p.q.g.g.common.RateLimiter
import com.alvetro.lesson.video.VideoLessonActivity
import com.alvetro.niuwa.logic.network.json.LessonDetailData
import com.alvetro.niuwa.logic.network.json.Lessons
import com.alvetro.niuwa.module.game.ReviewGameActivity
import com.alvetro.niuwa.module.interact.course.viewwidget.loading.PrepareInteractResView
import com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper
import com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper
import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.FixGuaNativeGameActivity
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.FixRouterUtil
import com.alvetro.niuwa.services.SystemMsgService
import com.bravomex.lessondetail2.SublessonOpeningActivity
import com.yanzhenjie.permission.AndPermission
import app.analytics.Analytics

/**
 * 副课启动辅助类
 * 副课启动逻辑、权限检查及资源预加载
 */
class SubLessonLauncher(private val context: Context) {

    // region Fields & Init

    private val TAG = this.javaClass.simpleName
    /**
     * Shared by every launcher below, so a rapid second tap on any sub-lesson kind is dropped by
     * whichever check that launcher uses.
     */
    private val clickThrottle = RateLimiter()

    /**
     * Holds all arguments of the last prepareAndLaunch call so the asynchronous permission
     * callbacks and launchPending can finish the launch later; onClose is var so it can be cleared
     * once it has run.
     */
    private inner class PendingLaunch(
        val lid: String,
        val subsBean: Lessons.SubsBean,
        val subLesson: LessonDetailData.SubLesson,
        val lesson: LessonDetailData,
        val ticket: McPcSubTaskTicket?,
        val view: View?,
        val onStart: (() -> Unit)?,
        var onClose: (() -> Unit)?
    )

    /**
     * Replaced on every prepareAndLaunch call; openSubLesson reads subsBean and the callbacks from
     * here, while subLesson and lesson come from its own arguments.
     */
    private var pendingLaunch: PendingLaunch? = null

    // endregion

    // region Public API

    /**
     * 准备并启动副课目：检查权限并预加载资源
     */
    fun prepareAndLaunch(
        lid: String,
        subsBean: Lessons.SubsBean,
        subLesson: LessonDetailData.SubLesson,
        lesson: LessonDetailData,
        ticket: McPcSubTaskTicket?,
        view: View?,
        onStart: (() -> Unit)?,
        onClose: (() -> Unit)?
    ) {
        // Must be stored before any permission request, because the permission callbacks and
        // openSubLesson read it.
        pendingLaunch = PendingLaunch(lid, subsBean, subLesson, lesson, ticket, view, onStart, onClose)
        CocosPreloader.getInstance().prefetchSubLesson(subsBean)

        val config = subLesson.config
        // When config or the entry is null, toString() yields "null", which toBoolean() turns into
        // false; only a value whose text is "true" in any letter case enables the request.
        val recordPermission = config?.get(LessonDetailData.SubLesson.Key.microphone.key).toString().toBoolean()
        val cameraPermission = config?.get(LessonDetailData.SubLesson.Key.camera.key).toString().toBoolean()

        if (cameraPermission) {
            // The click event records whether camera access was already granted before anything is
            // requested.
            reportCameraPermissionClick(subLesson, !PermissionUtils.isPermissionMissing(context, Manifest.permission.CAMERA))
        }

        val hasPermission = recordPermission

        // With neither flag set, no permission dialog is shown and the sub-lesson opens at once.
        if (!hasPermission && !cameraPermission) {
            openSubLesson(subLesson, lesson)
            return
        }

        // Only one permission is requested here: the microphone when its flag is set, otherwise
        // the camera. Example: microphone "true" and camera "true" asks for the microphone first,
        // then the camera inside the grant callback.
        PermissionUtils.requestWithContext(
            context,
            context,
            if (hasPermission) Manifest.permission.RECORD_AUDIO else Manifest.permission.CAMERA,
            { _ ->
                if (hasPermission) {
                    if (cameraPermission) {
                        // The camera is requested only after the microphone is granted, and the
                        // sub-lesson opens whether or not the camera is granted.
                        AndPermission.with(context)
                            .runtime()
                            .permission(Manifest.permission.CAMERA)
                            .onGranted { _ ->
                                reportCameraPermissionView(subLesson, true)
                                openSubLesson(subLesson, lesson)
                            }
                            .onDenied { _ ->
                                reportCameraPermissionView(subLesson, false)
                                openSubLesson(subLesson, lesson)
                            }
                            .start()
                    } else {
                        openSubLesson(subLesson, lesson)
                    }
                } else {
                    openSubLesson(subLesson, lesson)
                }
            },
            { _ ->
                if (!hasPermission) {
                    // Reached when the camera was the requested permission: the denial is
                    // reported, yet the sub-lesson still opens.
                    reportCameraPermissionView(subLesson, false)
                    openSubLesson(subLesson, lesson)
                } else {
                    // A denied microphone cancels the launch: onClose runs once and is cleared, so
                    // a later launchPending passes a null onClose.
                    pendingLaunch?.onClose?.invoke()
                    pendingLaunch?.onClose = null
                }
            }
        )
    }

    // endregion

    // region Internal Navigation

    private fun openSubLesson(subLesson: LessonDetailData.SubLesson, lesson: LessonDetailData) {
        // isHead is true only when config has a non-empty sublessonHead value and FixRouterUtil
        // reports that value as alive.
        val isHead = if (subLesson.config == null) {
            false
        } else if (subLesson.config!!.containsKey(LessonDetailData.SubLesson.Key.sublessonHead.key) &&
                !StringUtils.isEmpty(subLesson.config!![LessonDetailData.SubLesson.Key.sublessonHead.key].toString())) {
            FixRouterUtil.INSTANCE.isSubLessonHeadAlive(subLesson.config!![LessonDetailData.SubLesson.Key.sublessonHead.key].toString())
        } else {
            false
        }

        val isCurrentNative = pendingLaunch?.subsBean?.isNativeGame() ?: false
        // A head on a non-native sub-lesson opens SublessonOpeningActivity instead of the
        // sub-lesson itself, then closes the caller.
        if (isHead && !isCurrentNative) {
            val intent = Intent()
            intent.setClass(context, SublessonOpeningActivity::class.java)
            intent.putExtra("param_sublesson_data", subLesson)
            intent.putExtra("param_lesson_data", lesson)
            context.startActivity(intent)
            pendingLaunch?.onClose?.invoke()
            pendingLaunch?.onClose = null
        } else if (isHead && isCurrentNative) {
            // For native games the head resources are prepared first, and the two helpers' JSON is
            // passed through the Bundle to the game Activity as an extra.
            CocosPreloader.getInstance().prepareVideoHeads(subLesson, lesson)
            val options = Bundle()
            options.putString("video_head_resource", VideoHeaderReousrceHelper.toJson())
            options.putString("video_subhead_resource", SubVideoHeaderReousrceHelper.toJson())
            launchPendingWithBundle(options)
        } else {
            launchPending()
        }
    }

    /**
     * Does nothing when no launch has been prepared.
     */
    fun launchPending() {
        pendingLaunch?.let {
            launchSubLesson(it.lid, it.subsBean, it.subLesson, it.lesson, it.ticket, it.view, it.onStart, it.onClose)
        }
    }

    private fun launchPendingWithBundle(bundle: Bundle?) {
        pendingLaunch?.let {
            launchSubLessonWithBundle(it.lid, it.subsBean, it.subLesson, it.lesson, it.ticket, it.view, it.onStart, it.onClose, bundle)
        }
    }

    private fun launchSubLesson(
        lid: String,
        subsBean: Lessons.SubsBean,
        subLesson: LessonDetailData.SubLesson,
        lesson: LessonDetailData,
        ticket: McPcSubTaskTicket?,
        view: View?,
        onStart: (() -> Unit)?,
        onClose: (() -> Unit)?
    ) {
        // Same as the Bundle version with no head resources attached.
        launchSubLessonWithBundle(lid, subsBean, subLesson, lesson, ticket, view, onStart, onClose, null)
    }

    /**
     * 正式启动副课目业务逻辑
     */
    private fun launchSubLessonWithBundle(
        lid: String,
        subsBean: Lessons.SubsBean,
        subLesson: LessonDetailData.SubLesson,
        lesson: LessonDetailData,
        ticket: McPcSubTaskTicket?,
        view: View?,
        onStart: (() -> Unit)?,
        onClose: (() -> Unit)?,
        bundle: Bundle?
    ) {
        // onStart fires here only for sub-lessons that don't need a system permission; the book,
        // interaction and native-game launchers invoke onStart again themselves.
        if (!subsBean.needSystemPermission()) {
            onStart?.invoke()
        }

        // The video path receives onClose but not onStart; the interaction path receives onStart
        // but not onClose.
        if (subsBean.isVideo()) {
            startVideoLesson(lid, subsBean, ticket, subLesson, lesson, onClose)
        } else if (subsBean.isInteractionGame()) {
            startInteractResLoading(view, subsBean, ticket, subLesson, lesson, onStart)
        } else if (subsBean.isBook()) {
            startBook(lid, subsBean, ticket, subLesson, lesson, onStart, onClose)
        } else if (subsBean.isNativeGame()) {
            startNativeGame(lid, subsBean, ticket, false, subLesson, lesson, onStart, onClose, bundle)
        } else {
            // Kinds not matched above only show a message; no callback runs.
            SystemMsgService.displayMessage("Oops! 需要升级App才能使用此功能")
        }
    }

    // endregion

    // region Specific Launchers

    private fun startBook(
        lid: String,
        bean: Lessons.SubsBean,
        ticket: McPcSubTaskTicket?,
        lesson: LessonDetailData.SubLesson,
        subLesson: LessonDetailData,
        onStart: (() -> Unit)?,
        onClose: (() -> Unit)?
    ) {
        // Returns without calling onStart or onClose when the limiter reports a rapid click.
        if (clickThrottle.isRapidClick()) return
        onStart?.invoke()
        onBookStarted(lid, bean, lesson, subLesson, ticket)
        // Closes the caller right after onBookStarted returns.
        onClose?.invoke()
    }

    /** 绘本类副课启动时的处理，目前为空实现 */
    fun onBookStarted(lid: String, bean: Lessons.SubsBean, lesson: LessonDetailData.SubLesson, subLesson: LessonDetailData, ticket: McPcSubTaskTicket?) {
    }

    private fun startVideoLesson(lid: String, bean: Lessons.SubsBean, ticket: McPcSubTaskTicket?, lesson: LessonDetailData.SubLesson, subLesson: LessonDetailData, onClose: (() -> Unit)?) {
        if (clickThrottle.isRapidClick()) return
        // The report id is derived from the sub-lesson id and is used for both the load-start
        // event and the Activity extra.
        val reportId = LogValues.insertSubZero(bean._id)
        val reporter = LessonEvents.reporter
        reporter.reportLessonLoadStart(reporter.fixVideoEvent, reportId)
        val intent = Intent()
        intent.setClass(context, VideoLessonActivity::class.java)
        intent.putExtra("course_id", lid)
        intent.putExtra("mc_pc_sub_task_ticket", ticket)
        intent.putExtra("rid", bean.resource._id)
        intent.putExtra("reportId", reportId)
        intent.putExtra("from_practise", true)
        intent.putExtra("extra", false)
        intent.putExtra("param_sublesson_data", lesson)
        intent.putExtra("param_lesson_data", subLesson)
        // The click time is stored under the reporter's event key, so the video screen can read it
        // with the same key.
        intent.putExtra(reporter.userClickTimeEvent, System.currentTimeMillis())
        context.startActivity(intent)
        onClose?.invoke()
    }

    private fun startNativeGame(
        lid: String,
        subsBean: Lessons.SubsBean,
        ticket: McPcSubTaskTicket?,
        isErrorGuide: Boolean,
        sublesson: LessonDetailData.SubLesson,
        lessonDetail: LessonDetailData,
        onStart: (() -> Unit)?,
        onClose: (() -> Unit)?,
        bundle: Bundle?
    ) {
        // Passes 1000 to the shared limiter and returns early, skipping onClose, when it reports a
        // hit.
        if (clickThrottle.isWithinInterval(1000)) return
        startGameActivity(isErrorGuide, lid, subsBean, ticket, sublesson, lessonDetail, onStart, bundle)
        onClose?.invoke()
    }

    private fun startGameActivity(isErrorGuide: Boolean, lid: String, subsBean: Lessons.SubsBean, ticket: McPcSubTaskTicket?, sublesson: LessonDetailData.SubLesson, lessonDetail: LessonDetailData, onStart: (() -> Unit)?, options: Bundle?) {
        onStart?.invoke()
        // isErrorGuide picks the Activity; its only caller here passes false, so
        // FixGuaNativeGameActivity is used.
        val intent = if (isErrorGuide) Intent(context, ReviewGameActivity::class.java) else Intent(context, FixGuaNativeGameActivity::class.java)
        intent.putExtra("id", lid)
        // Falls back from the bean id to the sub-lesson id, then to an empty string, so the extra
        // is never null.
        intent.putExtra("sub_lesson_id", subsBean._id ?: sublesson.id ?: "")
        intent.putExtra("mc_pc_sub_task_ticket", ticket)
        intent.putExtra("rid", subsBean.resource._id)
        intent.putExtra("typ", subsBean.typ)
        intent.putExtra("next_cocos_sublesson_id", LessonConstants.nextCocosSublessonId)
        intent.putExtra("param_sublesson_data", sublesson)
        intent.putExtra("param_lesson_data", lessonDetail)
        intent.putExtra("click_time", System.currentTimeMillis())
        // options is null on the normal path and carries the head JSON only when openSubLesson
        // found a head.
        intent.putExtra("video_head_resource_data", options)
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(0, 0)
    }

    private fun startInteractResLoading(view: View?, bean: Lessons.SubsBean?, ticket: McPcSubTaskTicket?, lesson: LessonDetailData.SubLesson, subLesson: LessonDetailData, onStart: (() -> Unit)?) {
        if (clickThrottle.isWithinInterval(1000)) return
        // Only a PrepareInteractResView starts the download; any other or null view leaves this
        // method with no effect after the throttle check.
        if (view is PrepareInteractResView) {
            onStart?.invoke()
            view.loadingStart()
            view.visibility = View.VISIBLE
            view.mcPcSubTaskTicket = ticket
            view.updateGameType(bean?.typ)
            view.startDownload()
        }
    }

    // endregion

    // region Permission Reporting

    fun reportCameraPermissionClick(sublesson: LessonDetailData.SubLesson, hasCameraPermission: Boolean) {
        // Both reporting methods build string maps for Analytics.track.
        val params = HashMap<String, String?>()
        params["sublesson_id"] = sublesson.id.toString()
        params["sublesson_type"] = sublesson.type.toString()
        params["version"] = sublesson.getVersion()
        // Repeats the key set above, so the map keeps this value, an empty string when the id is
        // null.
        params["sublesson_id"] = sublesson.id ?: ""
        params["camera_permissions"] = if (hasCameraPermission) "True" else "False"
        Analytics.track("camera_permissions_click", params)
    }

    fun reportCameraPermissionView(sublesson: LessonDetailData.SubLesson, hasCameraPermission: Boolean) {
        val params = HashMap<String, String?>()
        params["sublesson_id"] = sublesson.id.toString()
        params["sublesson_type"] = sublesson.type.toString()
        params["version"] = sublesson.getVersion()
        // This event uses the key "type" for the grant result, while the click event uses
        // "camera_permissions".
        params["type"] = if (hasCameraPermission) "True" else "False"
        params["sublesson_id"] = sublesson.id ?: ""
        Analytics.track("camera_permissions_view", params)
    }

    // endregion

    companion object : LazyValue<SubLessonLauncher, Context>({ SubLessonLauncher(it) })
}
