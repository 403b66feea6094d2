/*
 * Home-screen card that shows one lesson of a study course and routes a tap to the filtered road
 * map. bindData fills the week title, lesson titles and two Glide-loaded images from a CardInfo.
 * When the lesson status is "completed" it also restyles the action button through
 * updateCourseButton. onCreate stores whether the screen is large, which updateCourseIconSize
 * reads later to resize the button icon. A tap fills the membershipType and lessonStatus fields,
 * sends them with the lesson click event and then opens the road map, while showCard marks the
 * course as selected in the activity-scoped StudyHomeViewModel.
 */
package com.alvetro.study.home.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.alvetro.study.R
import com.alvetro.study.home.bean.StudyHomeInfo
import com.alvetro.study.home.card.base.AbstractStudyCardView
import com.bravomex.widget.button.JButtonType
import com.bravomex.widget.button.JButtonView
import app.analytics.Analytics
import app.context2.isSafeClick
import log.JLog
import study.home.viewmodel.StudyHomeViewModel
import app.core.util.common.DeviceInfo
import app.deeplink.DeepLinkRouter

class StudyCourseCard : AbstractStudyCardView {
    /**
     * Set only in onCreate, so updateCourseIconSize called before onCreate sees false and leaves
     * the icon size unchanged.
     */
    private var isPad = false
    private var viewModel: StudyHomeViewModel? = null
    /**
     * membershipType and lessonStatus are refilled by setMembershipTypeAndStatus on every tap,
     * just before reportLessonClick reads them.
     */
    private var membershipType = ""
    private var lessonStatus = ""
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    override fun getLayoutResId(): Int? = R.layout.study_card_courses_item

    /**
     * Each accessor looks its view up by id on every read and yields null if the layout lacks that
     * id, which is why every use is null-safe.
     */
    private val tv_road_lesson_head_title_unit get() = findViewById<android.widget.TextView?>(R.id.tv_road_lesson_head_title_unit)
    private val study_tv_lesson_course_card get() = findViewById<android.widget.TextView?>(R.id.study_tv_lesson_course_card)
    private val tv_card_courses_en_title get() = findViewById<android.widget.TextView?>(R.id.tv_card_courses_en_title)
    private val home_lesson_icon get() = findViewById<android.widget.ImageView?>(R.id.home_lesson_icon)
    private val home_lesson_icon_shadow get() = findViewById<android.widget.ImageView?>(R.id.home_lesson_icon_shadow)
    private val study_icon_btn_course_card get() = findViewById<android.widget.ImageView?>(R.id.study_icon_btn_course_card)
    private val study_btn_course_card get() = findViewById<JButtonView?>(R.id.study_btn_course_card)
    override fun bindData(data: StudyHomeInfo.CardInfo, useInfo: StudyHomeInfo.CourseInfo?, fragmentManager: FragmentManager?) {
        JLog.error("课程卡片=onLoadData:${Gson().toJson(data)}")
        tv_road_lesson_head_title_unit?.text = data?.data?.weekTtl ?: ""
        // With no lesson, the titles and images keep whatever they showed before, and only the
        // week title and click listener are set.
        data?.data?.lesson?.let {
            study_tv_lesson_course_card?.text = it.title ?: ""
            tv_card_courses_en_title?.text = it.subTitle ?: ""
            val url = it.lessonIconUrlR
            home_lesson_icon?.let { iconView ->
                Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.study_home_icon_default)
                    .error(R.drawable.study_home_icon_default)
                    .into(iconView)
            }
            val shadow = it.lessonIconShadowUrlR
            home_lesson_icon_shadow?.let { shadowView ->
                Glide.with(this)
                    .load(shadow)
                    .error(R.drawable.home_icon_shadow)
                    .into(shadowView)
            }
            // Only the exact lowercase string "completed" restyles the button; any other status,
            // including null, leaves it as is.
            if (it.status == "completed") {
                updateCourseButton()
            }
        }

        study_btn_course_card?.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                if (isSafeClick()) {
                    // The status is derived at tap time from the CardInfo captured when bindData
                    // ran, not from any later rebinding.
                    setMembershipTypeAndStatus(data)
                    data?.data?.let { reportLessonClick(it, membershipType, lessonStatus) }
                    // A missing subject or level id is passed to the router as "".
                    DeepLinkRouter.openRoadMapFiltered(context, useInfo?.subject
                        ?: "", useInfo?.leveluuid ?: "")
                }
            }
        })
    }

    // Derives the membership type and lesson status reported with the click event
    private fun setMembershipTypeAndStatus(data: StudyHomeInfo.CardInfo) {
        val data1 = data.data
        val lesson = data1?.lesson
        val finish = lesson?.finishCount ?: 0
        val totalCount = lesson?.totalCount ?: 0
        val memberStatus = data1?.memberStatus
        // Both fields are cleared first so values from an earlier tap cannot leak into this
        // report.
        lessonStatus = ""
        membershipType = ""
        // The three checks run in order and later ones overwrite earlier ones. With finish true
        // and finishCount 0 the result is "Current". With finish true and finishCount 2 of 5 the
        // result is "Unlocked".
        if (lesson?.finish == true) {
            lessonStatus = "Completed"
        }
        if (finish == 0) {
            lessonStatus = "Current"
        }
        // With finishCount 3 of totalCount 5 the status is "Unlocked". When finishCount reaches
        // totalCount and finish is not true, nothing matches and lessonStatus stays "".
        if (finish in 1 until totalCount) {
            lessonStatus = "Unlocked"
        }
        // A memberType other than 0, 1 or -1, or a -1 whose memberStatus is neither -1 nor 0,
        // leaves membershipType as "".
        when (data1?.memberType) {
            0 -> {
                membershipType = "Free"
            }
            1 -> {
                membershipType = "Payed"
            }
            -1 -> {
                if (memberStatus == -1) {
                    membershipType = "Nonmember"
                } else if (memberStatus == 0) {
                    membershipType = "Expired"
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // DeviceInfo decides the large-screen flag once per card creation.
        isPad = DeviceInfo.isLargeScreen(context)
    }

    override fun showCard() {
        super.showCard()
        val act = context
        // If the card's context is not itself an AppCompatActivity, no view model is fetched and
        // courseSelected stays untouched.
        if (act !is AppCompatActivity) {
            return
        }
        // Scoping the view model to the activity shares one StudyHomeViewModel with everything
        // else that asks for it in that activity.
        viewModel = ViewModelProviders.of(act).get(StudyHomeViewModel::class.java)
        viewModel?.courseSelected?.value = true
    }

    private fun reportLessonClick(
        data: StudyHomeInfo.CardInfo.CardData,
        membershipType: String,
        status: String
    ) {
        // lesson_id is null when the card has no lesson. membership_type and status may be "" when
        // no rule matched.
        val hashMapOf =
            hashMapOf<String, Any?>("level_id" to data.grade, "lesson_id" to data.lesson?.lessonId)
        hashMapOf["membership_type"] = membershipType
        hashMapOf["status"] = status
        Analytics.track("home_lesson_click", hashMapOf)
    }

    fun updateCourseIconSize() {
        if (isPad) {
            val params = study_icon_btn_course_card?.layoutParams
            // The same 40px dimension is used for width and height, truncated to Int by toInt.
            params?.width = resources.getDimension(R.dimen.ui_qb_px_40).toInt()
            params?.height = resources.getDimension(R.dimen.ui_qb_px_40).toInt()
            study_icon_btn_course_card?.layoutParams = params
        }
        // The icon becomes visible on every device; only its size depends on isPad.
        study_icon_btn_course_card?.visibility = View.VISIBLE
    }

    fun updateCourseButton() {
        study_btn_course_card?.setBtType(JButtonType.White.type)
        study_btn_course_card?.setBtText("")
        // The button width is fixed to the 128px dimension, truncated to Int.
        study_btn_course_card?.setBtnWidth(
            resources.getDimension(R.dimen.ui_qb_px_128).toInt()
        )
        updateCourseIconSize()
    }
}
