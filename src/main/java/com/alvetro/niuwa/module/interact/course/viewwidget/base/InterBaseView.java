/*
 * RelativeLayout base for interaction views that adds a full-width progress bar along its bottom
 * at construction. It exposes calls to show, hide, reset and advance that bar as a timeout
 * indicator. Every constructor chains to the three-argument one, so the bar exists however the
 * view is created or inflated.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvetro.niuwa.common.widget.numberprogress.TwoWayLoadingProgress;
import com.alvetro.niuwa.module.interact.course.viewwidget.InterViewAction;

import app.core.util.common.DensityUtils;
import app.log.compat.LegacyLog;

public class InterBaseView extends RelativeLayout implements InterViewAction {
    private static final String TAG = InterBaseView.class.getSimpleName();
    /**
     * Progress values passed to updateTimeOutProgress are on a scale whose maximum is 1000, set on
     * the bar below.
     */
    private static final int MAX_PROGRESS = 1000;
    private TwoWayLoadingProgress mLoadingProgress;

    public InterBaseView(Context context) {
        this(context, null);
    }

    public InterBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addTimeOutProgress();
    }

    private void addTimeOutProgress() {
        mLoadingProgress = new TwoWayLoadingProgress(getContext());
        // Both front bars are white over a green background bar, each 3 dp converted to pixels for
        // the current screen density.
        mLoadingProgress.setRightBarColor(Color.parseColor("#ffffffff"));
        mLoadingProgress.setLeftBarColor(Color.parseColor("#ffffffff"));
        mLoadingProgress.setBgBarColor(Color.parseColor("#2FCA89"));
        mLoadingProgress.setBgBarHeight(DensityUtils.dpToPxInt(3.0F));
        mLoadingProgress.setFrontBarHeight(DensityUtils.dpToPxInt(3.0F));
        mLoadingProgress.setMax(MAX_PROGRESS);
        mLoadingProgress.setProgress(0);
        // Full width and wrap-content height, pinned to the parent's bottom edge.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        this.addView(mLoadingProgress, layoutParams);
    }

    public TwoWayLoadingProgress getLoadingProgress() {
        return mLoadingProgress;
    }

    @Override
    public void hideTimeOutProgress() {
        if (mLoadingProgress != null && mLoadingProgress.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the bar's space reserved, so hiding it does not
            // change the layout.
            mLoadingProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * onLayout and onMeasure only add verbose logging after the default RelativeLayout behavior.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LegacyLog.logVerbose(TAG, "onLayout, changed = %b", changed);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LegacyLog.logVerbose(TAG, "onMeasure");
    }

    @Override
    public void onInteractTimeOut() {

    }

    @Override
    public void resetTimeOutProgress() {
        // Sets progress back to zero without touching visibility, so a visible bar stays on
        // screen, empty.
        if (mLoadingProgress != null) {
            mLoadingProgress.setProgress(0);
        }
    }

    @Override
    public void showTimeOutProgress() {
        if (mLoadingProgress != null && mLoadingProgress.getVisibility() != View.VISIBLE) {
            mLoadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateTimeOutProgress(int progress) {
        LegacyLog.logWarning(TAG, "InterBaseView,progress: %s,mLoadingProgress: %s", progress, mLoadingProgress);
        if (mLoadingProgress != null) {
            mLoadingProgress.setProgress(progress);
        }
    }

    @Override
    public void onMatchResult(String json) {

    }
}
