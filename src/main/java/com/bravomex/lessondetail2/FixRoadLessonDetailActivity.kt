/*
 * The two ids are the activity's only state. Both start from the intent, fall back to empty
 * strings, and can be replaced by the fragment through LessonIdCallback, after which restarts
 * reload the replaced current id. The view model gets the next id before the first load starts.
 */
package com.bravomex.lessondetail2

import android.os.Bundle
import androidx.activity.viewModels
import app.core.util.LessonConstants
import app.lessondetail.opening.LessonIdCallback
import com.alvetro.common.view.RouterBaseActivity
import com.bravomex.lessondetail2.databinding.ActivityLessonDetailBinding
import com.bravomex.lessondetail2.fragment.FixRoadLessonDetailFragment
import lessondetail.viewmodel.LessonDetailViewModel

/**
 * 课程详情页（/study/lesson/detail）：承载 FixRoadLessonDetailFragment，按 id 加载课程详情，
 * nextId 记为下一次加载后需预下载的课程；从小课返回时重新加载。
 */
class FixRoadLessonDetailActivity : RouterBaseActivity<ActivityLessonDetailBinding>(), LessonIdCallback {

    private val viewModel by viewModels<LessonDetailViewModel>()

    /**
     * Never null: a missing extra or a null id from the callback becomes an empty string.
     */
    var currentLessonId: String = ""
        private set
    var nextLessonId: String = ""
        private set

    override fun initActivityState() {
        // no-op
    }

    override fun needPortrait(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentLessonId = intent.getStringExtra("id").orEmpty()
        nextLessonId = intent.getStringExtra("nextId").orEmpty()
        // Only on a fresh start. After recreation the fragment manager restores the fragment under
        // its TAG, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(
                FixRoadLessonDetailFragment.newInstance(intent.getStringExtra(LessonConstants.whereKey), currentLessonId),
                binding.root.id, FixRoadLessonDetailFragment.TAG
            )
        }
        viewModel.collectPendingIds(nextLessonId, null)
        viewModel.loadLessonDetail(currentLessonId)
    }

    override fun onRestart() {
        super.onRestart()
        // 从小课返回：进度已在服务端，重新加载（完课判断依赖这次加载）
        viewModel.loadLessonDetail(currentLessonId)
    }

    override fun setCurrentLessonId(lessonId: String?) {
        currentLessonId = lessonId.orEmpty()
    }

    /**
     * Only the field changes; the view model is not given the new id.
     */
    override fun setNextLessonId(lessonId: String?) {
        nextLessonId = lessonId.orEmpty()
    }
}
