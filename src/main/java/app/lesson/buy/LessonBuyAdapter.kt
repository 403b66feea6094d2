/*
 * Shows a lesson purchase page as a RecyclerView of typed rows: a banner image, a title with
 * price, long detail images and privacy and service links. setItems replaces the list and redraws
 * everything. Each item's type decides which holder onCreateViewHolder builds, and
 * onBindViewHolder fills that holder by checking its class. Types other than 0 to 3 get the detail
 * layout.
 */
package app.lesson.buy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.util.common.DeviceInfo
import app.deeplink.DeepLinkRouter
import com.bumptech.glide.Glide
import app.tracking.LongImageLoader
import com.alvetro.buy.R
import com.alvetro.buy.bean.LessonBuyItem
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LessonBuyAdapter(
    private val context: Context,
    albumId: Int,
    private val itemClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter; setItems copies the elements in, so later changes to the caller's list
     * are not seen here.
     */
    private var items = mutableListOf<LessonBuyItem>()


    /**
     * A null argument leaves the list empty; the full notify redraws every row, since no diff is
     * computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(i: List<LessonBuyItem>?) {
        items.clear()
        i?.let {
            items.addAll(it)
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item's type is passed through unchanged and matched to a layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            // The banner spans the screen width at a 375:211 aspect, e.g. a 1080 px wide screen
            // gives 1080 * 211 / 375 = 607 px tall after integer division. The cast needs the
            // image's parent to be a FrameLayout.
            val screenWidth = DeviceInfo.getScreenWidth()
            val params = holder.bannerImage.layoutParams as FrameLayout.LayoutParams
            params.width = screenWidth
            params.height = screenWidth * 211 / 375
            holder.bannerImage.layoutParams = params
            // With null content no load is started, so a recycled holder keeps its earlier image.
            items[position].content?.let {
                Glide.with(context).load(it.url).into(holder.bannerImage)
            }
        } else if (holder is TitleViewHolder) {
            val i = items[position]
            i.title?.let {
                holder.titleText.text = it
            }
            // A missing price clears the text, while a missing title leaves whatever title the
            // holder showed before.
            holder.nowPriceText.text = i.priceGoogle ?: ""
        } else if (holder is DetailViewHolder) {
            // A null url is passed on as an empty string; the loader draws into a subsampling view
            // suited to tall images.
            items[position].content?.let { content ->
                LongImageLoader().loadImage(context, content.url ?: "", holder.detailImage)
            }
        } else if (holder is PrivacyViewHolder) {
            // Click listeners are set only when privacy data exists; each click opens its URL
            // through the deep-link router when present and then reports the click to Sensors
            // analytics.
            items[position].privacy?.let { privacy ->
                holder.privacyText.setOnClickListener {
                    privacy.privacyUrl?.let { url -> DeepLinkRouter.openUrl(context, url) }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }

                holder.serviceText.setOnClickListener {
                    privacy.serviceUrl?.let { url -> DeepLinkRouter.openUrl(context, url) }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types 0 to 3 map to the banner, title, detail and privacy layouts.
        when (viewType) {
            0 -> {
                val bannerView =
                    LayoutInflater.from(context).inflate(R.layout.item_lesson_buy_banner, parent, false)
                return BannerViewHolder(bannerView)
            }

            1 -> {
                val titleView =
                    LayoutInflater.from(context).inflate(R.layout.item_leeson_buy_title, parent, false)
                return TitleViewHolder(titleView)
            }

            2 -> {
                val detailView =
                    LayoutInflater.from(context).inflate(R.layout.item_lesson_buy_detail, parent, false)
                return DetailViewHolder(detailView)
            }

            3 -> {
                val privacyView =
                    LayoutInflater.from(context).inflate(R.layout.item_lesson_buy_privacy, parent, false)
                return PrivacyViewHolder(privacyView)
            }

            else -> {
                val detailView =
                    LayoutInflater.from(context).inflate(R.layout.item_lesson_buy_detail, parent, false)
                return DetailViewHolder(detailView)
            }
        }
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val priceSymbolText = view.findViewById<View>(R.id.tv_buy_price_symbol) as TextView
        val titleText = view.findViewById<View>(R.id.tv_buy_title) as TextView
        val nowPriceText: TextView = view.findViewById(R.id.tv_buy_now_price)
        val originPriceText: TextView = view.findViewById(R.id.tv_buy_origin_price)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerImage: ImageView = view.findViewById(R.id.iv_buy_banner)
    }

    class PrivacyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val privacyText: TextView = view.findViewById(R.id.tv_buy_privacy)
        val serviceText: TextView = view.findViewById(R.id.tv_buy_service)
    }

    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val detailImage: SubsamplingScaleImageView = view.findViewById(R.id.iv_buy_detail);
    }

}
