/*
 * Handles the "afterChildReportPage" call. For type "hand" or "back" it may open one follow-up
 * study page and then closes the current screen; any other type does nothing. The caller always
 * gets an empty JSON object. Which page opens depends on values in the default KvStore: today's
 * finish count, the lesson status, and whether the calendar and knowledge pages were already
 * shown.
 */
package com.alvetro.niuwa.module.game.bridge

import android.app.Activity
import com.alvetro.niuwa.module.game.NativeGameActivity
import com.bravomex.bridge.BasePlugin
import com.bravomex.bridge.context.CocosBridgeContext
import app.context2.MainThread
import app.context2.isSafeClick
import app.deeplink.DeepLinkRouter
import app.core.util.common.DateUtils
import app.kv.KvStore
import log.JLog
import org.json.JSONObject

class PageBridge : BasePlugin() {

    companion object{
        const val LESSON_COMPLETE_PAGE = "afterChildReportPage"
        const val LESSON_COMPLETE_TYPE = "type"
    }

    private fun goToNext(context: CocosBridgeContext?): JSONObject {
        val type = param.optString(LESSON_COMPLETE_TYPE)
        val result = JSONObject()
        try {
            if (type == "hand") {
                goToPage(context, "hand")
            } else if (type == "back") {
                goToPage(context, "back")
            }
        }catch (e:Exception){}
        return result
    }

    private fun goToPage(context: CocosBridgeContext?, type: String) {

        JLog.error("[cocos] childReport click type = $type")
        // When isSafeClick returns false, the method returns before any page is opened or the
        // screen is closed.
        if(!isSafeClick()){
            return
        }
        val lessonStatus =
            KvStore.getDefault().getString("lesson_status_first", "")
        // A missing count reads as -1 and the shown flags default to true, so with no stored data
        // the final else branch runs, nothing opens and the close is immediate.
        val todayFinishCount = KvStore.getDefault().getInt("todayFinishCount_first", -1)
        val totalStudyPageShowed =
            KvStore.getDefault().getBoolean("totalStudyPageShowed", true)
        val knowledgePageShowed =
            KvStore.getDefault().getBoolean("knowledgePageShowed", true)

        if (context == null) {
            return
        }

        // The 1000 ms value stays only when a page was opened, so the close is posted one second
        // after that page is started.
        var delay: Long = 1000

        // 按今日完课次数和页面展示状态决定打开的页面，无需打开时不延迟
        if (todayFinishCount == 0) {
            if (lessonStatus == "completed") {
                if (!knowledgePageShowed) {
                    DeepLinkRouter.openStudyKnowledge(context.ctx, false)
                } else {
                    delay = 0
                }

            } else {
                if (!totalStudyPageShowed) {
                    DeepLinkRouter.openStudyCalendar(context.ctx, false)
                } else if (!knowledgePageShowed) {
                    DeepLinkRouter.openStudyKnowledge(context.ctx, false)
                } else {
                    delay = 0
                }
            }
        } else if (todayFinishCount == 1) {
            if (lessonStatus == "completed") {
                // When today's lesson is not the current one and the calendar was never shown,
                // only the knowledge page may open here, and the calendar is skipped. Example:
                // count 1, completed, calendar unshown, knowledge shown, not today's lesson gives
                // no page and no delay.
                if (!isTodayLessonId() && !totalStudyPageShowed) {
                    if (!knowledgePageShowed) {
                        DeepLinkRouter.openStudyKnowledge(context.ctx, false)
                    } else {
                        delay = 0
                    }
                } else {
                    if (!totalStudyPageShowed) {
                        DeepLinkRouter.openStudyCalendar(context.ctx, false)
                    } else if (!knowledgePageShowed) {
                        DeepLinkRouter.openStudyKnowledge(context.ctx, false)
                    } else {
                        delay = 0
                    }
                }
            } else {
                if (!knowledgePageShowed) {
                    DeepLinkRouter.openStudyKnowledge(context.ctx, false)
                } else {
                    delay = 0
                }
            }
        } else {
            // Reached for any count other than 0 or 1, such as -1 or 2, so only the knowledge page
            // is ever considered.
            if (!knowledgePageShowed) {
                DeepLinkRouter.openStudyKnowledge(context.ctx, false)
            } else {
                delay = 0
            }
        }

        // "hand" finishes the activity. "back" on a NativeGameActivity calls
        // goBackWithSectionIDForOther instead of finishing, and on any other Activity it finishes.
        // A context that is not an Activity is left alone, and exceptions are swallowed.
        MainThread.postDelayed(delay) {
            try {
                if (type == "hand") {
                    val act = context.ctx
                    if (act is Activity) {
                        act.finish()
                    }
                } else if (type == "back") {
                    val activity = context.ctx
                    if (activity is Activity) {
                        if (activity is NativeGameActivity) {
                            JLog.error("flutter back 调用了goBackWithSectionIDForOther")
                            activity.goBackWithSectionIDForOther()
                        } else {
                            activity.finish()
                        }
                    }
                }

            } catch (e: Exception) {

            }
        }
    }

    private fun isTodayLessonId(): Boolean {
        //今天日期
        val todayFormat = DateUtils.today()
        //最近的课程id
        val lastLessonId = KvStore.getDefault().getString("lesson_today_complete_lesson_id", "") ?: ""
        //本次的课程id
        val curLessonId = KvStore.getDefault().getString("lesson_current_id", "defaultId") ?: "defaultId"

        // A substring test: true only when the stored last-completed id contains both today's
        // DateUtils.today() text and the current lesson id, which falls back to "defaultId" when
        // unset.
        return lastLessonId.contains(todayFormat) && lastLessonId.contains(curLessonId)
    }

    override fun call(context: CocosBridgeContext?):JSONObject?{
        when(action){
            LESSON_COMPLETE_PAGE ->{
                return goToNext(context)
            }
        }
        return super.call(context)
    }
}
