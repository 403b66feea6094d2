/*
 * Feeds a RecyclerView with one lesson's detail: a single report row at position 0, followed by
 * one row for each sub lesson. setData stores the LessonDetailData and refreshes the list, and the
 * item count, view types and binding all read that one field, so an adapter position p above 0
 * maps to subLessons[p - 1]. The report row is filled in onBindViewHolder, while each sub lesson
 * row is filled by its holder's bind according to the sub lesson's status. The holder's vertical
 * spacing alternates between even and odd sub lesson indexes. Clicks leave through the
 * LessonClickListener given to setClickListener: the report button reads the adapter's field when
 * clicked, and sub lesson rows receive it at bind time.
 */
package lesson.detail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.niuwa.logic.network.json.LessonDetailData
import com.bravomex.lessondetail2.R
import com.bravomex.widget.button.JButtonView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class LessonDetailAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view type values returned by getItemViewType and tested again in onCreateViewHolder.
     */
    companion object {
        // 顶部report的type
        const val REPORT_VIEW_TYPE = 0
        // 普通item的type
        const val NORMAL_VIEW_TYPE = 1
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The single source for every row; it stays null until setData, and while it is null the list
     * is empty.
     */
    var lessonDetail: LessonDetailData? = null

    /**
     * onCreateViewHolder compares against this same field, so the type returned for position 0 and
     * the type that builds a ReportViewHolder always agree.
     */
    var reportViewType = REPORT_VIEW_TYPE
    val subLessonViewType = NORMAL_VIEW_TYPE

    /**
     * Stays null until setClickListener is called, so clicks made before then are dropped by the
     * safe calls.
     */
    private var listener: LessonClickListener? = null

    /**
     * One report row plus one row for each sub lesson: for example, 4 sub lessons give 5 rows, and
     * no data gives 0.
     */
    override fun getItemCount(): Int {
        return lessonDetail?.run {
            // This return exits getItemCount directly. Once lessonDetail is set, subLessons is
            // expected to be non-null because of the !!.
            return subLessons!!.size + 1
        } ?: 0
    }

    /**
     * Only the first position is the report. Every later position, including position 1, is a sub
     * lesson.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return reportViewType
        }
        return subLessonViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are recycled, so every branch below sets both the visibility and the content.
        // Otherwise a row could keep the state of the data it showed before.
        if (holder is ReportViewHolder) {
            lessonDetail?.let { d ->
                Glide.with(context).load(d.lessonIcon).into(holder.icon)
                // The shadow falls back to the bundled drawable while loading and on failure, so
                // the slot is never left blank.
                Glide.with(context).load(d.lessonIconShadow)
                    .placeholder(R.drawable.lesson_icon_shadow)
                    .error(R.drawable.lesson_icon_shadow)
                    .into(holder.iconShadow)

                // A null or empty title hides the view completely instead of leaving an empty gap;
                // the subtitle below follows the same rule.
                if (d.title.isNullOrEmpty()) {
                    holder.title.visibility = View.GONE
                } else {
                    holder.title.visibility = View.VISIBLE
                    holder.title.text = d.title
                }

                if (d.subTitle.isNullOrEmpty()) {
                    holder.subTitle.visibility = View.GONE
                } else {
                    holder.subTitle.visibility = View.VISIBLE
                    holder.subTitle.text = d.subTitle
                }

                // Star count maps to three looks: 0 or less gives the grey "Not Finished!", 3 or
                // more gives "Perfect!", and 1 or 2 gives "Good job!". For example, lessonStar = 2
                // fails both tests and lands on "Good job!".
                if (d.lessonStar <= 0) {
                    holder.star.setImageResource(R.drawable.icon_lesson_no_star)
                    holder.starDesc.setTextColor(Color.parseColor("#B3B3B3"))
                    holder.starDesc.text = "Not Finished!"
                } else {
                    if (d.lessonStar >= 3) {
                        holder.star.setImageResource(R.drawable.icon_lesson_good_star)
                        holder.starDesc.setTextColor(Color.parseColor("#FF7A12"))
                        holder.starDesc.text = "Perfect!"
                    } else {
                        holder.star.setImageResource(R.drawable.icon_lesson_only_star)
                        holder.starDesc.setTextColor(Color.parseColor("#FF7A12"))
                        holder.starDesc.text = "Good job!"
                    }
                }

                // When the button shows, the bottom padding uses the px_12 dimension instead of
                // px_16. The top padding is the same in both cases.
                if (d.reportIsShow) {
                    holder.goButton.visibility = View.VISIBLE
                    // The click reads the adapter's listener field when it fires, not when it is
                    // bound, so a listener set later still receives report clicks.
                    holder.goButton.setOnClick(object: JButtonView.OnButtonClickListener {
                        override fun onClick() {
                            listener?.onReportClick(d.reportTgt)
                        }
                    })
                    holder.container.setPadding(
                        0,
                        context.resources.getDimension(R.dimen.ui_qb_px_88).toInt(),
                        0,
                        context.resources.getDimension(R.dimen.ui_qb_px_12).toInt()
                    )
                } else {
                    holder.goButton.visibility = View.GONE
                    holder.container.setPadding(
                        0,
                        context.resources.getDimension(R.dimen.ui_qb_px_88).toInt(),
                        0,
                        context.resources.getDimension(R.dimen.ui_qb_px_16).toInt()
                    )
                }

            }
        }

        // Converts the adapter position back to a list index by skipping the report row. A null
        // sub lesson at that index leaves the recycled holder unbound.
        if (holder is SubLessonViewHolder) {
            lessonDetail?.run {
                subLessons?.let {
                    // Worked example: position 1 gives i = 0, which is even, so isFirst is true;
                    // position 2 gives i = 1, so isFirst is false.
                    val i = position - 1
                    val subLesson = it[i]
                    subLesson?.let {
                        holder.bind(context, it, i % 2 == 0, listener)
                    }
                }
            }
        }
    }

    /**
     * Any type other than the report type produces a sub lesson holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == reportViewType) {
            return ReportViewHolder(inflater.inflate(R.layout.lesson_report_item, parent, false))
        }
        return SubLessonViewHolder(inflater.inflate(R.layout.sub_lesson_item, parent, false))
    }

    fun setClickListener(listener: LessonClickListener) {
        this.listener = listener
    }

    /**
     * The whole data set is replaced, so a full refresh is issued instead of item-level
     * notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(lessonDetailData: LessonDetailData) {
        lessonDetail = lessonDetailData
        notifyDataSetChanged()
    }

    /**
     * Gives the adapter position of the first sub lesson that reports itself absent, with 1 added
     * for the report row. For example, a match at list index 2 gives position 3. If there is no
     * data, no list or no match, the result is 0, the report row.
     */
    val absentPosition: Int get() {
        return lessonDetail?.run {
            return subLessons?.let {
                val indexOfFirst = it.indexOfFirst { sub ->
                    sub.isSublessonAbsent()
                }
                return if (indexOfFirst < 0) {
                    0
                } else {
                    indexOfFirst + 1
                }
            } ?: 0
        } ?: 0
    }

    /**
     * sub lesson
     */
    class SubLessonViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val board: View = itemView.findViewById(R.id.sub_lesson_container_board)
        val container: View = itemView.findViewById(R.id.sub_lesson_container)
        val topContainer: View = itemView.findViewById(R.id.sub_lesson_top_container)
        val bottomContainer: View = itemView.findViewById(R.id.sub_lesson_bottom_container)

        val currentGuaIcon: ImageView = itemView.findViewById(R.id.sub_lesson_current_gua_iv)

        val icon: ImageView = itemView.findViewById(R.id.sub_lesson_icon)
        val title: TextView = itemView.findViewById(R.id.sub_lesson_title)
        val subTitle: TextView = itemView.findViewById(R.id.sub_lesson_sub_title)
        val cover: ImageView = itemView.findViewById(R.id.sub_lesson_cover)
        val starLayout: LinearLayout = itemView.findViewById(R.id.sub_lesson_star)
        val goButton: JButtonView = itemView.findViewById(R.id.sub_lesson_go)
        val lockIcon: ImageView = itemView.findViewById(R.id.sub_lesson_lock)

        /**
         * isFirst is true for even sub lesson indexes. clickListener is captured here, so a
         * listener changed after binding only reaches this row when it is bound again.
         */
        fun bind(context: Context, subLesson: LessonDetailData.SubLesson?, isFirst: Boolean, clickListener: LessonClickListener?) {
            // Both images are requested with a thumbnail built from their own placeholder
            // resource, with the same transformation as the final image. This way the placeholder
            // already has the circle or rounded-corner shape while the real image loads.
            subLesson?.let { sub ->
                // icon
                Glide.with(context).load(sub.thmb).apply(
                    RequestOptions().placeholder(R.drawable.lesson_topicon_placeholder)
                        .error(R.drawable.lesson_topicon_placeholder)
                        .transform(CircleCrop())
                ).thumbnail(
                    createGlideRequest(context, R.drawable.lesson_topicon_placeholder, CircleCrop())
                ).into(icon)

                title.text = sub.name
                subTitle.text = sub.subName

                // cover
                Glide.with(context).load(sub.cover).apply(
                    RequestOptions().placeholder(R.drawable.lesson_cover_placeholder)
                        .error(R.drawable.lesson_cover_placeholder)
                        .transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(context.resources.getDimension(R.dimen.ui_qb_px_16).toInt())
                            )
                        )
                ).thumbnail(
                    createGlideRequest(
                        context,
                        R.drawable.lesson_cover_placeholder,
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(context.resources.getDimension(R.dimen.ui_qb_px_16).toInt())
                        )
                    )
                ).into(cover)

                // Only "locked" and "completed" are matched exactly. Any other status, null
                // included, is drawn as the current lesson, with its marker icon, its icon ring
                // and the go button, and without stars.
                when (sub.status) {
                    "locked" -> {
                        topContainer.setBackgroundResource(R.drawable.bg_sub_lesson_item_top_lock)
                        bottomContainer.setBackgroundResource(R.drawable.bg_sub_lesson_item_bottom_lock)
                        currentGuaIcon.visibility = View.GONE
                        // Resource 0 clears the icon ring, which the current-lesson branch may
                        // have left on this recycled holder.
                        icon.setBackgroundResource(0)
                        starLayout.visibility = View.VISIBLE
                        renderStars(context, starLayout, sub.star)
                        goButton.visibility = View.GONE
                        lockIcon.visibility = View.VISIBLE
                    }

                    "completed" -> {
                        topContainer.setBackgroundResource(R.drawable.bg_sub_lesson_item_top_learned)
                        bottomContainer.setBackgroundResource(R.drawable.bg_sub_lesson_item_bottom_white)
                        currentGuaIcon.visibility = View.GONE
                        icon.setBackgroundResource(0)
                        starLayout.visibility = View.VISIBLE
                        renderStars(context, starLayout, sub.star)
                        goButton.visibility = View.GONE
                        lockIcon.visibility = View.GONE
                    }

                    else -> {
                        topContainer.setBackgroundResource(R.drawable.bg_sub_lesson_item_top_current)
                        bottomContainer.setBackgroundResource(R.drawable.bg_sub_lesson_item_bottom_white)
                        currentGuaIcon.visibility = View.VISIBLE
                        icon.setBackgroundResource(R.drawable.bg_sub_lesson_icon_circle)
                        starLayout.visibility = View.GONE
                        goButton.visibility = View.VISIBLE
                        lockIcon.visibility = View.GONE
                    }
                }

                // The whole row and the go button both report the same sub lesson. They are
                // reassigned on every bind so that they never point at a previously bound item.
                container.setOnClickListener {
                    clickListener?.onSubLessonClick(sub)
                }

                goButton.setOnClick(object: JButtonView.OnButtonClickListener {
                    override fun onClick() {
                        clickListener?.onSubLessonClick(sub)
                    }
                })

                // Even and odd indexes get different top margins for the board and different
                // negative offsets for the marker. The marker's offset is only adjusted when the
                // marker is visible, which happens only in the current-lesson branch.
                if (isFirst) {
                    // 偶数位置的model
                    val layoutParams = board.layoutParams as ConstraintLayout.LayoutParams
                    // Changes the existing LayoutParams object in place: px_32 for even indexes
                    // and px_48 for odd ones.
                    layoutParams.topMargin = context.resources.getDimension(R.dimen.ui_qb_px_32).toInt()
                    if (currentGuaIcon.visibility == View.VISIBLE) {
                        val guaLayoutParams = currentGuaIcon.layoutParams as FrameLayout.LayoutParams
                        guaLayoutParams.topMargin = -context.resources.getDimension(R.dimen.ui_qb_px_144).toInt()
                    }
                } else {
                    // 奇数位置的model
                    val layoutParams = board.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = context.resources.getDimension(R.dimen.ui_qb_px_48).toInt()
                    if (currentGuaIcon.visibility == View.VISIBLE) {
                        val guaLayoutParams = currentGuaIcon.layoutParams as FrameLayout.LayoutParams
                        guaLayoutParams.topMargin = -context.resources.getDimension(R.dimen.ui_qb_px_128).toInt()
                    }
                }
            }
        }

        /**
         * Draws a fixed three-slot rating: filled stars first, then grey ones up to three. For
         * example, star = 1 gives one filled and two grey stars, and star = 5 gives five filled
         * stars and no grey ones.
         */
        fun renderStars(context: Context, layout: LinearLayout, star: Int) {
            // Clears the stars added by a previous bind of this recycled holder before adding new
            // ones.
            layout.removeAllViews()
            val size: Int = context.resources.getDimension(R.dimen.ui_qb_px_26).toInt()
            val layoutParams = LinearLayout.LayoutParams(size, size)
            // Every star image shares one LayoutParams of size px_26 by px_26.
            for (i in 0 until star) {
                val imageView = ImageView(context)
                imageView.setImageResource(R.drawable.icon_lesson_only_star)
                layout.addView(imageView, layoutParams)
            }
            if (star < 3) {
                for (i in star until 3) {
                    val imageView = ImageView(context)
                    imageView.setImageResource(R.drawable.icon_lesson_star_grey)
                    layout.addView(imageView, layoutParams)
                }
            }
        }


        /**
         * Builds a Glide request for a local drawable with the given transformation. bind uses it
         * as the thumbnail, so the placeholder shows in the same shape as the final image.
         */
        fun createGlideRequest(context: Context, resId: Int, transformation: Transformation<Bitmap>): RequestBuilder<Drawable> {
            val apply = Glide.with(context).load(resId).apply(
                RequestOptions().transform(transformation)
            )
            return apply
        }

    }

    /**
     * report ViewHolder
     */
    class ReportViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once when the holder is created, then reused on every bind in
         * onBindViewHolder.
         */
        val container: View = itemView.findViewById(R.id.lesson_report_container)
        val icon: ImageView = itemView.findViewById(R.id.lesson_report_icon)
        val iconShadow: ImageView = itemView.findViewById(R.id.lesson_report_icon_shadow)
        val title: TextView = itemView.findViewById(R.id.lesson_report_title)
        val subTitle: TextView = itemView.findViewById(R.id.lesson_report_sub_title)
        val star: ImageView = itemView.findViewById(R.id.lesson_report_star)
        val starDesc: TextView = itemView.findViewById(R.id.lesson_report_star_desc)
        val goButton: JButtonView = itemView.findViewById(R.id.lesson_report_go)
    }

    /**
     * The callbacks the host supplies through setClickListener for report and sub lesson clicks.
     */
    interface LessonClickListener {
        /**
         * Receives the data's reportTgt unchanged, and it may be null.
         */
        fun onReportClick(tgt: String?)
        fun onSubLessonClick(subLesson: LessonDetailData.SubLesson)
    }
}
