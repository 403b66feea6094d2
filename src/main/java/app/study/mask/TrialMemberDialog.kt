/*
 * Shows a full-screen trial-membership popup whose content comes from a serialized
 * TrialMemberPopup passed in the fragment arguments, and reports how the user uses it to
 * analytics. The view binding is inflated in onCreateView, then onViewCreated notes the start
 * time, reads the popup and calls setupViews, which places the close button, fills the texts and
 * buttons and finally builds the image banner. Closing, starting, banner page views and, on
 * dismiss, the time the dialog was open are each sent as analytics events. The receive button
 * hands its click to startClickListener after tracking it.
 */
package app.study.mask

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvetro.study.R
import com.alvetro.study.databinding.StudyReceiveVipDialogBinding
import com.alvetro.study.home.bean.StudyHomeInfo.TrialMemberPopup
import com.alvetro.study.home.bean.StudyHomeInfo.TrialMemberPopup.MemberBanner
import com.youth.banner.listener.OnPageChangeListener
import com.bumptech.glide.Glide
import app.upgrade.NumberFormatter
import app.childlock.dialog.FullScreenDialogFragment
import app.deeplink.DeepLinkRouter
import ui.banner.ImageBannerAdapter
import ui.banner.ImageViewHolder
import app.kv.KvStore
import app.context2.isSafeClick
import app.analytics.Analytics
class TrialMemberDialog : FullScreenDialogFragment() {

    /**
     * Null until onCreateView runs, so every use goes through a safe call and is skipped without a
     * view.
     */
    private var binding: StudyReceiveVipDialogBinding? = null
    private var popup: TrialMemberPopup? = null
    /**
     * Set in onViewCreated and read in onDismiss to measure how long the dialog was open.
     */
    private var startTime: Long = 0
    /**
     * Called for a guarded tap on the receive button; while it is null the tap is still tracked
     * but nothing else happens.
     */
    private var startClickListener: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StudyReceiveVipDialogBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The elapsed time is in milliseconds, for example 12500 for a dialog open 12.5 seconds,
        // and is passed to formatSeconds before being sent.
        trackDuration(NumberFormatter().formatSeconds(System.currentTimeMillis() - startTime))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTime = System.currentTimeMillis()
        // A missing argument or wrong type leaves popup null, and the texts then fall back to
        // empty strings and the banner to an empty list.
        popup = arguments?.getSerializable("trial_member_popup") as TrialMemberPopup?
        setupViews()
    }

    private fun setupViews() {
        try {
            binding?.ivStudyVipReceiveClose?.let {
                val margin10pc = resources.getDimension(R.dimen.ui_qb_px_10).toInt()
                val margin15iphoneX = resources.getDimension(R.dimen.ui_qb_px_10).toInt()
                // The px_24 dimension is only a fallback: a non-zero value stored under
                // KEY_STATUE_HEIGHT replaces it, while a stored 0 keeps the dimension.
                var statusNavigationBarHeight = resources.getDimension(R.dimen.ui_qb_px_24).toInt()
                val obtainStatusNavigationBarHeight = KvStore.getDefault().getInt("KEY_STATUE_HEIGHT", 0)
                if (obtainStatusNavigationBarHeight != 0) {
                    statusNavigationBarHeight = obtainStatusNavigationBarHeight
                }
                // If the close button's parameters are not ConstraintLayout ones, this cast throws
                // and the catch below leaves the button where the layout put it.
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, statusNavigationBarHeight + margin15iphoneX, margin10pc, 0)
                it.layoutParams = layoutParams
            }
        } catch (e: Exception) {
            // 防止fc
        }
        // 弹窗背景图区分
        popup?.baseImage?.let {
            // Any baseImage other than these two values keeps the background from the layout.
            if (it == "event") {
                binding?.ivStudyVipReceiveBg?.setBackgroundResource(R.drawable.study_dialog_receive_background)
            }
            if (it == "normal") {
                binding?.ivStudyVipReceiveBg?.setBackgroundResource(R.drawable.study_dialog_success_background)
            }
        }
        binding?.tvStudyVipReceiveTitle?.text = popup?.title ?: ""
        binding?.tvStudyVipReceiveDes?.text = popup?.subTitle ?: ""
        binding?.ivStudyVipReceiveClose?.setOnClickListener {
            trackExitClick()
            closeDialog()
        }
        binding?.clickReceive?.setOnClickListener {
            // Only taps that pass isSafeClick are tracked and forwarded.
            if (isSafeClick()) {
                trackStartClick()
                startClickListener?.onClick(it)
            }
        }
        setupBanner()
    }

    private fun setupBanner() {
        // banner图
        binding?.run {
            viewPager?.let { banner ->
                banner.setIndicator(rlIndicator, false)
                // The adapter gets an empty list when popup or its banner is null, so nothing is
                // shown.
                banner.adapter = object : ImageBannerAdapter<MemberBanner>(popup?.banner ?: arrayListOf<MemberBanner>()) {
                    override fun onBindView(holder: ImageViewHolder, data: MemberBanner, position: Int, size: Int) {
                        // requireActivity throws if the fragment is no longer attached; a failed
                        // load shows the placeholder drawable.
                        Glide.with(requireActivity()).load(data.url).error(R.drawable.home_img_banner_placeholder).into(holder.imageView)
                    }
                }
                banner.setOnBannerListener { data, position ->
                    DeepLinkRouter.openUrl(banner.context, (data as MemberBanner?)?.target ?: "")
                }
                banner.addOnPageChangeListener(object : OnPageChangeListener {
                    // Starts at -1, which no page index matches, so the first reported position is
                    // always tracked; after that a position is tracked again only once a different
                    // one has been reported.
                    private var trackedPosition = -1

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // onPageScrolled fires on every scroll frame, and first for the page shown
                        // at start, so a page's url is tracked only when another page was shown.
                        if (position == trackedPosition) return
                        trackedPosition = position
                        // The position is used to index popup's banner list directly.
                        popup?.banner?.get(position)?.let {
                            it.url?.let { url -> trackBannerView(url) }
                        }
                    }

                    override fun onPageSelected(position: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }
    }

    fun closeDialog() {
        // Allowing state loss lets the dialog close even after the host has saved its state, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun trackDuration(duration: String?) {
        Analytics.trackEventWithProperties(eventName = "trail_duration_tech", properties = hashMapOf("time" to (duration ?: "")))
    }

    private fun trackStartClick() {
        Analytics.trackEvent(eventName = "trail_start_click")
    }

    private fun trackExitClick() {
        Analytics.trackEvent(eventName = "trail_exit_click")
    }

    private fun trackBannerView(url: String?) {
        Analytics.trackEventWithProperties(eventName = "trail_banner_view", properties = hashMapOf("url" to (url ?: "")))
    }
}
