/*
 * Builds property animators for common view effects: a horizontal slide, a scale bounce, fades, a
 * blink and a combined X/Y move. Each method returns its animator unstarted for the caller to
 * start, except blink, which starts itself and repeats until cancelled.
 */
package app.core.util.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public class ViewAnimations {

    public static ObjectAnimator slideIn(View view, float offsetX, long duration) {
        // The slide always starts from translationX 0, so a view that is already offset jumps back
        // to 0 before moving to offsetX.
        ObjectAnimator slideInAnim = ObjectAnimator.ofFloat(view, "translationX", 0, offsetX);
        slideInAnim.setDuration(duration);
        return slideInAnim;
    }

    public static AnimatorSet scaleBounce(View target, float from, float to, long duration) {
        AnimatorSet animationSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", from, to).setDuration(duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", from, to).setDuration(duration);
        // The interpolator set on the AnimatorSet applies to both child animators; a tension of
        // 1.2 overshoots slightly past to before settling.
        animationSet.setInterpolator(new OvershootInterpolator(1.2f));
        animationSet.playTogether(scaleX, scaleY);
        return animationSet;
    }

    public static ObjectAnimator fadeAnimator(View view, float from, float to, long duration, Interpolator interpolator) {
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", from, to);
        fadeAnim.setDuration(duration);
        fadeAnim.setInterpolator(interpolator);
        return fadeAnim;
    }

    public static ObjectAnimator fadeIn(View view, float from, float to, long duration) {
        return fadeAnimator(view, from, to, duration, new DecelerateInterpolator());
    }

    public static ObjectAnimator blink(View view) {
        // Each 2000 ms iteration runs two fade-out and fade-in cycles, repeating forever, so the
        // caller needs the returned animator to cancel it.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0f, 1f);
        fadeAnim.setRepeatCount(ObjectAnimator.INFINITE);
        fadeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeAnim.setDuration(2000);
        fadeAnim.start();
        return fadeAnim;
    }

    public static AnimatorSet translateWithOvershoot(View view, long duration, float startX, float endX, float startY, float endY) {
        AnimatorSet callAnimationSet = new AnimatorSet();
        ObjectAnimator callXAnim = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        ObjectAnimator callYAnim = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        callAnimationSet.play(callXAnim)
                .with(callYAnim);
        // The set's duration overrides both child durations, so the X and Y moves finish together.
        callAnimationSet.setDuration(duration);
        callAnimationSet.setInterpolator(new OvershootInterpolator());
        return callAnimationSet;
    }
}
