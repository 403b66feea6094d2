package com.bravomex.lessondetail2.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.content.IntentFilter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.common.widget.SuperView
import com.alvetro.niuwa.logic.network.json.LessonDetailData
import com.alvetro.niuwa.logic.network.json.Lessons
import com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper
import com.alvetro.niuwa.module.mcphonics.detail.CourseFinishReceiver
import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket
import com.bravomex.lessondetail2.R
import app.lessondetail.guide.RoadGuideDialog
import app.lessondetail.opening.LessonIdCallback as OnSwitchLessonListener
import lesson.detail.adapter.LessonDetailAdapter
import com.bravomex.lessondetail2.bean.SkipCourseResponse
import com.bravomex.lessondetail2.databinding.FragmentLessonDetailBinding
import app.lessondetail.util.BusinessTracker
import app.lessondetail.util.ImagePreloader
import app.lessondetail.util.SubLessonLauncher
import app.lessondetail.util.SubjectThemeStore
import lessondetail.viewmodel.LessonDetailViewModel
import com.bravomex.media.MediaAudioRes
import com.bravomex.widget.button.JButtonView
import app.analytics.Analytics
import app.common.event.Resource
import app.childlock.gate.UnlockGate
import app.base.ui.BaseVbFragment
import app.context2.isSafeClick
import app.context2.setOnSafeClickListener
import app.kv.KvStore
import app.core.util.LessonConstants
import app.core.util.common.DeviceInfo
import app.core.util.common.StringUtils
import i.p.q.g.g.common.RateLimiter
import app.debug.cocos.CocosPreloader
import app.login.AccountManager
import app.event.EventBus
import app.event.model.TicketEvent
import app.deeplink.DeepLinkRouter
import app.lang.audio.AudioPlayer
import app.log.compat.LegacyLog
import app.report2.LogDispatcher
import ui.toast.CustomToast
import app.dialog2.DialogController
import rx.Subscription

class FixRoadLessonDetailFragment : BaseVbFragment<FragmentLessonDetailBinding>() {

    companion object Factory {
        val TAG = FixRoadLessonDetailFragment::class.java.simpleName

        fun newInstance(where: String?, lessonId: String) =
            FixRoadLessonDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(LessonConstants.whereKey, where)
                    putString("lesson_id", lessonId)
                }
            }
    }

    private var adapter: LessonDetailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var finishReceiver: CourseFinishReceiver? = null
    private var lessonDetail: LessonDetailData? = null
    private var initialized = false
    private var notchHeight = 0
    private var currentIndex = 0
    private var subscription: Subscription? = null
    private var lessonId = ""

    private val viewModel: LessonDetailViewModel by activityViewModels()

    private var currentLessonId = ""
    private var lessonStatus = ""
    private val clickThrottle = RateLimiter()

    // 首次进入 lessonDetail 页面时的上次完成任务状态
    private var firstStatusPending = true

    private class SpacingDecoration(
        private val edgeSpacing: Int,
        private val itemSpacing: Int,
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            when {
                position == 0 -> outRect.left = edgeSpacing
                position == parent.adapter?.itemCount?.minus(1) -> {
                    outRect.left = itemSpacing
                    outRect.right = edgeSpacing
                }

                else -> outRect.left = itemSpacing
            }
        }
    }

    override fun initView() {
        applyNotchMargin()
        setupRecycler()

        observeViewModel()
        initViews()
        registerReceivers()

        saveLessonState()
    }


    private fun onLessonLoaded(c: Resource<LessonDetailData?>?) {
        val data = c?.data ?: return
        updateBabyReportVisibility(data)
        updateSkipButton(data)

        view?.findViewById<SuperView>(R.id.sv_lesson_detail_state)?.hideStateViews()
        view?.findViewById<RecyclerView>(R.id.recycler)?.visibility = View.VISIBLE

        BusinessTracker.trackBusinessLine(data.subject)
        bindLessonDetail(data)

        // 当前lesson_status
        if (StringUtils.isEmpty(lessonStatus)) {
            lessonStatus = data.status
        }
        saveLessonState(data.status, data.todayFinishCount, data.totalStudyPageShowed, data.knowledgePageShowed, false)

        if (!initialized) {

            viewModel.trackLessonView(currentLessonId, lessonDetail)

            initialized = true
        }

        // 完课一次吧
        if (data.isLessonComplete() && lessonStatus != LessonDetailData.Status.COMPLETED.status) {
            viewModel.saveTodayCompleteLessonId(currentLessonId)
            viewModel.trackLessonComplete(currentLessonId, data)

            view!!.findViewById<RecyclerView>(R.id.recycler).smoothScrollBy(0, 0)

            //直接打开宝宝学习报告
            val baby = data.babyReport

            if (baby != null) {
                startSubLesson(baby)
            }
            lessonStatus = LessonDetailData.Status.COMPLETED.status
            // 5s后开启预下载
            CocosPreloader.getInstance().startPreDownloadDelayed(5000)
        }

        if (arguments?.getString(LessonConstants.whereKey) == LessonConstants.registerKey.toString()) {
            showGuideIfNeeded(data)
        }
    }

    private fun onSkipResult(resp: BaseNetResp<SkipCourseResponse?>) {
        if (resp.code == 0) {
            val nextLessonId = resp.data?.nextLessonId
            if (nextLessonId.isNullOrEmpty()) {
                CustomToast(requireContext()).apply {
                    configure(getString(R.string.coursedetail_page_toast_cant_skip))
                    show()
                }
                view!!.findViewById<SuperView>(R.id.sv_lesson_detail_state).hideStateViews()
                return
            }
            Analytics.trackEvent("lesson_skip_success", mutableMapOf("lesson_id" to lessonId))
            setLessonId(resp.data?.nextLessonId ?: "")
            viewModel.collectPendingIds(resp.data?.nextLessonId, resp.data?.nextTwoLessonId)
            if (activity is OnSwitchLessonListener) {
                (activity as OnSwitchLessonListener).setCurrentLessonId(resp.data?.nextLessonId)
                (activity as OnSwitchLessonListener).setNextLessonId(resp.data?.nextTwoLessonId)
            }
            // 此处更新数据
            viewModel.loadLessonDetail(resp.data?.nextLessonId ?: "")
        } else {
            view!!.findViewById<SuperView>(R.id.sv_lesson_detail_state).hideStateViews()
            CustomToast(requireContext()).apply {
                configure(resp.msg ?: "")
                show()
            }
        }
    }

    fun saveLessonState(status: String? = "", todayFinishCount: Int = -1, totalStudyPageShowed: Boolean = true, knowledgePageShowed: Boolean = true, isNeedFirst: Boolean = true) {
        if (firstStatusPending) {
            KvStore.getDefault().putString("lesson_status_first", status)
            KvStore.getDefault().putInt("todayFinishCount_first", todayFinishCount)
        }
        if (!isNeedFirst && firstStatusPending) {
            firstStatusPending = false
        }
        KvStore.getDefault().putBoolean("totalStudyPageShowed", totalStudyPageShowed)
        KvStore.getDefault().putBoolean("knowledgePageShowed", knowledgePageShowed)

        KvStore.getDefault().putString("lesson_current_id", lessonId)
    }

    /**
     * 设置当前课程id
     */
    private fun setLessonId(id: String) {
        lessonId = id
        if (activity is OnSwitchLessonListener) {
            (activity as OnSwitchLessonListener).setCurrentLessonId(id)
        }
    }

    /**
     * 此处判断了 roadguidedialog是否被引导过，如果没展示过才展示.
     */
    fun showGuideIfNeeded(data: LessonDetailData) {
        val haveShowKey = "sublesson_guide_is_show_${AccountManager.getInstance().userId}"
        val haveShow = KvStore.getDefault().getBoolean(haveShowKey, false)
        if (haveShow) {
            return
        }

        activity?.supportFragmentManager?.let {
            view!!.findViewById<RecyclerView>(R.id.recycler).post {
                showSubLessonGuide(data, it, haveShowKey)
            }
        }
    }

    private fun showSubLessonGuide(data: LessonDetailData, supportFragmentManager: FragmentManager, haveShowKey: String) {
        if (view!!.findViewById<RecyclerView>(R.id.recycler).childCount <= 1) {
            return
        }
        // 先只看下第二门吧.
        val second = view!!.findViewById<RecyclerView>(R.id.recycler).getChildAt(1) ?: return
        val sub = data.subLessons?.first()
        sub?.left = second.left
        val dialog = RoadGuideDialog.Companion.newInstance(sub)
        dialog?.listener = object : RoadGuideDialog.SubLessonListener {
            override fun onSubLessonSelected(subLesson: LessonDetailData.SubLesson?) {
                dialog?.dismiss()
                subLesson?.let { adapter?.let { it1 -> onSubLessonClick(it1, it) } }
            }
        }
        dialog?.show(supportFragmentManager)
        AudioPlayer.getInstance().playResource(requireContext(), MediaAudioRes.SubLessonGuide)
        KvStore.getDefault().putBoolean(haveShowKey, true)
    }

    fun showSkipDialog() {
        DialogController.Builder(requireActivity())
            .apply {
                setButton(
                    getString(R.string.coursedetail_page_text_skip_warm_tips), R.color.BrandGrey
                )
                setTitleAndId(
                    getString(R.string.coursedetail_page_text_skip_explain), R.color.BrandGrey
                )
                setLayout(R.drawable.icon_lesson_popup_header_box)
                setPositive(getString(R.string.coursedetail_page_btn_skip_confirm)) { dialog ->
                    if (this@FixRoadLessonDetailFragment.isSafeClick()) {
                        val gate = UnlockGate(1)
                        gate.setSource("lesson_detail")
                        gate.setRequestCode(-1)
                        gate.showUnlock(requireActivity().supportFragmentManager) { pass ->
                            if (pass) {
                                viewModel.skipCourse(lessonId)
                            }
                        }
                        dialog.dismiss()
                    }
                }
                setNegative(getString(R.string.coursedetail_page_btn_skip_later)) { dialog ->
                    if (this@FixRoadLessonDetailFragment.isSafeClick() && dialog != null) {
                        dialog.dismiss()
                    }
                }
                setCallback { dialog ->
                    if (this@FixRoadLessonDetailFragment.isSafeClick() && dialog != null) {
                        dialog.dismiss()
                    }
                }
                setCancelable(false)
            }
            .build()
    }

    private fun initViews() {
        view!!.findViewById<ImageView>(R.id.lesson_back).setOnClickListener {
            activity?.finish()
        }
        binding?.babyReportView?.setOnSafeClickListener {
            lessonDetail?.babyReport?.let {
                startSubLesson(it)
            }
        }
    }

    fun startSubLesson(lesson: LessonDetailData.SubLesson) {
        val m = lessonDetail ?: return
        val lesson2 = Lessons().apply {
            _id = m.id
            subs = mutableListOf()
            subs.add(Lessons.SubsBean().apply {
                this._id = lesson.id
                this.typ = lesson.type
                resource = Lessons.SubsBean.ResourceBean().apply {
                    _id = lesson.resource!!.id
                    typ = lesson.resource!!.type
                }
            })
        }
        val ticket = McPcSubTaskTicket.Builder().setLessons(lesson2).setPosition(0).setRedId(lesson2.subs[0].resource._id).setType("").build()
        activity?.let {
            SubLessonLauncher.getValue(it).prepareAndLaunch(lesson2._id, lesson2.subs[0], lesson, m, ticket, null, {
                if (!lesson.isNativeGameSub()) {
                    viewModel.trackSubLessonView(lesson)
                }
            }, {})
        }
    }

    fun unregisterReceivers() {
        try {
            activity?.unregisterReceiver(finishReceiver)
            subscription?.unsubscribe()
        } catch (e: Exception) {
            LogDispatcher.logThrowable(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("lesson_id", "")?.let {
            lessonId = it
        }
    }

    override fun onDestroy() {
        AudioPlayer.getInstance().stop()
        unregisterReceivers()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        SubVideoHeaderReousrceHelper.getSubVideoHeaderReousrce(lessonId)
    }

    override fun onStop() {
        super.onStop()
        AudioPlayer.getInstance().stop()
    }


    // region 公共可偏动作 region

    fun onSubLessonClick(b: LessonDetailAdapter, lesson: LessonDetailData.SubLesson) {
        if (clickThrottle.isWithinInterval(1000)) return
        viewModel.trackSubLessonClick(lesson)
        when {
            lesson.isSubLessonLocked() -> {
                // 定位到可用的前一个小课.
                scrollToSubLesson(b.absentPosition)
                AudioPlayer.getInstance().playResource(b.context, MediaAudioRes.LessonLearn)
            }
            else -> {
                hideGuideHand()
                startSubLesson(lesson)
            }
        }
    }

    fun hideGuideHand() {
        view!!.findViewById<LottieAnimationView>(R.id.guide_hand_lt).apply {
            cancelAnimation()
            visibility = View.INVISIBLE
        }
    }

    fun getCurrentIndex(): Int {
        return adapter?.absentPosition ?: 0
    }
    // endregion

    // region 私有可偏方法 region

    private fun applyNotchMargin() {
        notchHeight = KvStore.getDefault().getInt("KEY_NOTCH_HEIGHT", 0)
        if (notchHeight <= 0) notchHeight = 0
        (view?.findViewById<ImageView>(R.id.lesson_back)?.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart += notchHeight
        }
    }

    private fun setupRecycler() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view?.findViewById<RecyclerView>(R.id.recycler)?.layoutManager = layoutManager

        adapter = context?.let {
            LessonDetailAdapter(it).apply {
                setClickListener(object : LessonDetailAdapter.LessonClickListener {
                    // 逻辑都在 fragment 里了.

                    override fun onSubLessonClick(subLesson: LessonDetailData.SubLesson) {
                        this@FixRoadLessonDetailFragment.onSubLessonClick(this@apply, subLesson)
                    }

                    override fun onReportClick(url: String?) {
                        if (clickThrottle.isWithinInterval(1000)) return
                        if (!StringUtils.isEmpty(url)) {
                            requestSkip()
                            url?.let {
                                LegacyLog.logWarning(TAG, it)
                                val bundle = HashMap<String, String>()
                                bundle["KEY_IS_LESSON_REPORT"] = "true"
                                bundle["LESSON_ID"] = currentLessonId
                                bundle["KEY_GO_BACK_SOURCE"] = "homeStudy"
                                DeepLinkRouter.openUrlWithParams(context, it, bundle)
                            }
                        }
                    }
                })
            }
        }
        view?.findViewById<RecyclerView>(R.id.recycler)?.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.lessonDetail.observe(viewLifecycleOwner) { c ->
            onLessonLoaded(c)
        }

        viewModel.skipCourse.observe(viewLifecycleOwner) {
            onSkipResult(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            onLoadingState(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // 在 onLessonLoaded 里有重置的处理了
            onEmptyState(it)
        }
        view?.findViewById<SuperView>(R.id.sv_lesson_detail_state)?.setOnErrorClickListener {
            retryLoad()
        }
    }

    private fun onEmptyState(it: Resource<*>?) {
        view?.findViewById<SuperView>(R.id.sv_lesson_detail_state)?.showLoading()
    }

    private fun onLoadingState(it: Resource<*>?) {
        hideGuideHand()
        view?.findViewById<RecyclerView>(R.id.recycler)?.visibility = View.GONE
        view?.findViewById<SuperView>(R.id.sv_lesson_detail_state)?.showError()
    }

    fun retryLoad() {
        viewModel.loadLessonDetail(lessonId)
    }

    private fun loadLessonBackground(subject: String?, backgroundUrl: String?) {
        val backgroundUrlBefore = SubjectThemeStore.getSubjectTheme(subject)
        if (backgroundUrl.isNullOrEmpty() || backgroundUrlBefore.isNullOrEmpty()) {
            ImagePreloader.preloadImage(context, backgroundUrl) { success ->
                if (success) {
                    SubjectThemeStore.saveSubjectTheme(subject, backgroundUrl)
                    ImagePreloader.loadImage(context, view?.findViewById<ImageView>(R.id.lesson_bg), backgroundUrl)
                }
            }
        } else {
            // 如果之前已缓存成功，直接加载
            if (backgroundUrlBefore == backgroundUrl) {
                ImagePreloader.loadImage(context, view?.findViewById<ImageView>(R.id.lesson_bg), backgroundUrlBefore)
            } else {
                // 1. 先加载本地缓存图片
                ImagePreloader.loadImage(context, view?.findViewById<ImageView>(R.id.lesson_bg), backgroundUrlBefore)
                // 2. 后台预下载新图片
                ImagePreloader.preloadImage(context, backgroundUrl) { success ->
                    if (success) {
                        // 3. 下载完成后更新缓存并加载
                        SubjectThemeStore.saveSubjectTheme(subject, backgroundUrl)
                        ImagePreloader.loadImage(context, view?.findViewById<ImageView>(R.id.lesson_bg), backgroundUrl)
                    }
                }
            }
        }
    }

    private fun updateSkipButton(data: LessonDetailData?) {
        binding?.skipCourseButton?.visibility = if (data?.skip == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding?.skipCourseButton?.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                if (!isSafeClick()) return
                if (data!!.lastLessonOfWeek) {
                    showSkipDialog()
                    AudioPlayer.getInstance().playResource(context, MediaAudioRes.LessonSkip)
                    Analytics.trackEvent("lesson_skip_dialog", mutableMapOf("lesson_id" to lessonId))
                } else {
                    viewModel.skipCourse(lessonId)
                }
                Analytics.trackEvent("lesson_skip_btn_click", mutableMapOf("lesson_id" to lessonId))
            }
        })
    }

    private fun updateBabyReportVisibility(data: LessonDetailData?) {
        val babyReport = data?.babyReport
        val hasBabyReport = babyReport != null
        binding?.babyReportView?.visibility = if (hasBabyReport) View.VISIBLE else View.INVISIBLE
    }

    private fun bindLessonDetail(m: LessonDetailData) {
        lessonDetail = m
        currentLessonId = "${m.id}"
        adapter?.setData(m)
        if (view!!.findViewById<RecyclerView>(R.id.recycler).itemDecorationCount > 0) {
            view!!.findViewById<RecyclerView>(R.id.recycler).removeItemDecorationAt(0)
        }
        // 出来一个首项目的 paddingStart.
        view!!.findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            SpacingDecoration(
                edgeSpacing = (resources.getDimension(R.dimen.ui_qb_px_47)).toInt() + notchHeight,
                itemSpacing = (resources.getDimension(R.dimen.ui_qb_px_8)).toInt()
            )
        )
        loadLessonBackground(m.subject, m.backgroundImage)

        val index = getCurrentIndex()
        if (index != currentIndex) {
            currentIndex = index
            scrollToSubLesson(index)
        }
    }

    // 注册 广播 与 eventbus 监听
    fun registerReceivers() {
        finishReceiver = CourseFinishReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_SEND_PROGRESS_FAIL")
        intentFilter.addAction("ACTION_COURSE_FINISH")
        activity?.registerReceiver(finishReceiver, intentFilter)
        subscription = EventBus.getInstance().observe(TicketEvent::class.java).subscribe(
            { event -> onMcPcEvent(event) }, { e ->
                onEventError(e)
            }
        )
    }

    fun onMcPcEvent(event: TicketEvent) {
        if (event.index == 4131) {
            viewModel.trackSubLessonComplete(event.ticket, lessonDetail)
        }
    }

    fun onEventError(e: Throwable) {
        LegacyLog.logException(TAG, "error", e)
    }

    private fun requestSkip() {
        hideGuideHand()
        viewModel.trackReportClick(currentLessonId)
    }

    private fun scrollToSubLesson(index: Int) {
        if (index == 0) return
        // 1. 获取当前可见范围
        val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager!!.findLastVisibleItemPosition()
        var diff = 0
        var position = index
        // 2. 如果目标在可视范围左侧
        if (index < firstVisibleItemPosition) {
            diff = index - firstVisibleItemPosition
            position = firstVisibleItemPosition
        } else if (index > lastVisibleItemPosition) {
            // 3. 如果目标在可视范围右侧
            diff = index - lastVisibleItemPosition
            position = lastVisibleItemPosition
        }
        val targetView = layoutManager!!.findViewByPosition(position) ?: return
        // 3. 计算目标view中心和屏幕中心的距离差
        val targetViewHolder = targetView.findViewById<View>(R.id.sub_lesson_container) ?: return
        val location = IntArray(2) { 0 }

        targetViewHolder.getLocationInWindow(location)
        val window = minOf(DeviceInfo.getDisplayWidth(), DeviceInfo.getDisplayHeight())
        val spacingSize = resources.getDimension(R.dimen.ui_qb_px_16)
        val offset = (diff * (targetViewHolder.width + spacingSize)) + location[0] + targetViewHolder.width / 2f - window / 2f
        view?.findViewById<RecyclerView>(R.id.recycler)?.smoothScrollBy(offset.toInt(), 0)
    }
    // endregion
}
