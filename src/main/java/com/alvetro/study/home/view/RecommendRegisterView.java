/*
 * Shows a register prompt with a close icon and a register button, inflated from
 * study_recommend_register_view into this layout at construction. Clicks are forwarded to the
 * listeners set through setCloseOnClick and setCompleteOnClick, and the close click is also passed
 * to SensorsDataAutoTrackHelper for click tracking. show and hide animate the inflated root
 * through the shared BubbleAnimator instance, which is reset when this view detaches.
 */
package com.alvetro.study.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvetro.study.R;
import com.bravomex.widget.button.JButtonView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import ui.animation.BubbleAnimator;

public final class RecommendRegisterView extends RelativeLayout {

    /**
     * Holds the value returned by inflate. Because this view is passed as the parent, that value
     * is this view itself.
     */
    public View root;
    public ImageView closeIcon;
    public JButtonView registerButton;

    public ItemClickListener completeListener;

    public ItemClickListener closeListener;

    public RecommendRegisterView(Context context) {
        super(context);
        // init ignores both of its arguments and only inflates the views.
        init(null,context);
    }

    public RecommendRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs,context);
    }

    public RecommendRegisterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs,context);
    }


    public final void init(AttributeSet attrs, Context context) {
        inflateViews();
    }

    public final void inflateViews() {
        root = RelativeLayout.inflate(getContext(), R.layout.study_recommend_register_view,this);
        if (root != null) {
           closeIcon = findViewById(R.id.iv_home_toast_icon_lose);
            if (closeIcon != null) {
                closeIcon.setOnClickListener(view -> {
                    // The listener is read at click time, so a listener set after construction
                    // still takes effect. The tracking call runs even when no listener is set.
                    if (this.closeListener != null) {
                        this.closeListener.onItemClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }

            registerButton = findViewById(R.id.home_btn_go_to_register);
            if (registerButton != null) {
                registerButton.setOnClick(new JButtonView.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        // Reads the field when the click happens, so the latest listener passed to
                        // setCompleteOnClick is used.
                        if (completeListener != null) {
                            completeListener.onItemClick();
                        }
                    }
                });
            }
        }
    }

    public final void hide() {
        if (root != null) {
            // The animator is one shared instance, so setup must point it at this root before each
            // play call.
            BubbleAnimator.Companion.getInstance().setup(null, root);
            BubbleAnimator.Companion.getInstance().playDown();
        }
    }

    public final void show() {
        if (root != null) {
            BubbleAnimator.Companion.getInstance().setup(null, root);
            BubbleAnimator.Companion.getInstance().playUp();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BubbleAnimator.Companion.getInstance().reset();
    }

    public final void setCloseOnClick(ItemClickListener onItemClick) {
        closeListener = onItemClick;
    }

    public final void setCompleteOnClick(ItemClickListener onItemClick) {
        completeListener = onItemClick;
    }

    public interface ItemClickListener {

        void onItemClick();
    }

}
