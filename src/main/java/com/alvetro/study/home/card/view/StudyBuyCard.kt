/*
 * Renders a purchase card on the study home page from a CardInfo and sends taps to the purchase
 * deep link. bindData stores the fragment manager, calls updateCardState when card data exists,
 * and wires the main button. updateCardState fills the title, then either sets up the image banner
 * or resizes the background, and picks the button text and clickEventKey from memberStatus. The
 * button and banner listeners read clickEventKey and fragmentManager when tapped, so they use
 * whatever the latest bind set. View lookups go through findViewCached, which memoises each found
 * id in viewCache.
 */
package com.alvetro.study.home.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.context2.setOnSafeClickListener
import app.deeplink.DeepLinkRouter
import com.bumptech.glide.Glide
import app.analytics.Analytics
import com.google.gson.Gson
import com.alvetro.common.widget.countdownview.CouponCountdownView
import com.alvetro.study.R
import com.alvetro.study.home.bean.StudyHomeInfo
import com.alvetro.study.home.card.base.AbstractStudyCardView
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import log.JLog
import ui.banner.ImageBannerAdapter
import ui.banner.ImageViewHolder

class StudyBuyCard : AbstractStudyCardView {
    /**
     * Source key handed to the purchase deep link. It stays null until a listed memberStatus is
     * bound, and while it is null a tap only records analytics.
     */
    private var clickEventKey: String? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Filled lazily by findViewCached, keyed by view id.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Resolved on first use. The cast is non-null, so it throws if the layout has no such id, even
     * when onStop is the first caller.
     */
    private val bannerView by lazy { findViewCached(R.id.banner_buy_card_view) as Banner<StudyHomeInfo.CardInfo.CardData.CardBanner, ImageBannerAdapter<StudyHomeInfo.CardInfo.CardData.CardBanner>> }
    private val indicatorView by lazy { findViewCached(R.id.rl_indicator) as RectangleIndicator }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }


    override fun getLayoutResId(): Int {
        return R.layout.study_card_buy_item
    }

    override fun bindData(
        cardInfo: StudyHomeInfo.CardInfo,
        studyDetailInfo: StudyHomeInfo.CourseInfo?,
        fragmentManager: FragmentManager?
    ) {
        JLog.error("购买的卡片=onLoadData:${Gson().toJson(cardInfo)}")
        cardInfo.run {
            val data = cardInfo.data
            // Stored for the listeners, which read this field at tap time rather than the
            // parameter.
            this@StudyBuyCard.fragmentManager = fragmentManager
            // With null data, the title, banner and key stay as a previous bind left them, but the
            // button listener below is still replaced.
            if (data != null) {
                updateCardState(cardInfo)
            }

            find<TextView>(R.id.btn_study_click)?.setOnSafeClickListener(onClickListener = {
                trackPurchaseClick(cardInfo)
                clickEventKey?.let {
                    // The key comes from the most recent updateCardState, and the 2 is passed
                    // through as is.
                    DeepLinkRouter.openPurchaseWithSource(context, it, 2, this@StudyBuyCard.fragmentManager)
                }
            })
        }

    }

    override fun onStop() {
        // Stops the banner when the host stops. This forces the lazy lookup if it has not run yet.
        bannerView.stop()
    }

    private fun trackPurchaseClick(cardInfo: StudyHomeInfo.CardInfo) {
        val properties = HashMap<String, Any?>()
        properties["card_module"] = cardInfo.cardType
        properties["card_id"] = cardInfo.cardId
        Analytics.track("study_tab_purchase_card_click", properties)
    }

    private fun trackBannerClick(url: String) {
        val properties = HashMap<String, Any?>()
        properties["url"] = url
        Analytics.track("study_tab_purchase_card_banner_click", properties)
    }

    private fun setupBanner(cardInfo: StudyHomeInfo.CardInfo) {
        val banner = bannerView
        banner.visibility = View.VISIBLE
        // Passing false keeps the indicator where the layout places it rather than attaching it
        // inside the banner.
        banner.setIndicator(indicatorView, false)
        // This list may be empty, because updateCardState only checks that it is non-null.
        val dataList = cardInfo.data?.bannar
        banner.setAdapter(object : ImageBannerAdapter<StudyHomeInfo.CardInfo.CardData.CardBanner>(dataList) {
            override fun onBindView(
                holder: ImageViewHolder,
                data: StudyHomeInfo.CardInfo.CardData.CardBanner,
                position: Int,
                size: Int
            ) {
                // Each page loads its url with a placeholder. Glide ties the request to this view.
                Glide.with(this@StudyBuyCard).load(data.url).placeholder(R.drawable.home_img_banner_placeholder)
                    .into(holder.imageView)
            }

        })
        // A banner tap is tracked both as a purchase-card click and as a banner click, then opens
        // the same purchase link as the button.
        banner.setOnBannerListener { data, _ ->
            trackPurchaseClick(cardInfo)
            data?.url?.let { trackBannerClick(it) }
            clickEventKey?.let {
                // Reads the fragmentManager field at tap time.
                DeepLinkRouter.openPurchaseWithSource(banner.context, it, 2, fragmentManager)
            }
        }
        find<FrameLayout>(R.id.fl_container)?.visibility = View.VISIBLE
    }

    private fun startCountdown(deadLine: Long) {

        // A deadline of zero or less hides the countdown and its tip instead of starting.
        if (deadLine > 0) {

            find<CouponCountdownView>(R.id.buy_card_count_down_view)?.visibility = View.VISIBLE
            find<TextView>(R.id.tv_study_card_expired_tip)?.visibility = View.VISIBLE

            find<CouponCountdownView>(R.id.buy_card_count_down_view)?.setCountdownTime(deadLine)
            find<CouponCountdownView>(R.id.buy_card_count_down_view)
                ?.setOnCountdownEndListener {
                    find<CouponCountdownView>(R.id.buy_card_count_down_view)?.visibility = View.GONE
                    find<TextView>(R.id.tv_study_card_expired_tip)?.visibility = View.GONE
                }
        } else {
            find<CouponCountdownView>(R.id.buy_card_count_down_view)?.visibility = View.GONE
            find<TextView>(R.id.tv_study_card_expired_tip)?.visibility = View.GONE
        }
    }

    private fun updateCardState(cardInfo: StudyHomeInfo.CardInfo) {

        val data = cardInfo.data

        find<TextView>(R.id.tv_study_title)?.visibility = View.VISIBLE
        find<TextView>(R.id.tv_study_title)?.text = data?.title ?: ""

        // A null list means no banner, and the background gets the fixed ui_qb_px_213 height. A
        // non-null list goes to setupBanner, even when it is empty.
        if (data?.bannar != null) {
            setupBanner(cardInfo)
        } else {
            val ivBg = find<ImageView>(R.id.iv_buy_card_bg)
            val params = ivBg?.layoutParams
            // getDimension returns pixels as a float, and toInt truncates it.
            params?.height = resources.getDimension(R.dimen.ui_qb_px_213).toInt()
            find<ImageView>(R.id.iv_buy_card_bg)?.layoutParams = params
        }

        // Button text and click source depend on the membership status
        when (data?.memberStatus) {

            // Status 0 shows the renew label with the expired key. An unlisted status or null data
            // keeps the previous button text and key.
            0 -> {
                find<TextView>(R.id.tv_buy_card_detail)?.visibility = View.VISIBLE
                find<TextView>(R.id.tv_buy_card_detail)?.text = data.describe ?: ""
                find<TextView>(R.id.btn_study_click)?.text =
                    resources.getString(R.string.home_card_btn_renew_click)
                clickEventKey = "home_membership_expired"
            }
            // Status 2 shows the same description and renew label as 0 and differs only in the
            // key.
            2 -> {
                find<TextView>(R.id.tv_buy_card_detail)?.visibility = View.VISIBLE
                find<TextView>(R.id.tv_buy_card_detail)?.text = data.describe ?: ""
                find<TextView>(R.id.btn_study_click)?.text =
                    resources.getString(R.string.home_card_btn_renew_click)
                clickEventKey = "home_membership_valid"
            }
            -1 -> {

                // Status -1 is the only case that shows the subscribe label.
                find<TextView>(R.id.tv_buy_card_detail)?.visibility = View.VISIBLE
                find<TextView>(R.id.tv_buy_card_detail)?.text = data.describe ?: ""

                find<TextView>(R.id.btn_study_click)?.text =
                    resources.getString(R.string.home_card_btn_subscribe)
                clickEventKey = "home_unpaid"
            }
            1 -> {
                // Status 1 hides the description and shows a countdown to memberExpireTime
                // instead. Without an expire time, the countdown views keep their current
                // visibility.
                find<TextView>(R.id.tv_buy_card_detail)?.visibility = View.GONE
                cardInfo.data?.memberExpireTime?.toLong()?.let { startCountdown(it) }

                find<TextView>(R.id.btn_study_click)?.text =
                    resources.getString(R.string.home_card_btn_renew_click)
                clickEventKey = "home_membership_nearly_expired"
            }
        }
    }

    // Typed lookup through the view cache
    private inline fun <reified T : View> find(viewId: Int): T? = findViewCached(viewId) as T?

    // Looks the view up once and keeps it for later calls
    override fun findViewCached(viewId: Int): View? {
        val cache = viewCache
        // Called from the base constructor before this class's fields exist; no caching then.
        @Suppress("SENSELESS_COMPARISON")
        if (cache == null) return findViewById<View>(viewId)
        // Only views that are found get stored. A null result is returned uncached, so the next
        // call searches again.
        return cache[viewId] ?: findViewById<View>(viewId)?.also {
            cache[viewId] = it
        }
    }
}
