/*
 * Base activity that wraps a view-binding screen in a shared title-bar layout with back, title and
 * right-hand action views. setTitleBarView inflates the frame, moves the binding root into its
 * content container, and wires the back button to onClickBack. Subclasses customise the title
 * texts and override onClickRight for the right-hand action. Every click handler also reports the
 * view to SensorsData auto-tracking after running the action.
 */
package com.alvetro.common.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alvetro.base.view.AbstractBaseActivity;
import com.alvetro.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public abstract class AbstractTitleBaseActivity<VB extends ViewBinding> extends AbstractBaseActivity<VB> {

    /**
     * Default back behaviour just finishes the activity. Subclasses can override it to intercept
     * back taps.
     */
    public void onClickBack() {
        finish();
    }

    /**
     * A null title is shown as empty text. If the layout lacks the title view, the call is a
     * no-op.
     */
    public void setBaseTitle(String title) {
        TextView textView = findViewById(R.id.tv_base_title);
        String str = title;
        if (str == null) {
            str = "";
        }
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * Each call installs a fresh click listener, replacing any earlier one, and taps are routed to
     * onClickRight.
     */
    public void setBaseRightTitle(String title) {
        TextView textView = findViewById(R.id.tv_base_right);
        if (textView != null) {
            textView.setText(title != null ? title : "");
            textView.setOnClickListener(v -> {
                AbstractTitleBaseActivity.this.onClickRight();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * The color is applied with setTextColor, so it must be a resolved color int, not a resource
     * id.
     */
    public void setBaseRightTitleColor(String title, int color) {
        TextView textView = findViewById(R.id.tv_base_right);
        if (textView != null) {
            textView.setText(title != null ? title : "");
        }
        if (textView != null) {
            textView.setTextColor(color);
            textView.setOnClickListener(v -> {
                AbstractTitleBaseActivity.this.onClickRight();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Empty hook that subclasses override to react to right-hand title taps.
     */
    public void onClickRight() {
    }

    /**
     * No null check: this throws if the back view is absent, for example when called before
     * setTitleBarView has set the title layout.
     */
    public void setLeftShow(boolean show) {
        findViewById(R.id.iv_base_back).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override // com.alvetro.base.view.AbstractBaseActivity
    public boolean needTitleBar() {
        return true;
    }

    /**
     * getBinding() must already return an inflated binding here, since its root is added into
     * fl_base_content.
     */
    @Override // com.alvetro.base.view.AbstractBaseActivity
    public void setTitleBarView() {
        setContentView(R.layout.activity_base_title);
        FrameLayout fl_base_content = findViewById(R.id.fl_base_content);
        if (fl_base_content != null) {
            fl_base_content.addView(getBinding().getRoot());
        }
        findViewById(R.id.iv_base_back).setOnClickListener(v -> {
            AbstractTitleBaseActivity.this.onClickBack();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
