/*
 * Draws the trial-membership card in one of three looks chosen by cardInfo.data.memberStatus.
 * bindData keeps the fragment manager, gets the activity-scoped StudyHomeViewModel when the
 * context is an AppCompatActivity, logs the card as JSON and then calls renderMemberStatus. Each
 * branch reports a card-view event with a status label ("unclaimed", "expired" or "valid"), then
 * sets backgrounds, images and texts. It also wires click listeners that either call
 * viewModel.claimVip or open the purchase deep link with trackPage as its source. A null or
 * unlisted status changes nothing.
 */
package com.alvetro.study.home.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.alvetro.common.widget.countdownview.CouponCountdownView
import log.JLog
import app.deeplink.DeepLinkRouter
import com.alvetro.study.R
import com.alvetro.study.home.bean.StudyHomeInfo
import com.alvetro.study.home.card.base.AbstractStudyCardView
import study.home.viewmodel.StudyHomeViewModel
import app.analytics.Analytics
/**
 * 体验会员卡片
 * StudyMemberCard
 */
class StudyMemberCard: AbstractStudyCardView {

    /**
     * Read only inside click listeners, where it is passed to DeepLinkRouter; it holds whatever
     * the last bindData call received, null included.
     */
    private var fragmentManager: FragmentManager ?= null
    /**
     * Stays null when the context is not an AppCompatActivity, in which case the claim button only
     * records its tracking event.
     */
    private var viewModel: StudyHomeViewModel?  = null

    constructor(context: Context)
            : super(context)
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun getLayoutResId(): Int? {
        return R.layout.study_card_member_item
    }

    /**
     * Fields are set before rendering so that the listeners created in renderMemberStatus see them
     * when later clicked.
     */
    override fun bindData(cardInfo: StudyHomeInfo.CardInfo, courseInfo: StudyHomeInfo.CourseInfo?, fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
        if (context is AppCompatActivity) {
            // ViewModelProviders.of(activity) returns the instance scoped to that activity, so
            // this card shares it with the other users of StudyHomeViewModel on the same screen.
            viewModel = ViewModelProviders.of(context as AppCompatActivity).get(StudyHomeViewModel::class.java)
        }
        // Serializes the whole cardInfo with a new Gson on every bind.
        JLog.error("体验会员卡片=onLoadData:"+ Gson().toJson(cardInfo))
        renderMemberStatus(cardInfo)
    }

    private fun trackClick(event: String) {
        Analytics.track(event)
    }

    private fun trackCardView(status: String) {
        // Sends "trial_home_card_view" with one property, for example {status=expired} for
        // memberStatus 0.
        val map = hashMapOf<String, String?>()
        map["status"] = status
        Analytics.trackWithProperties("trial_home_card_view", map)
    }

    /**
     * Source name handed to the purchase deep link; only the 0 and 1/2 branches set it, and it
     * keeps its last value across rebinds.
     */
    private var trackPage: String ?= null
    private fun renderMemberStatus(cardInfo: StudyHomeInfo.CardInfo) {
        val data = cardInfo.data
        // A null data object gives a null status, which falls to the empty else branch.
        val memberStatus = cardInfo.data?.memberStatus
        when (memberStatus) {
            -1 -> {
                trackCardView(status = "unclaimed")
                findViewById<RelativeLayout>(R.id.rl_member_card_container)?.background = ContextCompat.getDrawable(context, R.drawable.study_member_card_vip_bg)
                findViewById<ImageView>(R.id.iv_card_member_vip_img)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_card_member_vip_img)?.setImageResource(R.drawable.home_icon_vip_receive)

                // The non-null cast requires the title view to exist with RelativeLayout params; a
                // missing view makes the cast throw.
                val titleParam = findViewById<TextView>(R.id.tv_card_member_not_vip_title)?.layoutParams as RelativeLayout.LayoutParams
                // getDimension returns pixels as a float, and toInt drops the fraction.
                titleParam.width = resources.getDimension(R.dimen.ui_qb_px_152).toInt()
                titleParam.marginEnd = resources.getDimension(R.dimen.ui_qb_px_100).toInt()
                // Assigning the params back is what makes the new width and end margin take
                // effect.
                findViewById<TextView>(R.id.tv_card_member_not_vip_title)?.layoutParams = titleParam

                val describeParam = findViewById<TextView>(R.id.tv_card_member_not_vip_describe)?.layoutParams as RelativeLayout.LayoutParams
                describeParam.width = resources.getDimension(R.dimen.ui_qb_px_152).toInt()
                findViewById<TextView>(R.id.tv_card_member_not_vip_describe)?.layoutParams = describeParam

                findViewById<TextView>(R.id.tv_card_member_not_vip_title)?.text = data?.title
                findViewById<TextView>(R.id.tv_card_member_not_vip_describe)?.text = data?.describe
                // 点击btn_get_now
                val btnGetNow = findViewById<TextView>(R.id.btn_get_now)
                btnGetNow?.visibility = View.VISIBLE
                // The click claims the trial through the view model and records the same event
                // name that is passed to claimVip.
                btnGetNow?.setOnClickListener {
                    viewModel?.claimVip("trail_unclaimed_start_click", context)
                    trackClick(event = "trail_unclaimed_start_click")
                }

            }
            0 -> {
                // 已过期
                trackCardView(status = "expired")
                // Used as the deep-link source by both click targets in this branch.
                trackPage = "home_trail_expired"
                findViewById<RelativeLayout>(R.id.rl_member_card_container)?.background = ContextCompat.getDrawable(context, R.drawable.study_member_card_vip_expired_bg)
                // The container and the icon lead to the same purchase page but report different
                // click events.
                findViewById<RelativeLayout>(R.id.rl_member_card_container)?.setOnClickListener {
                    trackClick("trail_expired_picture_click")
                    trackPage?.let {
                        // Skipped when trackPage is null; the trackPage value, 3 and
                        // fragmentManager are passed through unchanged.
                        DeepLinkRouter.openPurchaseWithSource(context, it, 3, fragmentManager)
                    }
                }
                findViewById<ImageView>(R.id.iv_card_member_vip_img)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_card_member_vip_img)?.setImageResource(R.drawable.home_icon_vip_expired)
                // not vip profile
                findViewById<TextView>(R.id.tv_card_member_not_vip_title)?.text = data?.title
                // Expired cards recolor the shared not-vip title and description views.
                findViewById<TextView>(R.id.tv_card_member_not_vip_title)?.setTextColor(ContextCompat.getColor(context, R.color.color_2E2E2E))
                findViewById<TextView>(R.id.tv_card_member_not_vip_describe)?.text = data?.describe
                findViewById<TextView>(R.id.tv_card_member_not_vip_describe)?.setTextColor(ContextCompat.getColor(context, R.color.color_979797))
                // icon
                findViewById<ImageView>(R.id.iv_card_member_vip_icon)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_card_member_vip_icon)?.setImageResource(R.drawable.member_card_vip_expired_icon)
                findViewById<ImageView>(R.id.iv_card_member_vip_icon)?.setOnClickListener {
                    trackClick("trail_expired_button_click")
                    trackPage?.let {
                        DeepLinkRouter.openPurchaseWithSource(context, it, 3, fragmentManager)
                    }
                }
            }
            // Statuses 1 and 2 render identically.
            1, 2 -> {
                // vip
                trackCardView(status = "valid")
                // Same role as in the expired branch, with the valid-state source name.
                trackPage = "home_trail_valid"
                findViewById<RelativeLayout>(R.id.rl_member_card_container)?.background = ContextCompat.getDrawable(context, R.drawable.study_member_card_vip_bg)
                findViewById<RelativeLayout>(R.id.rl_member_card_container)?.setOnClickListener {
                    trackClick("trail_valid_picture_click")
                    trackPage?.let {
                        DeepLinkRouter.openPurchaseWithSource(context, it, 3, fragmentManager)
                    }
                }
                // 隐藏图片
                findViewById<ImageView>(R.id.iv_card_member_vip_img)?.visibility = View.GONE
                // 处理主标题
                findViewById<TextView>(R.id.tv_card_member_vip_title)?.text = data?.title
                // 描述显示
                findViewById<TextView>(R.id.tv_card_member_vip_expired_describe)?.visibility = View.VISIBLE

                // The countdown is shown even when no expiry time is available.
                val couponCountdownView: CouponCountdownView? = findViewById(R.id.buy_card_count_down_view)
                couponCountdownView?.visibility = View.VISIBLE
                // 处理倒计时
                data?.memberExpireTime?.let {
                    // The expiry is converted with toLong() and handed to setCountdownTime; when
                    // memberExpireTime is null, no time is set.
                    val countTime = it.toLong()
                    couponCountdownView?.setCountdownTime(countTime)
                }
                // When the countdown ends, only the expiry text and the countdown are hidden; the
                // background and click targets stay as they are.
                couponCountdownView?.setOnCountdownEndListener {
                    findViewById<TextView>(R.id.tv_card_member_vip_expired_describe)?.visibility = View.GONE
                    couponCountdownView?.visibility = View.GONE
                }
                // icon
                findViewById<ImageView>(R.id.iv_card_member_vip_icon)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_card_member_vip_icon)?.setImageResource(R.drawable.member_card_vip_icon)
                // Reports "trail_valid_button_click", then opens the same purchase link as the
                // container.
                findViewById<ImageView>(R.id.iv_card_member_vip_icon)?.setOnClickListener {
                    trackClick("trail_valid_button_click")
                    trackPage?.let {
                        DeepLinkRouter.openPurchaseWithSource(context, it, 3, fragmentManager)
                    }
                }
            }

            else -> {}
        }
    }
}
