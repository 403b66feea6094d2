/*
 * Shows the loading screen for a native game: a progress bar with a sliding ball, a percent label,
 * a template image and three Lottie animations. createView inflates the layout, binds every view
 * field, sizes the icon and balloon from the shorter screen side, and starts the looping
 * animations, so it must run before setProgress, finish or updateTemplate. setProgress either
 * slides the ball over 250 ms while the label and bar follow the animation, or jumps straight to
 * the value. The field mAnim holds the running slide so the next call can cancel it. finish stops
 * the loops and plays or jumps to a closing animation, then reports onFinished to the listener.
 */
package com.alvetro.niuwa.module.game.cocosloading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alvetro.game.R;
import com.alvetro.niuwa.logic.network.json.LoadingTemplate;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

import app.core.util.common.DensityUtils;
import app.core.util.common.ViewAnimations;
import screen.util.DisplayUtil;
import app.log.compat.LegacyLog;

import java.util.Arrays;
import java.util.Locale;

public final class NativeGameLoading extends CocosLoadingDialog {
    private MagicProgressBar mGameProgressBar;
    private ImageView mProgressBall;
    /**
     * Ball radius in pixels, 24dp. It keeps the ball inside the bar: the travel distance and the
     * allowed offsets subtract one radius or the full diameter.
     */
    private float ballRadius = DensityUtils.dpToPxFloat(24.0F);
    private TextView mLoadingTxt;
    private ImageView mIcon;
    private LottieAnimationView mAnimBear;
    private LottieAnimationView mAnimGua;
    private LottieAnimationView mAnimBalloon;
    private android.animation.ObjectAnimator mAnim;
    /**
     * Reports onFinished once the closing animation ends. Only the animated branch of finish
     * attaches it; the last-frame branch notifies the listener directly.
     */
    private android.animation.Animator.AnimatorListener mGuaListener
            = (android.animation.Animator.AnimatorListener)(new android.animation.Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            CocosLoadingListener listener = NativeGameLoading.this.getMListener();
            if(listener != null) {
                listener.onFinished();
            }

        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    });

    /**
     * Takes a fraction, so 0.42 stores percent 42 and shows "loading…42%". The cast truncates, so
     * 0.999 shows 99%.
     */
    private final void setLoadingPercent(float v) {
        float mPercent = v * 100.0F;
        this.setMPercent(mPercent);
        TextView mLoadingTxt = this.mLoadingTxt;
        String text = String.format(Locale.getDefault(), "loading…%d%%", Arrays.copyOf(new Object[]{(int) mPercent}, 1));

        mLoadingTxt.setText(text);
        MagicProgressBar mGameProgressBar = this.mGameProgressBar;
        // The bar is only updated while its current percent is at most 1, the top of its range.
        if (mGameProgressBar.getPercent() <= 1.0F) {
            mGameProgressBar = this.mGameProgressBar;
            mGameProgressBar.setPercent(v);
        }

    }

    private final void showAnim() {
        LottieAnimationView mAnimGua = this.mAnimGua;
        // Posting defers the start to the view's message queue, so the animations start after
        // createView has returned the inflated tree.
        mAnimGua.post((Runnable) (new Runnable() {
            public final void run() {
                LottieAnimationView animView;
                animView = NativeGameLoading.this.mAnimBear;

                animView.playAnimation();
                animView = NativeGameLoading.this.mAnimGua;

                // Loops without end; finish later sets the repeat count to 0 and swaps in the
                // closing animation.
                animView.setRepeatCount(-1);
                animView.setAnimation(R.raw.loading_guagua);
                animView.playAnimation();
                animView = NativeGameLoading.this.mAnimBalloon;

                animView.playAnimation();
            }
        }));
    }


    @Override
    public View createView() {
        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_cocos_loading_native_game, null);
        View v = rootView.findViewById(R.id.magicProgress);
        this.mGameProgressBar = (MagicProgressBar) v;
        View view = rootView.findViewById(R.id.icon_ball);
        this.mProgressBall = (ImageView) view;
        view = rootView.findViewById(R.id.loading_txt);
        this.mLoadingTxt = (TextView) view;
        view = rootView.findViewById(R.id.icon_apng);
        this.mIcon = (ImageView) view;

        int min = DisplayUtil.getMinScreenSide(this.getContext());
        ImageView mIcon = this.mIcon;
        ViewGroup.LayoutParams params = mIcon.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The icon height is 75% of the shorter screen side, so 1080 px gives 810 px; the width
        // wraps the image.
        params.height = (int) ((double) min * 0.75F);
        mIcon.setLayoutParams(params);
        View animView = rootView.findViewById(R.id.anim_bear);
        this.mAnimBear = (LottieAnimationView) animView;
        animView = rootView.findViewById(R.id.anim_gua);
        this.mAnimGua = (LottieAnimationView) animView;
        animView = rootView.findViewById(R.id.anim_balloon);

        LottieAnimationView imageView = (LottieAnimationView) animView;
        this.mAnimBalloon = imageView;

        // The balloon is a square of 64% of the shorter side, so 1080 px gives 691 px after
        // truncation.
        int size = (int) (min * 0.64);
        imageView.getLayoutParams().width = size;
        imageView.getLayoutParams().height = size;
        imageView.setLayoutParams(imageView.getLayoutParams());
        this.showAnim();
        return rootView;
    }

    @Override
    public void finish() {
        LottieAnimationView mAnimBear = this.mAnimBear;
        mAnimBear.cancelAnimation();
        LottieAnimationView mAnimBalloon = this.mAnimBalloon;
        mAnimBalloon.cancelAnimation();
        LottieAnimationView mAnimGua = this.mAnimGua;
        mAnimGua.cancelAnimation();
        // Rewinding to frame 0 and setting the repeat count to 0 makes the closing animation run
        // once from its start.
        mAnimGua.setProgress(0.0F);
        mAnimGua.setRepeatCount(0);
        mAnimGua.setAnimation(R.raw.loading_guagua_finished);
        // When only the last frame is wanted, the view jumps to the end and the listener is told
        // at once, with no animation played.
        if (this.isOnlyShowLastFrame()) {
            mAnimGua.setProgress(1.0F);
            CocosLoadingListener listener = this.getMListener();
            if (listener != null) {
                listener.onFinished();
            }
        } else {
            mAnimGua.addAnimatorListener(mGuaListener);
            mAnimGua.playAnimation();
        }
    }

    @Override
    public void setProgress(float progress, boolean needAnim) {
        MagicProgressBar progressBar = this.mGameProgressBar;
        // Posted to the bar's queue so getWidth reads the laid-out width and the work runs on the
        // bar's thread.
        progressBar.post((Runnable) (new Runnable() {
            public final void run() {
                if (needAnim) {
                    View mGameProgressBar = NativeGameLoading.this.mGameProgressBar;
                    // The ball can travel the bar width minus its diameter. With a width of 600 px
                    // and a radius of 72 px, the span is 456, and progress 0.5 targets 228 over
                    // 250 ms.
                    float targetTransX = (float) mGameProgressBar.getWidth() - ballRadius * 2;
                    ImageView mProgressBall = NativeGameLoading.this.mProgressBall;
                    // Cancelling the previous slide stops two animators from moving the ball and
                    // updating the text at once.
                    if (mAnim != null) {
                        mAnim.cancel();
                    }
                    android.animation.ObjectAnimator animator = ViewAnimations.slideIn(mProgressBall, targetTransX * progress, 250L);
                    animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public final void onAnimationUpdate(ValueAnimator animation) {
                            float v = animation.getAnimatedFraction();
                            // The label follows the animation scaled by the target. Halfway
                            // through a slide to 0.5, it shows 25%.
                            NativeGameLoading.this.setLoadingPercent(v * progress);
                        }
                    }));
                    animator.start();
                    mAnim = animator;
                } else {
                    if (mAnim != null) {
                        mAnim.cancel();
                    }

                    setLoadingPercent(progress);
                    View mGameProgressBar = NativeGameLoading.this.mGameProgressBar;
                    float processTrans = (float) mGameProgressBar.getWidth() * progress;

                    // The ball moves only while the fill length is between one radius and the
                    // width minus one radius. It is offset by one radius, so width 600 and
                    // progress 0.5 give an offset of 300 − 72 = 228.
                    if (processTrans >= ballRadius) {
                        mGameProgressBar = NativeGameLoading.this.mGameProgressBar;

                        float targetTransX = (float) mGameProgressBar.getWidth() - ballRadius;
                        if (processTrans <= targetTransX) {
                            ImageView mProgressBall = NativeGameLoading.this.mProgressBall;
                            mProgressBall.setTranslationX(processTrans - ballRadius);
                        }
                    }

                    LegacyLog.logDebug("NativeGameActivity", "progress is %f", Arrays.copyOf(new Object[]{progress}, 1));
                    // At full progress the ball is placed one diameter short of the fill end. A
                    // width of 600 gives 600 − 144 = 456, the same end point as the animated path.
                    if (progress >= 1.0F) {
                        float targetTransX = processTrans - ballRadius * 2.0F;
                        LegacyLog.logDebug("NativeGameActivity", "set to end moving %f", Arrays.copyOf(new Object[]{targetTransX}, 1));
                        ImageView mProgressBall = NativeGameLoading.this.mProgressBall;
                        mProgressBall.setTranslationX(targetTransX);
                    }

                }
            }
        }));
    }

    @Override
    public void updateTemplate(LoadingTemplate template) {
        Context context = this.getContext();
        if (context != null && template != null) {
            String image = template.getImage();
            if (image != null) {
                // The disk cache is skipped, so each template image is fetched again rather than
                // read from disk.
                RequestBuilder<Drawable> builder = Glide.with(context).load(image).diskCacheStrategy(DiskCacheStrategy.NONE);
                ImageView mIcon = this.mIcon;
                builder.into(mIcon);
            }
        }
    }
}
