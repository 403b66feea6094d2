/*
 * Drives two animations on a lock ImageView through one lazily created shared instance.
 * setupAnimators must run first: it builds a bounce on translationY and a rock on rotation, both
 * repeating endlessly, and stores the view and the AnimatorSet. playAnimators then plays both
 * together and starts the set. isIdle records whether the set was started. startIfIdle starts it
 * again only while that flag is true, as it is at first and after stopAnimators or release.
 * shakeLock plays a separate one-shot shake and scale on whatever view it is given and touches
 * none of the shared fields.
 */
package app.road.anim;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.bravomex.road.R;
import com.bravomex.road.utils.CubicBezierInterpolator;

import java.util.Objects;

import app.core.AppContext;

@SuppressLint("StaticFieldLeak")
public final class RoadHintAnimator {

    /**
     * The shared instance, created on the first getInstance or ensureInstance call and never set
     * back to null here.
     */
    public static RoadHintAnimator instance;

    public static final Companion Companion = new Companion();

    public static RoadHintAnimator getInstance() {
        return Companion.getInstance();
    }

    /**
     * The view both looping animators target. It is null until setupAnimators runs and again after
     * release, and startIfIdle does nothing while it is null.
     */
    public ImageView lockView;
    public AnimatorSet animatorSet;

    public ObjectAnimator rotateAnimator;

    public ObjectAnimator bounceAnimator;

    /**
     * True until a set is started. playAnimators and startIfIdle clear it, stopAnimators and
     * release set it back, and stopAnimators only acts while it is false.
     */
    public boolean isIdle = true;

    public RoadHintAnimator() {
    }

    public void release() {
        stopAnimators();
        isIdle = true;
        animatorSet = null;
        lockView = null;
    }

    public void startIfIdle() {
        // Starts only when idle, not already running and a view is set. The set starts as last
        // configured without adding animators, so it depends on playAnimators having called
        // playTogether on it earlier.
        if (isIdle && (animatorSet == null || !animatorSet.isRunning()) && lockView != null) {
            if (animatorSet != null) {
                animatorSet.start();
            }
            isIdle = false;
        }
    }

    public void setupAnimators(AnimatorSet animatorSet, ImageView ivLock) {
        if (ivLock == null) {
            return;
        }
        // Vertical travel at the top of each bounce, read from a dimension resource. The rotation
        // below reaches -15 degrees at the same moment.
        float pxDistance = AppContext.getContext().getResources().getDimension(R.dimen.ui_qb_px_30_neg);
        /* 上下晃动动画 */
        Keyframe maxTransY = Keyframe.ofFloat(0f, 0f);
        // Over the 1650 ms cycle the view rests until 0.636 (about 1049 ms), peaks at 0.818 (about
        // 1350 ms) and is back at 0 at 1650 ms. Each interpolator shapes the interval that ends at
        // its keyframe.
        Keyframe waitTransY = Keyframe.ofFloat(0.636f, 0f);
        Keyframe upTransY = Keyframe.ofFloat(0.818f, pxDistance);
        upTransY.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_UP));
        Keyframe downTransY = Keyframe.ofFloat(1.0f, 0f);
        downTransY.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_DOWN));
        PropertyValuesHolder lessonTransY = PropertyValuesHolder.ofKeyframe("translationY", maxTransY, waitTransY, upTransY, downTransY);
        bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(ivLock, lessonTransY);
        if (bounceAnimator != null) {
            bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (bounceAnimator != null) {
            bounceAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (bounceAnimator != null) {
            bounceAnimator.setDuration(1650);
        }
        /* 摇摆动画 */
        Keyframe maxRotation = Keyframe.ofFloat(0f, 0f);
        Keyframe waitRotation = Keyframe.ofFloat(0.636f, 0f);
        Keyframe upRotation = Keyframe.ofFloat(0.818f, -15f);
        upRotation.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_UP));
        Keyframe downRotation = Keyframe.ofFloat(1.0f, 0f);
        downRotation.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_DOWN));
        PropertyValuesHolder lessonRotation = PropertyValuesHolder.ofKeyframe("rotation", maxRotation, waitRotation, upRotation, downRotation);
        rotateAnimator = ObjectAnimator.ofPropertyValuesHolder(ivLock, lessonRotation);
        if (rotateAnimator != null) {
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (rotateAnimator != null) {
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (rotateAnimator != null) {
            rotateAnimator.setDuration(1650);
        }
        this.lockView = ivLock;
        // A null set from the caller is replaced with a new one, so after any call with a non-null
        // view, playAnimators has a set to use.
        this.animatorSet = animatorSet == null ? new AnimatorSet() : animatorSet;
    }

    public void playAnimators() {

        isIdle = false;
        if (animatorSet != null) {
            // Both animators use 1650 ms and RESTART, so sharing one set keeps bounce and rock in
            // step.
            animatorSet.playTogether(bounceAnimator, rotateAnimator);
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public void shakeLock(ImageView ivLock) {
        if (ivLock == null) {
            return;
        }

        // The horizontal unit d. The view moves to -d, +3d, -d and +3d, then back to 0.
        float pxDistanceHorizontal = AppContext.getContext().getResources().getDimension(R.dimen.ui_qb_px_3);
        /* 左右晃动动画 */
        float mRatio = 0.143f;
        Keyframe maxTransX = Keyframe.ofFloat(0f, 0f);
        Keyframe lockTransX = Keyframe.ofFloat(1 * mRatio, 0f);
        Keyframe lockTransX2 = Keyframe.ofFloat(2 * mRatio, -pxDistanceHorizontal);
        lockTransX2.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_LOCK_TRANS));
        Keyframe lockTransX3 = Keyframe.ofFloat(3 * mRatio, 3 * pxDistanceHorizontal);
        lockTransX3.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_LOCK_TRANS));
        Keyframe lockTransX4 = Keyframe.ofFloat(4 * mRatio, -pxDistanceHorizontal);
        lockTransX4.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_LOCK_TRANS));
        Keyframe lockTransX5 = Keyframe.ofFloat(5 * mRatio, 3 * pxDistanceHorizontal);
        lockTransX5.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_LOCK_TRANS));
        Keyframe lockTransX6 = Keyframe.ofFloat(6 * mRatio, 0f);
        lockTransX6.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_LOCK_TRANS));
        Keyframe lockTransX7 = Keyframe.ofFloat(1.0f, 0f);
        PropertyValuesHolder lessonTransY = PropertyValuesHolder.ofKeyframe("translationX", maxTransX, lockTransX,
                lockTransX2, lockTransX3, lockTransX4, lockTransX5, lockTransX6, lockTransX7);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(ivLock, lessonTransY);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setDuration(700);
        /* Lock 缩放动画 */
        Keyframe maxLockScaleX = Keyframe.ofFloat(0f, 1f);
        Keyframe lockScaleX = Keyframe.ofFloat(1 * mRatio, 1.25f);
        lockScaleX.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_LOCK_SCALE));
        Keyframe lockScaleX2 = Keyframe.ofFloat(6 * mRatio, 1.25f);
        Keyframe lockScaleX3 = Keyframe.ofFloat(1.0f, 1f);
        lockScaleX3.setInterpolator(CubicBezierInterpolator.create(CubicBezierInterpolator.CubicType.EASE_ROAD_LOCK_SCALE));
        /* Scale X && Scale Y*/
        PropertyValuesHolder lockScaleXPro = PropertyValuesHolder.ofKeyframe("scaleX", maxLockScaleX, lockScaleX, lockScaleX2, lockScaleX3);
        PropertyValuesHolder lockScaleYPro = PropertyValuesHolder.ofKeyframe("scaleY", maxLockScaleX, lockScaleX, lockScaleX2, lockScaleX3);
        ObjectAnimator objectAnimatorScale = ObjectAnimator.ofPropertyValuesHolder(ivLock, lockScaleXPro, lockScaleYPro);
        objectAnimatorScale.setRepeatCount(0);
        objectAnimatorScale.setDuration(700);
        // A local set, not stored in animatorSet, so stopAnimators and release do not end a shake
        // in progress.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimatorScale);
        animatorSet.start();
    }

    public final void stopAnimators() {
        if (!isIdle) {
            // end() moves the looping animators to their final keyframes, which are 0 for both
            // translation and rotation, so the view is left in its rest pose.
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.end();
                animatorSet.cancel();
            }
            isIdle = true;
        }
    }

    public static final class Companion {
        /**
         * Synchronized on the single Companion object so concurrent callers of this method get one
         * instance. requireNonNull cannot throw, because ensureInstance assigns the field before
         * returning it.
         */
        public synchronized RoadHintAnimator getInstance() {
            RoadHintAnimator instance = ensureInstance();
            Objects.requireNonNull(instance);
            return instance;
        }

        public Companion() {
        }

        public RoadHintAnimator ensureInstance() {
            if (RoadHintAnimator.instance == null) {
                RoadHintAnimator.instance = new RoadHintAnimator();

            }
            return RoadHintAnimator.instance;
        }
    }
}
