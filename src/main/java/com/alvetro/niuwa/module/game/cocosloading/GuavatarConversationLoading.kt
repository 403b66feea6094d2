/*
 * Shows a calling animation while a game loads and swaps it for a finishing animation when loading
 * ends. createView sizes both Lottie views from the shorter screen side, and onStart starts the
 * calling animation. setProgress moves the progress bar, either directly or through an animation.
 * finish either jumps the finishing animation to its last frame and reports completion at once, or
 * plays it and reports completion when it ends.
 */
package com.alvetro.niuwa.module.game.cocosloading

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import screen.util.DisplayUtil
import com.airbnb.lottie.LottieAnimationView
import com.alvetro.game.R
import com.alvetro.niuwa.logic.network.json.LoadingTemplate
import com.liulishuo.magicprogresswidget.MagicProgressBar

class GuavatarConversationLoading : CocosLoadingDialog() {
    private lateinit var mAnimCalling: LottieAnimationView
    private lateinit var mAnimCallingFinish: LottieAnimationView
    private lateinit var mGameProgressBar : MagicProgressBar
    private var mProgressAnim: ValueAnimator? = null

    override fun updateTemplate(template: LoadingTemplate?) {
    }

    override fun createView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.view_prepare_guavatar_conversation_res, null)
        view.setBackgroundResource(R.color.color_5BD57E)
        mAnimCalling = view.findViewById(R.id.anim_calling)!!
        // For a shorter screen side of 1080 px, 1080 × 0.64 = 691.2, which truncates to 691 px for
        // both width and height.
        val animSize = (DisplayUtil.getMinScreenSide(mAnimCalling.context) * 0.64).toInt()
        mAnimCalling.layoutParams = mAnimCalling.layoutParams.also {
            it.width = animSize
            it.height = animSize
        }
        mAnimCallingFinish = view.findViewById(R.id.anim_calling_finish)!!
        // Both views hold the same LayoutParams object, so the finishing animation gets the same
        // size as the calling one.
        mAnimCallingFinish.layoutParams = mAnimCalling.layoutParams
        mGameProgressBar = view.findViewById(R.id.magicProgress)!!
        return view
    }

    private fun setLoadingPercent(value: Float) {
        // mPercent is kept on a 0–100 scale, and the bar is only moved while its percent is at
        // most 1.
        mPercent = value * 100
        if (mGameProgressBar.percent <= 1.toFloat()) {
            mGameProgressBar.setPercent(value)
        }
    }

    override fun setProgress(progress: Float, shouldAnimate: Boolean) {
        if (shouldAnimate) {
            mProgressAnim?.cancel()
            // Each animated call cancels the previous animator and runs from 0 up to progress over
            // 250 ms.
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

    override fun onStart() {
        super.onStart()
        mAnimCalling.playAnimation()
    }

    override fun finish() {
        mAnimCalling.visibility = View.INVISIBLE
        mAnimCallingFinish.visibility = View.VISIBLE
        // When isOnlyShowLastFrame is true, progress 1.0 shows the finishing animation's final
        // frame and onFinished is called immediately.
        if (isOnlyShowLastFrame) {
            mAnimCallingFinish.progress = 1.0f
            mListener?.onFinished()
        } else {
            // 结束动画播完后再通知完成
            mAnimCallingFinish.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    mListener?.onFinished()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            mAnimCallingFinish.playAnimation()
        }
    }
}
