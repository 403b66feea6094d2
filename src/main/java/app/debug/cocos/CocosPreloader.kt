/*
 * Coordinates cocos game preparation: it unzips the preset package once per app version,
 * pre-starts the engine, and downloads lesson data and game packages through LessonPackageManager
 * and NativeGameManager. PresetUnzipCallback writes a boolean preference keyed by the version name
 * when an unzip succeeds. copyPresetPackage reads that flag to skip repeat unzips, and
 * startCocosEngine reads it to refuse a start before the unzip is done. startCocosEngine and
 * prefetchSubLesson consult the same downloadHelper, and preDownloadStarted guards
 * schedulePreDownload.
 */
package app.debug.cocos

import android.app.Activity
import android.text.TextUtils
import app.core.AppContext
import app.core.util.common.DeviceInfo
import app.core.util.common.GameProcessUtil
import app.core.util.common.NetworkUtil
import i.p.q.g.g.common.RateLimiter
import app.flags.prefs.PrefsHelper
import app.log.compat.LegacyLog
import com.alvetro.niuwa.logic.network.json.LessonDetailData
import com.alvetro.niuwa.logic.network.json.Lessons
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadContext
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManager
import com.alvetro.niuwa.module.game.download.v2.NativeGameManager
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.SublessonOpeningHelper
import rx.Observable
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers

/**
 * Handles the preload for the cocos engine and its packages
 * The main idea it to fecth the lesson data and download lesson packaes of cocos games.
 * Rate Limiter is to prevent app from doing too often
 */
class CocosPreloader private constructor() {
    /**
     * Set on the first schedulePreDownload call and never cleared, so later calls on the singleton
     * do nothing.
     */
    private var preDownloadStarted = false
    private val downloadHelper = RateLimiter()

    private fun chooseStartAction(typeOneAction: () -> Unit,
    typeTwoAction: () -> Unit,
    noTypeAction: () -> Unit) {
        // Only results 0, 1 and 2 map to an action; any other value falls through and nothing
        // runs.
        when (NetworkUtil.getNetworkType(AppContext.getContext())) {
            0 -> noTypeAction()
            1 -> typeOneAction()
            2 -> typeTwoAction()
        }
    }

    private fun fetchLessonData2(lessons: Array<String>, page: Int) {
        LessonPackageManager.getInstance().fetchLessonData(lessons, page, true)
    }

    fun schedulePreDownload() {
        if (preDownloadStarted) {
            return
        }

        preDownloadStarted = true
        // After 5 seconds prefetchGame runs with a null gameId; the empty error lambda discards
        // any timer error.
        Observable.timer(5, TimeUnit.SECONDS)
                .subscribe({
                    prefetchGame(null)
                }, { })
    }

    fun killProgress() {
        NativeGameManager.INSTANCE.killProgress()
    }

    fun preloadEngine() {
        copyPresetPackage()
    }

    /**
     * 预启动 cocos 引擎，启动成功后打开 CocosBackGroundActivity
     */
    fun startCocosEngine(activity: Activity, force: Boolean) {
        // Returns early when downloadHelper.isWithinInterval(3000) is true, before any other
        // check.
        if (downloadHelper.isWithinInterval(3000)) {
            return
        }
        // With enableEnginePreStart off, the start-game broadcast is sent instead of pre-starting
        // the engine.
        if (!CocosLoadContext.INSTANCE.isEnable("enableEnginePreStart")) {
            GameProcessUtil.sendStartGameBroadcast()
            return
        }

        // Both preference checks must pass: cocos_base_package_local_version must be non-empty and
        // the per-version unzip flag must be set.
        if (TextUtils.isEmpty(PrefsHelper.getString("cocos_base_package_local_version", ""))) {
            LegacyLog.logFatal("Cocos_Second_Open", "Preset package is unziping,cocos engine cannot start or restart")
            return
        }

        if (!PrefsHelper.getBoolean("${DeviceInfo.getVersionName()}", false)) {
            LegacyLog.logFatal("Cocos_Second_Open", "Current Presetpackage do not unzip,cocos engine cannot start or restart")
            return
        }

        // CocosStartCallback opens CocosBackGroundActivity from the given activity once the engine
        // reports success.
        NativeGameManager.INSTANCE.preStartCocosEngine(force, CocosStartCallback(activity))
    }

    /**
     * 解压预置包，每个版本成功解压一次后不再执行
     */
    fun copyPresetPackage() {
        // This is true after a successful unzip for this version name; a failed unzip leaves it
        // false, so the next call tries again.
        if (PrefsHelper.getBoolean("${DeviceInfo.getVersionName()}", false)) {
            return
        }
        LegacyLog.logDebug("Cocos_New_Download", "[preUnZipAssetsGameResV2] start")
        LessonPackageManager.getInstance().copyAndUnzipPresetPackage(PresetUnzipCallback())
    }

    /**
     * 预下载 gameId
     * preload this specific gameId
     * @param gameId the game id which you want to prefetch
     */
    fun prefetchGame(gameId: String?) {
        LegacyLog.logDebug("Cocos_New_Download", "[prefetch] gameID=%s", gameId)
        LessonPackageManager.getInstance().downloadCocosPackage(gameId, PrefetchCallback(gameId))
    }

    /**
     * 预拉取程序包文件
     */
    fun prefetchLessons(lessons: Array<String>, page: Int) {
        if (lessons.isEmpty()) {
            return
        }
        // Type 1 fetches the given lessons; type 2 calls fetchLessonData with an empty array but
        // the same page; type 0 does nothing.
        chooseStartAction({
            fetchLessonData2(lessons, page)
        }, {
            fetchLessonData2(emptyArray(), page)
        }, {
            // nothing to do for this network type
        })
    }

    fun initAndPreload() {
        CocosLoadContext.INSTANCE.init()
        preloadEngine()
    }

    /**
     * 设置课程的开场动画
     */
    fun prepareVideoHeads(lesson: LessonDetailData.SubLesson, data: LessonDetailData) {
        NativeGameManager.INSTANCE.prepareVideoHead(SublessonOpeningHelper.INSTANCE.getPrimaryHeadVideoPath(lesson, data),
                SublessonOpeningHelper.INSTANCE.getSecondaryHeadVideoPath(lesson, false));
    }

    /**
     * 启动预拉取程序包
     */
    fun startPreDownloadNow() {
        startPreDownloadDelayed(0)
    }

    fun startPreDownloadDelayed(delay: Long) {
        // Calls startPreDownload after delay milliseconds; startPreDownloadNow passes 0.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe { LessonPackageManager.getInstance().startPreDownload() }
    }

    /**
     * 停止预拉取程序包
     */
    fun stopPreDownload2() {
        LessonPackageManager.getInstance().stopPreDownload()
    }

    fun prefetchSubLesson(subLesson: Lessons.SubsBean) {
        if (downloadHelper.isWithinInterval(3000)) {
            return
        }
        // A native game prefetches its resource id, which is null when resource is null; any other
        // sub-lesson stops pre-download instead.
        if (subLesson.isNativeGame()) {
            prefetchGame(subLesson.resource?._id)
        } else {
            stopPreDownload2()
        }
    }

    companion object {
        @JvmField
        val instance = CocosPreloader()

        fun getInstance() = instance
    }
}
