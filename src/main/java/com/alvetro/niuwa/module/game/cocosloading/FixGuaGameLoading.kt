/*
 * Shows a game loading screen that can embed a sublesson opening fragment and hold back completion
 * until that opening has played. When both lesson objects are present and the opening is not
 * suppressed, createView adds the opening fragment and hides the plain background. Otherwise only
 * the background shows. finish and onPlayFinish share mIsFinished under the same lock: a finish
 * that arrives during playback is deferred, and onPlayFinish sends it. Progress calls update a
 * percentage label and a progress bar, either directly or through a short animation.
 */
package com.alvetro.niuwa.module.game.cocosloading

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.core.util.common.TypefaceCache
import com.alvetro.game.R
import com.alvetro.niuwa.logic.network.json.LessonDetailData
import com.alvetro.niuwa.logic.network.json.LoadingTemplate
import com.alvetro.niuwa.module.game.PreLayoutInflaterManager
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.CocosSublessonOpeningFragment
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.SublessonOpeningFragment
import com.liulishuo.magicprogresswidget.MagicProgressBar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

class FixGuaGameLoading() : CocosLoadingDialog(), SublessonOpeningFragment.OnPlayListener {
    private lateinit var mAnimLoading: TextView

    private lateinit var mGameProgressBar : MagicProgressBar
    private var subLesson: LessonDetailData.SubLesson? = null
    private var lessonDetailData: LessonDetailData? = null
    private var mHeadResFrag: CocosSublessonOpeningFragment? = null
    private lateinit var mLoadingTxt: TextView
    private var mDontShowHeadRes = false
    private var mBackGroundLoadingView: View? = null
    /**
     * Set when finish arrives before the opening has played through; onPlayFinish reads it to send
     * the deferred onFinished and then clears it.
     */
    private var mIsFinished: Boolean = false
    private var mProgressAnim: ValueAnimator? = null

    interface OnHeadResPlayListener {
        fun onPlayStart()
        fun onPlayFinish()
    }

    /**
     * A copy-on-write set ignores duplicate registrations, and it lets listeners be added or
     * removed while onPlayStart or onPlayFinish is iterating over them.
     */
    private val onPlayListeners: MutableSet<OnHeadResPlayListener> = CopyOnWriteArraySet()
    fun addOnHeadResPlayListener(onPlayListener: OnHeadResPlayListener) {
        onPlayListeners.add(onPlayListener)
    }

    fun removeOnHeadResPlayListener(onPlayListener: OnHeadResPlayListener) {
        onPlayListeners.remove(onPlayListener)
    }

    /**
     * The opening fragment is created only here and only when both arguments are non-null.
     * mDontShowHeadRes is still false at this point, so only a later dontPlayHeadRes call can
     * suppress the opening.
     */
    constructor(subLesson: LessonDetailData.SubLesson?, lessonDetailData: LessonDetailData?) : this() {
        this.subLesson = subLesson
        this.lessonDetailData = lessonDetailData
        if (lessonDetailData != null && subLesson != null && !mDontShowHeadRes) {
            this.mHeadResFrag = CocosSublessonOpeningFragment.Companion.instanceCocos(subLesson, lessonDetailData)
        }
    }

    override fun createView(): View? {
        val view = PreLayoutInflaterManager.getInflatedLayout(R.layout.view_prepare_gua_native_download_res)
        mBackGroundLoadingView = view!!.findViewById(R.id.background_loading)
        // mAnimLoading and mLoadingTxt both resolve loading_txt, so the custom font and the
        // percentage text apply to the same view.
        mAnimLoading = view.findViewById(R.id.loading_txt)!!
        mGameProgressBar = view.findViewById(R.id.magicProgress)!!
        mGameProgressBar.setPercent(0f)
        mLoadingTxt = view.findViewById<TextView>(R.id.loading_txt)!!.also {
            it.text = ""
        }
        setCustomFont(mAnimLoading, "fonts/alvetro_bold.ttf")
        val subLessonHeadResContainer: FrameLayout = view.findViewById(R.id.sublesson_head_frag_container)!!
        // The layout can be one that onDestroyView handed back through recycleInflateLayout, so
        // any views left in the container are removed before it is reused.
        subLessonHeadResContainer.removeAllViews()
        if (lessonDetailData == null || subLesson == null || mDontShowHeadRes) {
            mBackGroundLoadingView?.visibility = View.VISIBLE
            subLessonHeadResContainer.visibility = View.GONE
        } else {
            subLessonHeadResContainer.visibility = View.VISIBLE
            mBackGroundLoadingView?.visibility = View.GONE
            childFragmentManager.beginTransaction().also {
                // mHeadResFrag is non-null here because this branch has the same conditions the
                // constructor used to create it.
                it.add(R.id.sublesson_head_frag_container, mHeadResFrag!!)
            }.commit()
        }
        // Does nothing when there is no opening. Otherwise the dialog receives the opening's start
        // and finish events.
        mHeadResFrag?.addOnPlayListener(this@FixGuaGameLoading)
        return view
    }

    private fun setCustomFont(view: TextView, fontName: String) {
        val typeface = TypefaceCache.getTypeface(context, fontName)
        view.typeface = typeface
    }

    override fun updateTemplate(template: LoadingTemplate?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mRootView is detached from its parent before it goes back to PreLayoutInflaterManager,
        // so a later createView can attach it again.
        if (mRootView.parent is ViewGroup) {
            (mRootView.parent as ViewGroup).removeView(mRootView)
        }
        PreLayoutInflaterManager.recycleInflateLayout(mRootView)
    }

    fun isHeadResPlayFinished(): Boolean {
        return mHeadResFrag == null || mHeadResFrag!!.mIsPlayFinished
    }

    /**
     * Shares the lock with onPlayFinish so the check and the flag cannot interleave with the
     * finish event. For example, finish during playback sets mIsFinished, and onPlayFinish later
     * calls onFinished once and resets the flag.
     */
    override fun finish() {
        synchronized(this) {
            // 如果语音未播放完, 设置稍后完成标识
            if (mHeadResFrag != null && !mHeadResFrag!!.mIsPlayFinished) {
                mIsFinished = true
            } else {
                mListener?.onFinished()
            }
        }
    }

    private fun setLoadingPercent(value: Float) {
        // mPercent is kept on a 0–100 scale while value is a fraction. For example, 0.375 gives
        // mPercent 37.5 and the label "37%" because toInt truncates.
        mPercent = value * 100
        val percentInt = (value * 100).toInt()
        mLoadingTxt.text = String.format(Locale.getDefault(), "%d%%", percentInt)
        // The bar is updated only while its current percent is at most 1.
        if (mGameProgressBar.percent <= 1.toFloat()){
            mGameProgressBar.setPercent(value)
        }
    }

    override fun setProgress(progress: Float, shouldAnimate: Boolean) {
        if (shouldAnimate) {
            mProgressAnim?.cancel()
            // Each animated call starts from 0, not from the current value, so the bar refills
            // from empty up to progress over 250 ms. The previous animator is cancelled first so
            // that two animators do not write in turn.
            val valueAnimation = ValueAnimator.ofFloat(0f, progress).setDuration(250)
            valueAnimation.addUpdateListener { animation ->
                setLoadingPercent(animation.animatedValue as Float)
            }
            valueAnimation.start()
            mProgressAnim = valueAnimation
        } else {
            setLoadingPercent(progress)
        }
    }

    /**
     * Sets the flag that createView checks. An opening fragment that is already added is kept and
     * still holds back finish.
     */
    fun dontPlayHeadRes() {
        mDontShowHeadRes = true
        // An opening that is not shown will never finish playing, so it no longer holds back
        // finish.
        if (mHeadResFrag?.isAdded != true) {
            mHeadResFrag = null
        }
    }

    override fun onPlayStart() {
        onPlayListeners.forEach {
            it.onPlayStart()
        }
    }

    override fun onPlayFinish() {
        synchronized(this) {
            onPlayListeners.forEach {
                it.onPlayFinish()
            }
            // The background becomes visible once the opening has ended.
            mBackGroundLoadingView?.visibility = View.VISIBLE
            // 之前延迟的完成回调在此补发
            if (mIsFinished) {
                mListener?.onFinished()
                mIsFinished = false
            }
        }
    }
}
