/*
 * Runs the study home screen. It watches the activity-scoped StudyHomeViewModel, fills the header
 * and card list when home info arrives, and shows the error, loading, guide-mask, trial-success
 * and register prompts. Each onResume calls hideContent, which shows loading, clears trialEnabled
 * and asks the view model to reload, so new data comes back through the studyInfo observer.
 * Scrolling and trialEnabled both lead to checkIntroVideo. The guide mask writes a KvStore flag,
 * and the register prompt in showCompleteAccountPopup waits for that flag.
 */
package com.alvetro.study.home

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.base.ui.BaseVbFragment
import app.context2.MainThread
import app.core.util.common.DeviceInfo
import app.debug.cocos.CocosPreloader
import app.deeplink.DeepLinkRouter
import app.kv.KvStore
import app.login.AccountManager
import app.study.mask.MaskDialogFragment
import app.study.mask.TrialMemberDialog
import app.study.mask.VipSuccessDialog
import app.analytics.Analytics
import app.web.urls.WebUrls
import com.alvetro.niuwa.services.SystemMsgService
import com.alvetro.study.R
import com.alvetro.study.databinding.FragmentStudyBinding
import com.alvetro.study.home.bean.StudyHomeInfo
import com.alvetro.study.home.card.view.StudyVideoCard
import com.alvetro.study.home.view.MyScrollView
import com.alvetro.study.home.view.RecommendRegisterView
import com.bravomex.widget.button.JButtonView
import report.RegisterPopupReporter
import study.home.viewmodel.StudyHomeViewModel
import ui.dialog.LoadingDialog

class StudyFragment : BaseVbFragment<FragmentStudyBinding>() {
    /**
     * Shared with the hosting activity, so trialClaimed and the LiveData values outlive this
     * fragment's view.
     */
    private val viewModel by activityViewModels<StudyHomeViewModel>()

    /**
     * Latest studyInfo value, null until the first delivery. Click callbacks read subject and
     * leveluuid from it and use empty strings when it is missing.
     */
    private var homeInfo: StudyHomeInfo? = null

    /**
     * Window position of the curriculum button as last passed to the mask dialog.
     */
    private var anchorPosition: LocationXY? = null

    private val cardManager = StudyCardManager()

    /**
     * Closed when claimSuccess fires. While it is null that call does nothing.
     */
    private var progressDialog: TrialMemberDialog? = null

    private var loadingView: LoadingDialog? = null

    override fun initView() {
        initViewModel()
        // Gives the card manager the lifecycle and the card container before any data comes in
        // through setData.
        cardManager.bind(lifecycle, binding.llStudyCards, activity?.supportFragmentManager)
        loadingView = LoadingDialog(activity)
        // A mask dialog restored after the activity was recreated has lost its onClick, so it gets
        // it again here.
        (parentFragmentManager.findFragmentByTag("MaskDialogFragment") as? MaskDialogFragment)?.onClick = {
            DeepLinkRouter.openRoadMapFiltered(activity, homeInfo?.courseInfo?.subject ?: "", homeInfo?.courseInfo?.leveluuid ?: "")
        }
    }

    private fun initViewModel() {
        // Hides the state views, keeps the info, hands cards plus courseInfo to the card manager
        // and binds the header. It evaluates the register prompt last, which depends on the
        // guide-mask flag.
        viewModel.studyInfo.observe(viewLifecycleOwner) {
            binding.svStudyHomeState.hideStateViews()
            homeInfo = it
            it.cardInfo?.let { card -> cardManager.setData(card, it.courseInfo) }
            bindCourseInfo(it.courseInfo)
            viewModel.reportHomeView()
            CocosPreloader.getInstance().schedulePreDownload()
            showCompleteAccountPopup(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            binding.svStudyHomeState.showError()
        }
        // The emitted value is the course level shown by VipSuccessDialog. A null value becomes an
        // empty string.
        viewModel.claimSuccess.observe(viewLifecycleOwner) {
            progressDialog?.closeDialog()
            viewModel.reportTrialStart()
            showAnnouncementDialog(it ?: "")
        }
        viewModel.loading.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                loadingView?.show()
            } else {
                loadingView?.dismiss()
            }
        }
        viewModel.claimFailure.observe(viewLifecycleOwner) {
            SystemMsgService.displayMessage(it)
        }
        viewModel.courseSelected.observe(viewLifecycleOwner) { shouldShowPopup ->
            if (shouldShowPopup == true) {
                // The guide mask shows at most once per KvStore. The flag is written as 1 before
                // showCoursePopup runs, so it stays set even if that method returns early because
                // the activity is gone.
                val hasShowGuide = KvStore.getDefault().getInt("study_introduce_mask", 0)
                if (hasShowGuide == 0) {
                    KvStore.getDefault().putInt("study_introduce_mask", 1).also {
                        showCoursePopup(homeInfo)
                    }
                }
            }
        }
        viewModel.trialEnabled.observe(viewLifecycleOwner) { shouldTrack ->
            if (shouldTrack == true) {
                // Checks right away, in case a video card is already on screen without any scroll.
                checkIntroVideo()
            }
        }
        binding.svStudyHomeState.setOnErrorClickListener {
            // Retry after an error reloads through the same path as onResume.
            hideContent()
        }
        binding.scrollStudy.setOnScrollChangeListener(object : MyScrollView.ScrollListener {
            override fun onScrolled(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                checkIntroVideo()
            }

            override fun onScrollEnd() {
                checkIntroVideo()
            }
        })
    }

    private fun checkIntroVideo() {
        // Logs only when the trial is enabled, a video card shows and trialClaimed is still false.
        // The flag is set first, so later scroll events do not log again.
        if (viewModel.trialEnabled.value == true && hasVisibleVideoCard() && !viewModel.trialClaimed) {
            viewModel.trialClaimed = true
            trackEvent("home_introvideo_view")
        }
    }

    /**
     * Only the first StudyVideoCard decides the result, because the loop returns inside its first
     * match. A card without the container also yields false. getLocalVisibleRect returns true when
     * any part of the container is visible.
     */
    private fun hasVisibleVideoCard(): Boolean {
        for (cardView in cardManager.cardViews) {
            if (cardView !is StudyVideoCard) {
                continue
            }
            val containerRect = Rect()
            binding.scrollStudy.getHitRect(containerRect)
            val container = cardView.findViewCached(R.id.ll_video_card_container) as LinearLayout? ?: return false
            return container.getLocalVisibleRect(containerRect)
        }
        return false
    }

    private fun trackEvent(event: String) {
        Analytics.track(event)
    }

    fun showCoursePopup(homeInfo: StudyHomeInfo?) {
        // If several cards have cardType "course", the last one wins. If none do, it stays null.
        var courseCard: StudyHomeInfo.CardInfo? = null
        val courseInfo = homeInfo?.courseInfo
        homeInfo?.cardInfo?.forEach {
            if (it.cardType == "course") {
                courseCard = it
            }
        }
        // Returns without showing anything when the activity is gone or destroyed, or the fragment
        // is detached.
        if (activity == null || activity?.isDestroyed == true) return
        if (context == null) return
        if (isDetached) return
        val location = IntArray(2)
        // Window coordinates, for example a button at (40, 300), become the anchor passed to the
        // mask.
        binding.tvStudyCurriculumInit?.getLocationInWindow(location)
        val xy = LocationXY(location[0], location[1])
        anchorPosition = xy
        val dialog = MaskDialogFragment.newInstance(xy, courseCard) {
            DeepLinkRouter.openRoadMapFiltered(activity, courseInfo?.subject ?: "", courseInfo?.leveluuid ?: "")
        }
        dialog.show(parentFragmentManager)
    }

    fun showAnnouncementDialog(courseLevel: String) {
        val dialog = VipSuccessDialog.newInstance(courseLevel)
        dialog.setListener(object : VipSuccessDialog.SuccessListener {
            override fun onStartClick() {
                // Waits 200 ms before opening the road map.
                MainThread.postDelayed(200L) {
                    DeepLinkRouter.openRoadMapFiltered(
                        activity,
                        homeInfo?.courseInfo?.subject ?: "",
                        homeInfo?.courseInfo?.leveluuid ?: ""
                    )
                }
            }

            override fun onDismiss() {
                // Closing the success dialog reloads the home data.
                hideContent()
            }
        })
        dialog.show(parentFragmentManager)
    }

    private fun bindCourseInfo(course: StudyHomeInfo.CourseInfo?) {
        //填充数据
        val statusBarHeight = KvStore.getDefault().getInt("KEY_STATUE_HEIGHT", 0)
        DeviceInfo.getScreenWidth().also { width ->
            binding.ivStudyHomeBackground.let { bg ->
                val lp = (bg.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.width = width
                    // Keeps a 1125:1182 width-to-height ratio. For example, width 1080 gives 1080
                    // * 1182 / 1125 = 1134 after integer division.
                    it.height = width * 1182 / 1125
                }
                bg.layoutParams = lp
            }
        }
        binding.rvStudyTop.visibility = View.VISIBLE
        binding.rvStudyTopInit.visibility = View.VISIBLE
        binding.rvStudyTopInit.setPadding(
            0,
            statusBarHeight,
            0,
            0
        )

        binding.tvStudyInitTitle.text = course?.mainTitle
        binding.tvStudyInitHint.text = course?.subtitleGrade
        binding.tvStudyCurriculumInit.setOnClick(object :
            JButtonView.OnButtonClickListener {
            override fun onClick() {
                viewModel.reportCurriculumClick()
                DeepLinkRouter.openUrl(activity, WebUrls.courseGuidelineUrl)
            }
        })
        // On large screens the header gets a fixed width, and its padding is reset with a right
        // inset that replaces the earlier padding. The button also gets a small end margin.
        if (DeviceInfo.isLargeScreen(activity)) {
            val lp =
                (binding.rvStudyTopInit.layoutParams as RelativeLayout.LayoutParams).also { it.width = resources.getDimension(R.dimen.ui_qb_px_375).toInt() }
            binding.rvStudyTopInit.layoutParams = lp
            val rightMargin = resources.getDimension(R.dimen.ui_qb_px_20).toInt()
            binding.rvStudyTopInit.setPadding(0, statusBarHeight, rightMargin, 0)

            val tvRightMargin =
                (binding.tvStudyCurriculumInit.layoutParams as RelativeLayout.LayoutParams).also {
                    it.setMarginEnd(
                        resources.getDimension(
                            R.dimen.ui_qb_px_2
                        ).toInt()
                    )
                }
            binding.tvStudyCurriculumInit.layoutParams = tvRightMargin
        }
    }

    /**
     * Every caller uses the default, so loading is always shown. INVISIBLE keeps the header's
     * layout space. Clearing trialEnabled stops checkIntroVideo until the reload sets it true
     * again.
     */
    private fun hideContent(keepHeader: Boolean = true) {
        if (keepHeader) {
            binding.svStudyHomeState.showLoading()
        }
        binding.rvStudyTop.visibility = View.INVISIBLE
        viewModel.trialEnabled.value = null
        viewModel.loadStudyInfo()
    }

    fun showCompleteAccountPopup(it: StudyHomeInfo) {
        // The prompt needs both the server flag and the guide mask having been flagged before.
        val hasCardDialog = KvStore.getDefault().getInt("study_introduce_mask", 0) > 0
        if (it.completeAccountPopup == true && hasCardDialog) {
            val time = System.currentTimeMillis()
            val registerTime =
                KvStore.getDefault().getLong("study_complete_account_" + AccountManager.getInstance().getUserId(), -1L)
            fun showRecommendRegisterView() {
                // 展示推荐注册页
                // 上报 首页弹窗曝光埋点
                RegisterPopupReporter.reportShow("home")
                // The time is saved when the prompt shows, so closing it still counts toward the
                // 48-hour wait.
                KvStore.getDefault().putLong("study_complete_account_" + AccountManager.getInstance().getUserId(), time)
                binding.recommendRegisterView.visibility = View.VISIBLE
                binding.recommendRegisterView.show()
                binding.recommendRegisterView.setCloseOnClick(object : RecommendRegisterView.ItemClickListener {
                    override fun onItemClick() {
                        binding.recommendRegisterView.hide()
                    }
                })
                binding.recommendRegisterView.setCompleteOnClick(object : RecommendRegisterView.ItemClickListener {
                    override fun onItemClick() {
                        // 上报 首页弹窗完成按钮点击
                        RegisterPopupReporter.reportClick("home")
                        binding.recommendRegisterView.visibility = View.GONE
                        // Users with a password go to account verification, and the rest go to
                        // password completion.
                        if (AccountManager.getInstance().hasPassword()) {
                            DeepLinkRouter.openVerifyAccount("verify_account_source_home_page")
                        } else {
                            DeepLinkRouter.openVerifyCompletePwd("verify_account_source_home_page")
                        }
                    }
                })
            }

            // 无弹出时间记录/弹出近48小时
            // 或者 未展示过
            if (registerTime < 0 || time - registerTime >= 172800000L) {
                showRecommendRegisterView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads the home data.
        hideContent()
    }

    override fun onDestroyView() {
        // Dismisses the loading dialog before the view goes, and drops the reference so it is
        // rebuilt in the next initView.
        loadingView?.dismiss()
        loadingView = null
        super.onDestroyView()
    }
}
