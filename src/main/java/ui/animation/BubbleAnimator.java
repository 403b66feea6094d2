/*
 * Process-wide helper that slides one target view vertically by a fixed dimension. setup builds a
 * 200 ms up animation to translationY 0 and a 300 ms down animation back to the offset. playUp or
 * playDown stops the current set and then starts one of these animations in a fresh AnimatorSet.
 * Companion creates the single instance lazily. setup must run before either play method, and
 * after reset both play methods do nothing until setup runs again.
 */
package ui.animation;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.view.View;

import app.core.AppContext;

import com.alvetro.study.R;
import com.bravomex.road.utils.CubicBezierInterpolator;

@SuppressLint("StaticFieldLeak")
public final class BubbleAnimator {

    /**
     * Holds the lazily created singleton; it keeps a View, hence the lint suppression.
     */
    public static BubbleAnimator instance;

    public ObjectAnimator upAnimator;
    public ObjectAnimator downAnimator;
    public AnimatorSet animatorSet;
    public View target;

    public final static Companion Companion = new Companion();

    public final static class Companion {
        public Companion() {
        }

        /**
         * Synchronized so that concurrent first calls create only one instance; ensureInstance on
         * its own is not locked.
         */
        public final synchronized BubbleAnimator getInstance() {
            BubbleAnimator ensureInstance = this.ensureInstance();
            return ensureInstance;
        }

        public final BubbleAnimator ensureInstance() {
            if (BubbleAnimator.getInstance() == null) {
                BubbleAnimator.setInstance(new BubbleAnimator());
            }

            return BubbleAnimator.getInstance();
        }
    }

    public final void reset() {
        cancelRunning();
        animatorSet = null;
    }

    public final void setup(AnimatorSet animatorSet, View target) {
        if (target == null) {
            // A null target leaves all earlier state unchanged.
            return;
        }

        float translateDimension = AppContext.getContext().getResources().getDimension(R.dimen.ui_qb_px_110);

        // up
        Keyframe up1 = Keyframe.ofFloat(0.0F, translateDimension);
        // The view stays at the offset for the first 42% of 200 ms, about 84 ms, then eases up to
        // 0.
        Keyframe up2 = Keyframe.ofFloat(0.42F, translateDimension);
        Keyframe up3 = Keyframe.ofFloat(1.0F, 0.0F);
        up3.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_UP));
        PropertyValuesHolder upProperty = PropertyValuesHolder.ofKeyframe("translationY", up1, up2, up3);
        this.upAnimator = ObjectAnimator.ofPropertyValuesHolder(target, upProperty);
        if (this.upAnimator != null) {
            this.upAnimator.setDuration(200);
        }

        //down
        Keyframe down1 = Keyframe.ofFloat(0.0F, 0.0F);
        // Mirrors the up animation: it holds at 0 for about 126 ms of 300 ms, then eases down to
        // the offset.
        Keyframe down2 = Keyframe.ofFloat(0.42F, 0.0F);
        Keyframe down3 = Keyframe.ofFloat(1.0F, translateDimension);
        down3.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_DOWN));
        PropertyValuesHolder downProperty = PropertyValuesHolder.ofKeyframe("translationY", down1, down2, down3);
        this.downAnimator = ObjectAnimator.ofPropertyValuesHolder(target, downProperty);
        if (this.downAnimator != null) {
            this.downAnimator.setDuration(300);
        }

        this.target = target;
        // The kept set only marks that setup ran, because playUp and playDown replace it with a
        // new set.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        this.animatorSet = animatorSet;
    }

    /**
     * 动画在当前位置消失
     */
    public final void playDown() {
        // With no set, because setup never ran or reset was called, nothing starts.
        if (animatorSet != null) {
            cancelRunning();
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(this.downAnimator);
        }
        AnimatorSet currentSet = this.animatorSet;
        if (currentSet != null) {
            currentSet.start();
        }
    }

    /**
     * 动画从不显示到显示, 消失点>显示点
     */
    public final void playUp() {
        if (animatorSet != null) {
            cancelRunning();
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(this.upAnimator);
        }
        if (this.animatorSet != null) {
            this.animatorSet.start();
        }
    }

    public static final void setInstance(BubbleAnimator animator) {
        instance = animator;
    }

    public static final BubbleAnimator getInstance() {
        return instance;
    }

    public final void cancelRunning() {
        // end() first jumps the running animation to its final values, so an interrupted move
        // lands at its end point before the next one starts.
        AnimatorSet currentSet = this.animatorSet;
        if (currentSet != null && currentSet.isRunning()) {
            if (this.animatorSet != null) {
                this.animatorSet.end();
            }

            if (this.animatorSet != null) {
                this.animatorSet.cancel();
            }
        }
    }
}
