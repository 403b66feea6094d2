/*
 * Reopens the study flow on the next sublesson. It reads a lesson and one sublesson from the
 * intent, rebuilds them as a Lessons holding just that one sub, and wraps it in a
 * McPcSubTaskTicket at position 0. It then hands both the rebuilt and the original objects to
 * SubLessonLauncher. The screen finishes at once if either extra is missing, and otherwise from
 * the launcher's callback.
 */
package com.bravomex.lessondetail2

import android.os.Bundle
import app.lessondetail.util.SubLessonLauncher
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.niuwa.logic.network.json.LessonDetailData
import com.alvetro.niuwa.logic.network.json.Lessons
import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket
import com.bravomex.lessondetail2.databinding.StudyActivityTransitionBinding

/**
 * 小课过渡页：上一个小课学完后（StudyServiceImpl.openStudy）接着启动 param_sublesson_data 这个小课，
 * 与课程详情页点小课相同（SubLessonLauncher，先请求它要的权限），小课页打开后关闭本页。
 */
class TransitionActivity : RouterBaseActivity<StudyActivityTransitionBinding>() {

    override fun initActivityState() {
        // no-op
    }

    override fun needPortrait(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val subLesson = intent.getSerializableExtra("param_sublesson_data") as LessonDetailData.SubLesson?
        val lesson = intent.getSerializableExtra("param_lesson_data") as LessonDetailData?
        if (subLesson == null || lesson == null) {
            finish()
            return
        }
        // Only ids and types are copied; a sublesson without a resource gives a ResourceBean whose
        // id and type are null.
        val lessons = Lessons().apply {
            _id = lesson.id
            subs = mutableListOf(Lessons.SubsBean().apply {
                _id = subLesson.id
                typ = subLesson.type
                resource = Lessons.SubsBean.ResourceBean().apply {
                    _id = subLesson.resource?.id
                    typ = subLesson.resource?.type
                }
            })
        }
        // Position 0 and subs[0] both point at the single sub built above, and the red id is that
        // sub's resource id.
        val ticket = McPcSubTaskTicket.Builder().setLessons(lessons).setPosition(0)
            .setRedId(lessons.subs[0].resource._id).setType("").build()
        SubLessonLauncher.getValue(this).prepareAndLaunch(lessons._id, lessons.subs[0], subLesson, lesson, ticket, null, null) {
            finish()
        }
    }
}
