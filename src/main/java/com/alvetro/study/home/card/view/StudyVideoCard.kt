/*
 * Draws the intro-video card. bindData first resets two trial flags on the activity-scoped
 * StudyHomeViewModel, then fills the title, subtitle and head image from cardInfo.data, hiding
 * empty texts. Tapping the head image opens StudyVideoPlayActivity with the image and video URL as
 * extras. After layout, the background image is stretched to the container height plus a fixed
 * dimension.
 */
package com.alvetro.study.home.card.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.gson.Gson
import app.context2.isSafeClick
import com.alvetro.common.widget.RoundImageView
import com.alvetro.lesson.video.StudyVideoPlayActivity
import log.JLog
import com.alvetro.study.R
import com.alvetro.study.home.bean.StudyHomeInfo
import com.alvetro.study.home.card.base.AbstractStudyCardView
import study.home.viewmodel.StudyHomeViewModel
import app.analytics.Analytics
/**
 * 视频卡片
 * StudyVideoCard
 */
class StudyVideoCard: AbstractStudyCardView {

    /**
     * Null when the context is not an AppCompatActivity, which also skips the flag reset.
     */
    private var viewModel: StudyHomeViewModel? = null

    constructor(context: Context)
            : super(context)
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun getLayoutResId(): Int? {
        return R.layout.study_card_video_item
    }

    override fun bindData(cardInfo: StudyHomeInfo.CardInfo, courseInfo: StudyHomeInfo.CourseInfo?, fragmentManager: FragmentManager?) {
        JLog.error("视频卡片=onLoadData:"+ Gson().toJson(cardInfo))
        if (context is AppCompatActivity) {
            viewModel = ViewModelProviders.of(context as AppCompatActivity).get(StudyHomeViewModel::class.java)
            // Every bind marks the trial as not claimed and sets trialEnabled's value to true,
            // overwriting whatever other cards left there.
            viewModel?.trialClaimed = false
            viewModel?.trialEnabled?.value = true
        }
        // 处理视频标签
        val data = cardInfo.data
        // Inside apply, title, subTitle, headImg and videoUrl are the fields of data; a null data
        // object leaves all these views untouched.
        data?.apply {
            // Both null and "" hide the view instead of showing an empty line.
            if (title.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_video_title)?.visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_video_title)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_video_title)?.text = title
            }

            if (subTitle.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_video_sub_title)?.visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_video_sub_title)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_video_sub_title)?.text = subTitle
            }
            // 头像
            if (null != findViewById<RoundImageView>(R.id.iv_video_head_img)) {
                // The same placeholder drawable is used while loading and when loading fails.
                Glide.with(this@StudyVideoCard).load(headImg).placeholder(R.drawable.home_img_video_placeholder).
                error(R.drawable.home_img_video_placeholder).
                into(findViewById<RoundImageView>(R.id.iv_video_head_img))
            }
            findViewById<RoundImageView>(R.id.iv_video_head_img)?.setOnClickListener {
                // Opening the player depends on data.isSafeClick(), called on the card's data
                // object.
                if (data.isSafeClick()) {
                    trackClick(event = "home_introvideo_click")
                    // 打开播放页
                    val playIntent = Intent(context, StudyVideoPlayActivity::class.java)
                    // The player activity receives the values under these two string keys.
                    playIntent.putExtra("key_head_img", headImg)
                    playIntent.putExtra("key_video_url", videoUrl)
                    context.startActivity(playIntent)
                }
            }
        }

        // 背景高度适配
        findViewById<LinearLayout>(R.id.ll_video_card_container)?.post{
            // post runs after layout, so the container already has its measured height; called
            // directly here, the height could still be 0.
            adjustBackgroundHeight()
        }
    }

    private fun trackClick(event: String) {
        Analytics.track(event)
    }

    /**
     * Sets the background height to the container height plus ui_qb_px_57; for example, a 400px
     * container and a dimension resolving to 60px give a 460px background.
     */
    private fun adjustBackgroundHeight() {
        findViewById<ImageView>(R.id.iv_video_card_bg)?.layoutParams?.height = (findViewById<LinearLayout>(R.id.ll_video_card_container).height +
                resources.getDimension(R.dimen.ui_qb_px_57).toInt())
        // Changing layoutParams.height in place does not by itself relayout the view, so a layout
        // pass is requested explicitly.
        findViewById<ImageView>(R.id.iv_video_card_bg)?.requestLayout()
    }
}
