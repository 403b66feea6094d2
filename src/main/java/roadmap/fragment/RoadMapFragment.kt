/*
 * Shows a horizontal road map of lessons. It centres the current item, moves two side views as
 * that item scrolls toward either edge, and opens guide, sign-up, unfinished-course and
 * notification dialogs. Start-up data arrives through the arguments, which onCreate reads, or
 * through updateArguments. onResume asks RoadMapViewModel to load, and both that data and the
 * loaded results go through bindRoadMapData, which refreshes the adapter and records
 * currentPosition. That method also handles the one-time initial scroll and the guide check. The
 * scroll listener, the guide animation and the side-view buttons all depend on currentPosition,
 * centerOffset and the layout fields set by initViews.
 */
package roadmap.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.event.Resource
import app.base.ui.BaseVbFragment
import app.core.util.LessonConstants
import app.core.util.common.DeviceInfo
import app.kv.KvStore
import app.lang.audio.AudioPlayer
import app.log.compat.LegacyLog
import app.login.AccountManager
import app.road.anim.RoadHintAnimator
import app.road.map.RoadMapAdapter
import app.road.permission.MainRoadGuideDialog
import app.road.permission.NotificationPermissionDialog
import app.road.permission.RoadUnitGuideDialog
import app.road.permission.UncompletedCourseGuideDialog
import com.bravomex.media.MediaAudioRes
import com.bravomex.road.R
import com.bravomex.road.bean.MainRoadMapData
import com.bravomex.road.bean.RoadGuideData
import com.bravomex.road.databinding.FragmentRoadMapBinding
import com.bravomex.road.view.AdjustLinearLayoutManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import road.ui.RoadMapLevelViewModel
import road.ui.RoadMapViewModel

class RoadMapFragment : BaseVbFragment<FragmentRoadMapBinding>() {
    private var level: String = ""
    private var subject: String = ""
    /**
     * Passed to the adapter when it is built. It turns on the guide flow when it equals
     * registerKey and allows the notification dialog when it equals FORM_OTHER_ENTER_ROADMAP.
     */
    private var enterSource: String = LessonConstants.FORM_OTHER_ENTER_ROADMAP
    /**
     * Copied from adapter.currentType on every bind and then placed into the RoadGuideData sent to
     * the guide dialog.
     */
    private var adapterSource: String? = null
    /**
     * Holds the most recently bound data. While it is non-null, the first resume skips loading and
     * a load error rebinds it instead of showing the error state.
     */
    private var roadMapData: MainRoadMapData? = null
    private var roadLevelId: String? = null
    /**
     * Comes from the activity scope, so the switch, popup and purchase LiveData posted here reach
     * anything else in the activity that uses this model.
     */
    private lateinit var mainRoadModel: RoadMapLevelViewModel
    private lateinit var lessonModel: RoadMapViewModel
    /**
     * The same instance is set on rvRoadMap. It is reused by the guide animation and by the
     * scroll-back buttons.
     */
    private lateinit var layoutManager: AdjustLinearLayoutManager
    private var adapter: RoadMapAdapter? = null

    /**
     * 是否已经resume
     */
    private var hasResumed = false

    /**
     * 引导时的滑动动画
     */
    private var scrollAnimator: ValueAnimator? = null

    /**
     * 是否需要滑动到初始位置, 只有第一次初始化数据是需要
     */
    private var needsInitialScroll = true
    /**
     * Kept in a field so the guide's click listener can dismiss the dialog after it opens the
     * sign-up dialog.
     */
    private var guideDialog: RoadUnitGuideDialog? = null

    /**
     * 屏幕宽度
     */
    private var screenWidth = 0

    /**
     * 列表Item宽度
     */
    private var itemWidth = 0

    /**
     * 列表Item间隔
     */
    private var itemMargin = 0

    /**
     * 中间居中的偏移量
     */
    private var centerOffset = 0

    /**
     * 当前进度
     */
    private var currentPosition = 0

    /**
     * 当前位置是否可以滑动
     */
    private var canScrollToLast = false

    /**
     * 向左滑动的偏移量
     */
    private var leftScrollOffset = 0

    /**
     * 向右滑动的偏移量
     */
    private var rightScrollOffset = 0

    /**
     * Called from onCreate, so roadMapData is in place before initView binds it and before the
     * first onResume decides whether to load.
     */
    private fun readArguments() {
        arguments?.let {
            level = it.getString(ARG_LEVEL) ?: ""
            subject = it.getString(ARG_SUBJECT) ?: ""
            // The default applies only when the key is absent; newInstance writes a null where as
            // FORM_OTHER_ENTER_ROADMAP.
            enterSource = it.getString(ARG_WHERE, LessonConstants.FORM_OTHER_ENTER_ROADMAP)
            // If the key is missing the value is null, and the first resume then loads from the
            // view model.
            roadMapData = it.getSerializable(ARG_DATA) as MainRoadMapData?
            if (roadMapData != null) {
                // If data arrived, the state goes back to a fresh start: the first resume will not
                // reload, the first bind will centre the current item, and the side-view offsets
                // start from zero.
                hasResumed = false
                needsInitialScroll = true
                leftScrollOffset = 0
                rightScrollOffset = 0
            }
        }
    }

    private fun setupRecyclerView() {
        // Items are laid out left to right, so dx in onScrolled is the horizontal movement that
        // drives both side views.
        layoutManager = AdjustLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvRoadMap.layoutManager = layoutManager
        // The adapter receives enterSource as it stands at this moment.
        adapter = RoadMapAdapter(activity ?: requireContext(), enterSource)
        binding.rvRoadMap.adapter = adapter
        // 监听左右列表滑动动画
        binding.rvRoadMap.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Does nothing until a bind finds a current item (canScrollToLast). For the left view:
            // while the current item is the first visible one, dx adds up in leftScrollOffset, and
            // the ratio goes to the left view. For example, with itemWidth 200 and 100 px of
            // scroll, the ratio is 0.5. Once the current item has scrolled off to the left, the
            // progress is pinned at 1 and the offset is set to itemWidth, so scrolling back
            // continues from full. When the current item sits further right, the progress is 0.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!canScrollToLast) {
                    return
                }
                var firstVisibleItemPosition = 0
                var lastVisibleItemPosition = 0
                // If there is no layout manager, both positions stay 0.
                if (binding.rvRoadMap.layoutManager != null) {
                    firstVisibleItemPosition =
                        (binding.rvRoadMap.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    lastVisibleItemPosition =
                        (binding.rvRoadMap.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }

                if (firstVisibleItemPosition == currentPosition) {
                    // A negative offset left by an earlier event is set back to 0 before this
                    // event's dx is added.
                    if (leftScrollOffset < 0) {
                        leftScrollOffset = 0
                    }
                    leftScrollOffset += dx
                    setLeftAnimalProgress(leftScrollOffset.toFloat() / itemWidth)
                } else if (firstVisibleItemPosition < currentPosition) {
                    leftScrollOffset = 0
                    setLeftAnimalProgress(0f)
                } else if (firstVisibleItemPosition > currentPosition) {
                    if (itemWidth > 0) {
                        leftScrollOffset = itemWidth
                    }
                    setLeftAnimalProgress(1f)
                }
                // The right view mirrors the left one. Here dx is subtracted, because scrolling
                // toward earlier items (negative dx) pushes the current item toward the right
                // edge.
                if (lastVisibleItemPosition == currentPosition) {
                    if (rightScrollOffset < 0) {
                        rightScrollOffset = 0
                    }
                    rightScrollOffset -= dx
                    setRightAnimalProgress(rightScrollOffset.toFloat() / itemWidth)
                } else if (lastVisibleItemPosition > currentPosition) {
                    rightScrollOffset = 0
                    setRightAnimalProgress(0f)
                } else if (lastVisibleItemPosition < currentPosition) {
                    if (itemWidth > 0) {
                        rightScrollOffset = itemWidth
                    }
                    setRightAnimalProgress(1f)
                }
                // The hint animation runs only while the current item lies within the visible
                // range, and it stops once the item scrolls out.
                val inVisible = currentPosition in firstVisibleItemPosition..lastVisibleItemPosition
                if (inVisible) {
                    RoadHintAnimator.getInstance().startIfIdle()
                } else {
                    RoadHintAnimator.getInstance().stopAnimators()
                }
            }
        })
    }

    /**
     * Must run before initData, because bindRoadMapData calls lessonModel. The observers are tied
     * to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun bindViewModels() {
        mainRoadModel = ViewModelProviders.of(requireActivity()).get(RoadMapLevelViewModel::class.java)
        lessonModel = ViewModelProviders.of(this).get(RoadMapViewModel::class.java)
        lessonModel.roadMapLiveData.observe(viewLifecycleOwner, ::onRoadMapLoaded)
        lessonModel.errorLiveData.observe(viewLifecycleOwner, ::onRoadMapError)
        binding.stateView.setOnErrorClickListener { retryLoadLessons() }
        binding.leftAnimalView.setOnTopClick { scrollLeftToTop() }
        binding.rightAnimalView.setOnTopClick { scrollRightToTop() }
    }

    /**
     * 处理注册后的引导
     */
    private fun manageGuideDialog() {
        // Runs on GlobalScope after a 100 ms delay. It reads the adapter and the layout fields off
        // the main thread, then posts the dialog and the purchase-state update back through
        // runOnUiThread. If the activity is gone, nothing is posted.
        GlobalScope.launch {
            try {
                delay(100)
                if (!TextUtils.isEmpty(enterSource) && enterSource == LessonConstants.registerKey) {
                    val lesson = adapter?.currentItem?.lesson
                    // 默认偏移
                    var defaultOffset = centerOffset
                    // 最后一页的偏移量
                    val totalSize = adapter?.itemCount ?: 0
                    // When the current item is among the last three, defaultOffset can grow to
                    // leave room for the items after it. For example, with screenWidth 1080,
                    // itemMargin 80, itemWidth 200 and centerOffset 440, and 20 items: current 19
                    // gives 1080-80-0 = 1000, and current 17 gives 1080-80-400 = 600. Both exceed
                    // 440, so they replace it.
                    if (currentPosition >= totalSize - 3) {
                        val lastSeekLengthOffset =
                            screenWidth - itemMargin - (totalSize - 1 - currentPosition) * itemWidth
                        if (lastSeekLengthOffset > centerOffset) {
                            defaultOffset = lastSeekLengthOffset
                        }
                    }
                    // 当选中位置不超过5时，取contentHeight与计算出来的偏移比较
                    if ((adapter?.currentIndex ?: 0) <= 5) {
                        // A missing adapter falls back to defaultOffset itself, which leaves the
                        // offset unchanged.
                        val contentHeight = adapter?.contentHeight ?: defaultOffset
                        if (contentHeight < defaultOffset) {
                            defaultOffset = contentHeight
                        }
                    }
                    activity?.runOnUiThread {
                        showGuideDialog(
                            RoadGuideData(
                                defaultOffset,
                                lesson,
                                adapter?.lessonIds,
                                adapterSource
                            )
                        )
                    }
                }
                // This runs whether or not the registration guide branch ran.
                activity?.runOnUiThread {
                    mainRoadModel.purchaseStateLiveData.value = Resource(true)
                }
            } catch (e: Exception) {
                LegacyLog.logDebug("RoadMapFragment", "addListenerError=", e.message)
            }
        }
    }

    /**
     * The order matters: initViews sets the widths and centerOffset, bindViewModels creates
     * lessonModel, and setupRecyclerView creates the adapter. All of these must exist before
     * initData binds.
     */
    override fun initView() {
        initViews()
        bindViewModels()
        setupRecyclerView()
        initData()
    }

    /**
     * Binds only the data passed through the arguments. With none, it does nothing and onResume
     * loads instead.
     */
    fun initData() {
        roadMapData?.let { data ->
            val levelId = data.roadmap?.levelId
            bindRoadMapData(
                binding.rvRoadMap,
                roadMapData,
                false
            )
        }
    }

    fun initViews() {
        binding.leftAnimalView.setAnimal(0f)
        binding.rightAnimalView.setAnimal(0f)
        binding.stateView.hideStateViews()

        // 适配：刘海屏
        val notchHeight = KvStore.getDefault().getInt("KEY_NOTCH_HEIGHT", 0)
        if (notchHeight > 0) {
            val width =
                notchHeight + resources.getDimension(R.dimen.ui_qb_px_87).toInt()
            val height =
                resources.getDimension(R.dimen.ui_qb_px_260).toInt()
            binding.leftAnimalView.apply {
                layoutParams?.width = width
                layoutParams?.height = height
                setIsLiuHai(notchHeight)
            }
            binding.rightAnimalView.apply {
                layoutParams?.width = width
                layoutParams?.height = height
                setIsLiuHai(notchHeight)
            }
        }

        // 获取屏幕宽度
        screenWidth = DeviceInfo.getScreenWidth()
        // 获取每个Item宽度
        itemWidth = resources.getDimension(R.dimen.ui_qb_px_160).toInt()
        itemMargin = resources.getDimension(R.dimen.ui_qb_px_80).toInt()
        // 中间居中的偏移量
        centerOffset = (screenWidth - itemWidth) / 2
    }

    private fun setLeftAnimalProgress(ratio: Float) {
        binding.leftAnimalView.setAnimal(ratio)
    }

    private fun setRightAnimalProgress(ratio: Float) {
        binding.rightAnimalView.setAnimal(ratio)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    /**
     * The first resume loads only when the arguments carried no data; otherwise initData bound it.
     * Later resumes reload without the initial scroll.
     */
    override fun onResume() {
        super.onResume()
        if (hasResumed) {
            binding.stateView.showLoading()
            needsInitialScroll = false
            // Setting the flag to false keeps the user's scroll position when the reloaded data is
            // bound.
            lessonModel.loadRoadMap(level, subject)
        } else {
            hasResumed = true
            if (roadMapData == null) {
                binding.stateView.showLoading()
                lessonModel.loadRoadMap(level, subject)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null result or null data is ignored. Otherwise the data is stored, shared through the
     * activity-scoped model and bound.
     */
    private fun onRoadMapLoaded(result: Resource<MainRoadMapData>?) {
        val data = result?.data ?: return
        binding.stateView.hideStateViews()
        roadMapData = data
        roadLevelId = data.roadmap?.levelId ?: ""
        // 通知地图数据更新
        mainRoadModel.switchRoadMapLiveData.value = Resource(data)
        // 通知家长模式更新
        mainRoadModel.popupStateLiveData.value = Resource(data.parentModeUpdate)
        bindRoadMapData(binding.rvRoadMap, data, false)
    }

    /**
     * Only a non-null error payload acts. Data already on screen is kept by rebinding it with
     * isError set, which also skips view tracking.
     */
    private fun onRoadMapError(result: Resource<Throwable>?) {
        result?.data ?: return
        if (roadMapData == null) {
            binding.stateView.showError()
        } else {
            binding.stateView.hideStateViews()
            bindRoadMapData(binding.rvRoadMap, roadMapData, true)
        }
    }

    private fun retryLoadLessons() {
        binding.stateView.showLoading()
        lessonModel.loadRoadMap(level, subject)
    }

    /**
     * Stops the hint animation before the adapter changes, and onScrolled restarts it once the
     * current item is visible. currentPosition and canScrollToLast are refreshed from the adapter
     * here, and the scroll listener and the animations read them.
     */
    private fun bindRoadMapData(
        recyclerView: RecyclerView,
        data: MainRoadMapData?,
        isError: Boolean = false
    ) {
        if (!isError) {
            lessonModel.trackRoadMapView(data?.roadmap?.levelId)
        }
        RoadHintAnimator.getInstance().stopAnimators()
        adapter?.updateData(data)
        // 获取选中数据的索引值并滑动到这个位置
        currentPosition = adapter?.currentIndex ?: 0
        canScrollToLast = adapter?.currentFound == true
        adapterSource = adapter?.currentType
        // The centring scroll happens once, and only when a layout manager is present; otherwise
        // the flag stays set and the next bind tries again. The guide check runs on every bind
        // while the flag was set.
        if (needsInitialScroll) {
            if (recyclerView.layoutManager != null) {
                needsInitialScroll = false
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    currentPosition,
                    centerOffset
                )
            }
            manageGuideDialog()
        }
        // The unfinished-course dialog comes first. When it shows, the level switch list is
        // reloaded and the method returns, so the notification dialog is not considered on this
        // bind.
        if (data != null && data.showUnfinishedPopup && adapter?.navigated == true) {
            val fm = requireActivity().supportFragmentManager
            UncompletedCourseGuideDialog.show(fm, level)
            mainRoadModel.loadLevelSwitchList()
            return
        }
        if (enterSource == LessonConstants.FORM_OTHER_ENTER_ROADMAP
            || adapter?.navigated == true
        ) {
            // 显示通知弹窗
            val fm = requireActivity().supportFragmentManager
            NotificationPermissionDialog.showIfNeeded(requireContext(), fm)
        }
    }

    /**
     * Gives centerOffset to the layout manager and then smooth-scrolls back to currentPosition.
     * The left-side button does exactly the same.
     */
    private fun scrollRightToTop() {
        if (binding.rvRoadMap.layoutManager != null) {
            layoutManager.setAdjustOffset(centerOffset)
            binding.rvRoadMap.smoothScrollToPosition(currentPosition)
        }
    }

    private fun scrollLeftToTop() {
        if (binding.rvRoadMap.layoutManager != null) {
            layoutManager.setAdjustOffset(centerOffset)
            binding.rvRoadMap.smoothScrollToPosition(currentPosition)
        }
    }

    /**
     * Shows the guide at most once per user and element type: the KvStore flag is written after
     * showing, so later calls return early. The hint animation is stopped and the sweep animation
     * begins with the guide.
     */
    private fun showGuideDialog(data: RoadGuideData?) {
        data ?: return
        val fm = activity?.supportFragmentManager ?: return
        // The key is ROAD_GUIDE_KEY followed by the user id, an underscore and the element type.
        val key = ROAD_GUIDE_KEY + AccountManager.getInstance().userId + "_" + data.elementType
        if (KvStore.getDefault().getBoolean(key, false)) {
            return
        }

        RoadHintAnimator.getInstance().stopAnimators()

        guideDialog = RoadUnitGuideDialog.newInstance(data)
        guideDialog?.setListener(object : RoadUnitGuideDialog.ClickListener {
            override fun onItemClick(
                event: MainRoadMapData.RoadMap.ClickEvent?,
                lesson: MainRoadMapData.RoadMap.Element.Lesson?
            ) {
                // Cancelling the sweep snaps the list back to the centred position (see
                // AnimatorResetListener) before the sign-up dialog opens.
                scrollAnimator?.cancel()
                showSignUpDialog(data)
                guideDialog?.dismiss()
            }
        })
        guideDialog?.show(fm)
        AudioPlayer.getInstance().playResource(
            context,
            MediaAudioRes.UnitGuide
        )
        KvStore.getDefault().putBoolean(key, true)

        // 滑动动画
        startScrollAnimation()
    }

    /**
     * A lesson picked in the sign-up dialog goes to adapter.onItemClick with registerKey as its
     * source, and then the dialog closes.
     */
    private fun showSignUpDialog(data: RoadGuideData?) {
        val fm: FragmentManager = activity?.supportFragmentManager ?: return
        var dialog: MainRoadGuideDialog? = MainRoadGuideDialog.newInstance(data)
        dialog?.setItemClickListener(object : MainRoadGuideDialog.OnItemClickListener {
            override fun onItemClick(
                event: MainRoadMapData.RoadMap.ClickEvent?,
                lesson: MainRoadMapData.RoadMap.Element.Lesson
            ) {
                adapter?.onItemClick(
                    event,
                    lesson,
                    LessonConstants.registerKey
                )
                dialog?.dismiss()
            }
        })
        dialog?.show(fm)
        AudioPlayer.getInstance().playResource(
            requireContext(),
            MediaAudioRes.LessonGuide
        )
    }

    /**
     * 开始滑动动画
     */
    private fun startScrollAnimation() {
        // Over 3000 ms the value runs 0 → -screenWidth/2 → 0. Each frame places the current item
        // at centerOffset plus that value, so with 1080 and 440 the offset swings 440 → -100 → 440
        // and the list slides by half a screen and back.
        val animator = ValueAnimator.ofInt(0, -screenWidth / 2, 0)
        animator.setDuration(3000)
        animator.addUpdateListener { animation -> onScrollAnimationUpdate(animation) }
        // The same animator is passed as both the end and the cancel target, and the fragment is
        // passed twice.
        animator.addListener(AnimatorResetListener(animator, this, animator, this))
        animator.start()
        scrollAnimator = animator
    }

    private fun onScrollAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        layoutManager.scrollToPositionWithOffset(
            adapter?.currentIndex ?: 0,
            value + centerOffset
        )
    }

    /**
     * A nested class that reaches the fragment's private members through its reference. On end or
     * cancel it removes its listeners, snaps the current item back to centerOffset and clears
     * scrollAnimator, so a finished animator is not cancelled again.
     */
    class AnimatorResetListener(
        private val endAnimator: ValueAnimator,
        private val fragment: RoadMapFragment,
        private val cancelAnimator: ValueAnimator,
        fragment1: RoadMapFragment
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            endAnimator.removeAllListeners()
            fragment.layoutManager.scrollToPositionWithOffset(
                fragment.adapter?.currentIndex ?: 0,
                fragment.centerOffset
            )
            fragment.scrollAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelAnimator.removeAllListeners()
            fragment.layoutManager.scrollToPositionWithOffset(
                fragment.adapter?.currentIndex ?: 0,
                fragment.centerOffset
            )
            fragment.scrollAnimator = null
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        private const val ARG_LEVEL = "level"
        private const val ARG_SUBJECT = "subject"
        private const val ARG_WHERE = "where"
        private const val ARG_DATA = "roadData"
        /**
         * Prefix of the per-user, per-element-type KvStore flag that records a guide as already
         * shown.
         */
        private const val ROAD_GUIDE_KEY =
            "road_map_guide_"

        /**
         * 创建实例
         */
        fun newInstance(
            level: String?,
            subject: String?,
            where: String?,
            data: MainRoadMapData?
        ): RoadMapFragment {
            val fragment = RoadMapFragment()
            val args = Bundle()
            // Null level and subject are stored as empty strings, a null where as
            // FORM_OTHER_ENTER_ROADMAP.
            args.putString(ARG_LEVEL, level ?: "")
            args.putString(ARG_SUBJECT, subject ?: "")
            args.putString(ARG_WHERE, where ?: LessonConstants.FORM_OTHER_ENTER_ROADMAP)
            // Data may be null, in which case the first resume loads through the view model.
            args.putSerializable(ARG_DATA, data)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 更新数据
     */
    fun updateArguments(
        level: String?,
        subject: String?,
        where: String?,
        bean: MainRoadMapData
    ) {
        // Applies the same null fallbacks as newInstance, so the fields and the bundle stay
        // consistent.
        this.level = level ?: ""
        this.subject = subject ?: ""
        // As on the argument path, a null where falls back to FORM_OTHER_ENTER_ROADMAP.
        this.enterSource = where ?: LessonConstants.FORM_OTHER_ENTER_ROADMAP
        roadMapData = bean
        // The pager adds the fragment again, and its onCreate reads the arguments back.
        arguments?.putString(ARG_LEVEL, this.level)
        arguments?.putString(ARG_SUBJECT, this.subject)
        arguments?.putString(ARG_WHERE, this.enterSource)
        arguments?.putSerializable(ARG_DATA, bean)
        // The same reset as readArguments applies when data is present: the next first resume
        // skips loading and the next bind centres again.
        hasResumed = false
        needsInitialScroll = true
        leftScrollOffset = 0
        rightScrollOffset = 0
    }
}
