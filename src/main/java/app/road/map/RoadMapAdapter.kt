/*
 * Flattens roadmap data into RecyclerView rows and handles clicks on lesson rows. updateData
 * rebuilds two parallel lists: dataList, which holds a head-title row, lesson rows and a foot row
 * for each element, and lessonIds, which holds the lesson ids in row order. It also records which
 * lesson is current. currentItem and contentHeight are read from that current index. Bound lesson
 * holders call onItemClick. onItemClick tracks the click and then shows a toast, plays audio,
 * opens a deep link and may show a purchase dialog. The deep link carries the next lesson's id
 * when it points at a road detail page.
 */
package app.road.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.context2.isSafeClick
import app.core.util.LessonConstants
import app.deeplink.DeepLinkRouter
import app.dialog.builder.DialogBuilder
import app.lang.audio.AudioPlayer
import app.log.compat.LegacyLog
import app.road.anim.RoadAudioResolver
import app.road.map.lesson.BaseLessonViewHolder
import app.road.map.lesson.FootLessonViewHolder
import app.road.map.lesson.HeadLessonViewHolder
import app.road.map.lesson.NormalLessonViewHolder
import app.road.map.lesson.PlaceholderLessonViewHolder
import app.kv.KvStore
import app.upgrade.UrlUtils
import com.alvetro.niuwa.services.SystemMsgService
import com.bravomex.road.R
import com.bravomex.road.bean.MainRoadMapData
import com.bravomex.road.bean.RoadDataType
import com.bravomex.road.bean.RoadMapItemBean

class RoadMapAdapter(val context: Context, private val where: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "e"

    /**
     * Last non-null data given to updateData; read for the click log and for the level id in
     * purchase tracking.
     */
    private var roadMapData: MainRoadMapData? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Set to true after any click event with a target is navigated; nothing in this class resets
     * it.
     */
    var navigated = false
    /**
     * Row position of the last lesson flagged current. updateData does not reset it or
     * currentFound, so data without a current lesson keeps the previous values.
     */
    var currentIndex = 0
    var currentFound = false
    /**
     * Type of the last element flagged current. Lessons added after it get this as maskType;
     * lessons of earlier elements get the value that was set before.
     */
    var currentType:String? = null
    val dataList = ArrayList<RoadMapItemBean>()
    /**
     * Ids of the LESSON rows in row order, with "" for a null id; used to find the lesson after a
     * clicked one.
     */
    val lessonIds = ArrayList<String>()

    val currentItem: RoadMapItemBean? get() {
        // Null when currentIndex is out of range, for example before any data is loaded.
        if (dataList.size > currentIndex) {
            return dataList[currentIndex]
        }
        return null
    }

    /**
     * Height from the top of the screen down to the current item.
     */
    val contentHeight: Int get() {
        // Starts from the stored notch height, or 0 if none is stored, plus a fixed top offset.
        val notchHeight = KvStore.getDefault().getInt("KEY_NOTCH_HEIGHT", 0)
        var height: Int =
            notchHeight + context.resources.getDimension(R.dimen.ui_qb_px_45)
                .toInt()

        val lessonHeight = context.resources.getDimension(R.dimen.ui_qb_px_160).toInt()
        val footHeight = context.resources.getDimension(R.dimen.ui_qb_px_80).toInt()
        val headHeight = context.resources.getDimension(R.dimen.ui_qb_px_240).toInt()
        // When currentIndex is out of range, only the notch and top offset are returned. Example:
        // with rows head, lesson, lesson before currentIndex 3, the height is notch + top +
        // headHeight + 2 × lessonHeight.
        if (itemCount > currentIndex) {
            for (index in 0 until currentIndex) {
                val data = dataList[index]
                when (data.type) {
                    RoadDataType.LESSON -> {
                        height += lessonHeight
                    }
                    RoadDataType.LESSON_FOOT -> {
                        height += footHeight
                    }
                    else -> {
                        // Head-title rows and any other non-lesson, non-foot type count as head
                        // height.
                        height += headHeight
                    }
                }
            }
        }
        return height
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null type gives 0. onCreateViewHolder falls back to the placeholder holder unless some
        // RoadDataType has value 0.
        return dataList[position].type?.value ?: 0
    }

    private fun navigateToLesson(lesson: MainRoadMapData.RoadMap.Element.Lesson, target: String, where: String) {
        // Uses the first matching id. Example: with lessonIds [a, b, c], lesson b gives nextId c
        // and lesson c gives null.
        val index = lessonIds.indexOfFirst { it == lesson.id }
        var nextId: String? = null
        if (index != -1 && lessonIds.size > index + 1) {
            nextId = lessonIds[index + 1]
        }

        // The prefix match ignores case. Only road detail links get next_pre_download_id added;
        // every other target opens unchanged. Both paths pass where.
        if (nextId != null && target.startsWith("jlgg://road/detail", true)) {
            val newUrl: String = UrlUtils.addQueryParameter(target, "next_pre_download_id", nextId)

            val params = HashMap<String, String>()
            params[LessonConstants.whereKey] = where
            DeepLinkRouter.openUrlWithParams(context, newUrl, params)
        } else {
            val params = HashMap<String, String>()
            params[LessonConstants.whereKey] = where
            DeepLinkRouter.openUrlWithParams(context, target, params)
        }
    }

    fun onItemClick(
        clickEvent: MainRoadMapData.RoadMap.ClickEvent?,
        lesson: MainRoadMapData.RoadMap.Element.Lesson,
        where: String = LessonConstants.FORM_OTHER_ENTER_ROADMAP,
    ) {
        // Logged before the click guard, so a rejected click is still logged.
        LegacyLog.logWarning(TAG, "onItemClick , ${roadMapData?.roadmap?.level} ; dataList : ${dataList.size}")

        // When isSafeClick returns false, tracking and the whole click event are skipped.
        if (!isSafeClick()) {
            return
        }
        // Tracked even when clickEvent is null.
        trackLessonClick(lesson)
        // Toast, audio, navigation and alert run in this order, and all of them may fire for one
        // event.
        clickEvent?.let {
            // show toast
            it.toast?.let { msg ->
                SystemMsgService.displayMessage(msg)
            }
            // play audio
            it.audioType?.let { type ->
                AudioPlayer.getInstance()
                    .playRawFile(RoadAudioResolver.INSTANCE.getAudioResId(context, type))
            }

            it.target?.let { target ->
                navigateToLesson(lesson, target, where)
                navigated = true
            }
            it.alert?.let { alert ->
                showAlert(alert, lesson)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BaseLessonViewHolder rows are bound. Their callback uses onItemClick's default
        // where value, not the adapter's where.
        if (dataList.isNotEmpty()) {
            if (holder is BaseLessonViewHolder) {
                val item = dataList[position]
                (holder as BaseLessonViewHolder).bindLesson(
                    item,
                    position,
                    { click: MainRoadMapData.RoadMap.ClickEvent?, lesson: MainRoadMapData.RoadMap.Element.Lesson ->
                        onItemClick(
                            click,
                            lesson
                        )
                    })
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Maps each RoadDataType value to its layout and holder; unknown values get the empty
        // placeholder layout.
        when (viewType) {
            RoadDataType.LESSON_HEAD_TITLE.value -> {
                viewHolder = HeadLessonViewHolder(
                    inflater.inflate(
                        R.layout.item_road_lesson_head_title,
                        parent,
                        false
                    ),
                    context
                )
            }
            RoadDataType.LESSON.value -> {
                viewHolder = NormalLessonViewHolder(
                    inflater.inflate(R.layout.item_road_lesson, parent, false),
                    context
                )
            }
            RoadDataType.LESSON_FOOT.value -> {
                viewHolder = FootLessonViewHolder(
                    inflater.inflate(R.layout.item_road_lesson_foot, parent, false),
                    context
                )
            }
            else -> {
                viewHolder = PlaceholderLessonViewHolder(
                    inflater.inflate(R.layout.item_road_lesson_empty, parent, false),
                    context
                )
            }
        }

        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(roadMapData: MainRoadMapData?) {
        // Null input keeps the current rows and sends no change notification.
        if (roadMapData == null) return
        dataList.clear()
        lessonIds.clear()
        this.roadMapData = roadMapData
        roadMapData.roadmap?.let { roadMap ->

            roadMap.buryInfo?.let {
                it.mode.toString()
                it.isLearning
            }

            // Each element yields one head row, its lesson rows and one foot row. Example: an
            // element with two lessons adds four rows.
            roadMap.elements?.forEach { element ->

                if (element.current == true){
                    // Set before this element's lessons are added, so they receive it as maskType.
                    currentType = element.type
                }
                dataList.add(
                    RoadMapItemBean(
                        type = RoadDataType.LESSON_HEAD_TITLE,
                        headUnit = element.sequenceNum?.toString(),
                        headTitle1 = element.subtitle1,
                        headTitle2 = element.subtitle2,
                        isBuy = element.isWeekPaid(),
                        headImg = element.themeBackground
                    )
                )

                element.lessons?.let { lessons ->
                    if (lessons.size > 0) {
                        lessons.forEach { lesson ->
                            dataList.add(
                                RoadMapItemBean(
                                    type = RoadDataType.LESSON,
                                    lesson = lesson,
                                    isBuy = element.isWeekPaid(),
                                    needMask = where == LessonConstants.registerKey,
                                    maskType = currentType
                                )
                            )
                            if (lesson.current == true) {
                                // Points at the lesson row just added; if several lessons are
                                // flagged current, the last one wins.
                                currentIndex = dataList.size - 1
                                currentFound = true
                            }
                            // Appended once per lesson row, so the order of ids matches the order
                            // of LESSON rows.
                            lessonIds += lesson.id ?: ""
                        }
                    }
                }
                dataList.add(RoadMapItemBean(type = RoadDataType.LESSON_FOOT, isBuy = element.isWeekPaid()))
            }
        }
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    // track
    private fun trackLessonClick(lesson: MainRoadMapData.RoadMap.Element.Lesson?) {
        val params: MutableMap<String, String> = HashMap()
        // A null lesson or null fields are tracked as empty strings.
        params["lesson_id"] = "${lesson?.id ?: ""}"
        params["status"] = "${lesson?.status ?: ""}"
        Analytics.track("lesson_click", params)
    }

    private fun trackPurchaseClick(levelId: String?, lessonId: String?) {
        val map = HashMap<String, String?>()
        map["level_id"] = levelId ?: ""
        map["lesson_id"] = lessonId ?: ""
        Analytics.track("purchase_pop_up_window_click", map)
    }

    private fun trackPurchaseView(levelId: String?, lessonId: String?) {
        val map = HashMap<String, String?>()
        map["level_id"] = levelId ?: ""
        map["lesson_id"] = lessonId ?: ""
        Analytics.track("purchase_pop_up_window_view", map)
    }

    private fun showAlert(
        alert: MainRoadMapData.RoadMap.ClickEvent.Alert,
        lesson: MainRoadMapData.RoadMap.Element.Lesson
    ) {
        // Requires the adapter's context to be a FragmentActivity; any other context throws here.
        val builder = DialogBuilder(context as FragmentActivity)

        // The button text is null when the button is missing or its text is empty.
        builder.setRightButton(
            if (alert.rightButton != null && !alert.rightButton.text.isNullOrEmpty()
            ) {
                alert.rightButton.text
            } else null
        ) { dialog ->
            alert.rightButton?.let {
                DeepLinkRouter.openPurchaseUrl(
                    context,
                    it.target,
                    7,
                    (context as FragmentActivity).supportFragmentManager
                )
                dialog.dismiss()
            }
            trackPurchaseClick(roadMapData?.roadmap?.levelId ?: "", "${lesson.idR}")
        }

        // Handled the same way as the right button.
        builder.setLeftButton(
            if (alert.leftButton != null && !alert.leftButton.text.isNullOrEmpty()
            ) alert.leftButton.text else null
        ) { dialog ->
            alert.leftButton?.let {
                DeepLinkRouter.openPurchaseUrl(
                    context,
                    it.target,
                    7,
                    (context as FragmentActivity).supportFragmentManager
                )
                dialog.dismiss()
            }
            trackPurchaseClick(roadMapData?.roadmap?.levelId ?: "", "${lesson.idR}")
        }


        builder.setContent(alert.content ?: "")
        builder.setContentGravity(Gravity.CENTER)
        builder.setTitleGravity(Gravity.CENTER)
        builder.setTitle(alert.title)
        builder.setTopIcon(
            ContextCompat.getDrawable(
                context,
                R.drawable.road_map_guagua_becareful
            )
        )
        builder.setTopBackground(
            ContextCompat.getDrawable(
                context,
                R.drawable.road_map_bg_greenlight
            )
        )
        builder.setTopHeight((context).resources.getDimension(R.dimen.ui_qb_px_72).toInt())
        builder.setCancelable(true)
        // Cancelling stops the AudioPlayer, which may still be playing the click audio started in
        // onItemClick.
        builder.setOnCancel {
            AudioPlayer.getInstance().stop()
        }
        builder.show()

        // The view is tracked after show returns, once per alert.
        trackPurchaseView(roadMapData?.roadmap?.levelId ?: "", "${lesson.idR}")
    }

}
