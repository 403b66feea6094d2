/*
 * Reads the sublesson and its lesson from serializable intent extras. On a fresh start with both
 * present, it builds the opening fragment, passes both as its arguments and starts preparing its
 * video before the fragment is added.
 */
package com.bravomex.lessondetail2

import android.os.Bundle
import app.lessondetail.opening.FixOpeningFragment
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.niuwa.logic.network.json.LessonDetailData
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.SublessonOpeningFragment
import com.bravomex.lessondetail2.databinding.ActivitySublessonOpeningBinding

/**
 * 小课片头页：播放 param_sublesson_data 的片头视频，播完后由 FixOpeningFragment 启动该小课并关闭本页。
 */
class SublessonOpeningActivity : RouterBaseActivity<ActivitySublessonOpeningBinding>() {

    override fun initActivityState() {
        // no-op
    }

    override fun needPortrait(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra casts to null, and if either value is null no fragment is added.
        val subLesson = intent.getSerializableExtra("param_sublesson_data") as LessonDetailData.SubLesson?
        val lesson = intent.getSerializableExtra("param_lesson_data") as LessonDetailData?
        if (savedInstanceState == null && subLesson != null && lesson != null) {
            // Skipped after recreation, when the fragment manager restores the existing fragment.
            val fragment = FixOpeningFragment()
            SublessonOpeningFragment.setArguments(fragment, subLesson, lesson)
            fragment.prepareVideoAsync()
            replaceFragment(fragment, binding.root.id, "FixOpeningFragment")
        }
    }
}
