/*
 * Relative layout that stacks optional loading, empty and error views over its content and shows
 * at most one of them at a time. The views are inflated from layout resources named in XML
 * attributes during construction, then added full size by addStateViews and wired by setupViews.
 * After that, showState toggles their visibility. A tap on the error view's refresh button goes to
 * the registered OnErrorClickListener. Built without attributes, no state views exist and every
 * show or hide call changes nothing.
 */
package com.alvetro.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvetro.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callbacks.OnErrorClickListener;
import app.callbacks.Marker;

/**
 * SuperView is a RelativeLayout which supports loading, empty and error views.
 */
public class SuperView extends RelativeLayout implements View.OnClickListener {

    public static enum State {
        LOADING, EMPTY, ERROR
    }

    public View loadingView;
    public View emptyView;
    public View errorView;
    public ImageView retryView;
    public OnErrorClickListener errorClickListener;
    public ImageView errorImage;

    /**
     * Pixel margins from XML, applied above and below the lottie_loading child of the loading
     * view; when both are zero that child's margins are left alone.
     */
    public int loadMarginTop = 0;
    public int loadMarginBottom = 0;

    public SuperView(Context context) {
        super(context);
        initAttributes(null);
    }

    public SuperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SuperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * Must run after inflation, as initAttributes does, and any view still null is skipped. All
     * three views share one LayoutParams instance that fills the parent. Added views keep their
     * inflated visibility until showState or hideStateViews runs.
     */
    public final void addStateViews() {

        // fill the full space
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        if (loadingView != null) {
            loadingView.setLayoutParams(params);
            this.addView(loadingView);
        }

        if (emptyView != null) {
            emptyView.setLayoutParams(params);
            this.addView(emptyView);
        }

        if (errorView != null) {
            errorView.setLayoutParams(params);
            this.addView(errorView);
        }
    }

    public void hideStateViews() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Initiate the view and set some of the state views, if custom view exists.
     *
     * @param attrs where to extract the custom view from
     */
    public final void initAttributes(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // get xml attributes if they exist
        if (null != attrs) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SuperView, 0, 0);
            int loadingViewId = a.getResourceId(R.styleable.SuperView_loadingView, 0);
            // A resource id of 0 means the attribute was absent. The view is inflated with no
            // parent, so addStateViews supplies its layout params.
            if (loadingViewId > 0) {
                loadingView = inflater.inflate(loadingViewId, null);
            }

            int emptyViewId = a.getResourceId(R.styleable.SuperView_emptyView, 0);
            if (emptyViewId > 0) {
                emptyView = inflater.inflate(emptyViewId, null);
            }

            int errorViewId = a.getResourceId(R.styleable.SuperView_errorView, 0);
            if (errorViewId > 0) {
                errorView = inflater.inflate(errorViewId, null);
            }

            loadMarginTop = a.getDimensionPixelOffset(R.styleable.SuperView_loadMarginTop, 0);
            loadMarginBottom = a.getDimensionPixelOffset(R.styleable.SuperView_loadMarginBottom, 0);

            a.getDimensionPixelOffset(R.styleable.SuperView_errorMarginTop, 0);
            a.getDimensionPixelOffset(R.styleable.SuperView_errorMarginBottom, 0);

            a.recycle();
        }

        // add view
        addStateViews();
        // Order matters: setupViews looks up children inside views that must already be inflated
        // and added.
        setupViews();
    }

    public final void setupViews() {

        if (errorView != null) {
            // Only a child with id refresh_button is routed to onClick. errorImage stays null when
            // the layout has no iv_error child, and then setErrorImage does nothing.
            View button = errorView.findViewById(R.id.refresh_button);
            if (button != null) {
                button.setOnClickListener(this);
            }
            errorImage = errorView.findViewById(R.id.iv_error);
            if (retryView != null) {
                retryView.setOnClickListener(this);
            }
        }

        if (loadingView != null) {
            View loadView = loadingView.findViewById(R.id.lottie_loading);
            // Margins change only if one was given and the child's params are LinearLayout params;
            // for any other params type the cast throws and is caught, and the margins stay as
            // they were.
            if (loadView != null && (loadMarginTop != 0 || loadMarginBottom != 0)) {
                try {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) loadView.getLayoutParams();
                    params.setMargins(0, loadMarginTop, 0, loadMarginBottom);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Show the error view.
     */
    public void showError() {
        showState(State.ERROR);
    }

    /**
     * Show the loading view.
     */
    public void showLoading() {
        showState(State.LOADING);
    }

    /**
     * Exactly one flag is set, so the matching view becomes VISIBLE and the other two GONE; EMPTY
     * with no empty view hides all three. The loading view is brought to the front of the child
     * order even when hidden.
     */
    public void showState(State state) {
        boolean showEmpty = false;
        boolean showError = false;
        boolean showLoading = false;

        switch (state) {
            case EMPTY:
                showEmpty = true;
                break;

            case ERROR:
                showError = true;
                break;

            case LOADING:
                showLoading = true;
                break;
        }

        if (loadingView != null) {
            loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            loadingView.bringToFront();
        }

        if (emptyView != null) {
            emptyView.setVisibility(showEmpty ? VISIBLE : GONE);
        }

        if (errorView != null) {
            errorView.setVisibility(showError ? VISIBLE : GONE);
        }
    }

    public View getErrorView() {
        return errorView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the refresh button fires the error listener, while the analytics tracking call runs
        // for every click that reaches here.
        if (view.getId() == R.id.refresh_button && errorClickListener != null) {
            errorClickListener.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnEmptyViewClickListener(Marker listener) {
    }

    public void setErrorImage(int id) {
        if (errorImage != null) {
            errorImage.setImageResource(id);
        }
    }

    public void setOnErrorClickListener(OnErrorClickListener listener) {
        errorClickListener = listener;
    }
}
