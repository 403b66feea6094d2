/*
 * Compound view showing a tick-box image beside a notice with clickable terms-of-service and
 * privacy-policy links. The constructors read colors and checkbox icons from XML attributes,
 * inflate view_privacy_agreement into this view, wire the checkbox to toggle checked, and call
 * refreshState. refreshState redraws the icon and rebuilds the linked text. setRegisterType
 * decides whether link taps also send RegisterTracker events, and showPopup anchors a hint popup,
 * dismissed on tap, to the checkbox; callers read getChecked for the agreement state.
 */
package com.alvetro.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alvetro.lib_login.R;
import com.alvetro.niuwa.common.widget.EnhanceTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.deeplink.DeepLinkRouter;
import app.login.dialog.BaseDialogBuilder;
import app.login.dialog.DialogBuilder;
import app.login.util.RegisterTracker;
import app.web.urls.WebUrls;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginPrivacyAgreementView extends LinearLayout {
    public ImageView checkBox;
    public DialogBuilder popUp;
    public EnhanceTextView notifyText;
    /**
     * Notice text color, taken from passport_privacy_normal_color and defaulting to
     * color_ui_ffffff.
     */
    public int normalColor;
    /**
     * Drawable resource IDs for the two checkbox states, read from attributes with the login
     * privacy icons as defaults.
     */
    public int uncheckedImg;
    public int checkedImg;
    /**
     * Agreement state; it starts false and flips on each checkbox tap.
     */
    public boolean checked;
    /**
     * When true, each link tap also records a register_* tracking event.
     */
    public boolean registerType;
    
    @SensorsDataInstrumented
    public static final void onCheckBoxClick(LoginPrivacyAgreementView agreementView, View view) {
        // The image is chosen from the old value before the flag flips. For example, when checked
        // is false, checkedImg is shown and then checked becomes true.
        agreementView.checkBox.setImageResource(agreementView.checked ? agreementView.uncheckedImg : agreementView.checkedImg);
        // XOR with true negates the flag.
        agreementView.checked = true ^ agreementView.checked;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    /**
     * Static accessor through which the anonymous link spans read registerType at tap time.
     */
    public static final boolean isRegisterType(LoginPrivacyAgreementView view) {
        return view.registerType;
    }
    
    public final void createPopup(Activity activity) {
        BaseDialogBuilder builder = DialogBuilder.create(activity);
        builder.setContentView(activity, R.layout.popup_text_custom);
        builder.setFocusEnabled(true);
        builder.setOutsideTouchEnabled(true);
        builder.apply();
        // The builder returned by create is cast back to DialogBuilder so it can be stored in
        // popUp; any other subclass would throw ClassCastException.
        DialogBuilder dialogBuilder = (DialogBuilder) builder;
        this.popUp = dialogBuilder;
        if (dialogBuilder != null) {
            // A tap anywhere on the popup content dismisses it.
            dialogBuilder.getContentView().setOnClickListener(view -> dismissPopup(dialogBuilder, view));
        }
        BaseDialogBuilder current = this.popUp;
        if (current != null) {
            // The popup is anchored to the checkbox, shifted horizontally by minus the ui_qb_px_10
            // dimension (converted to pixels and truncated to int), with no vertical offset.
            current.showAtAnchorView(this.checkBox, 1, 3, -(int) getResources().getDimension(R.dimen.ui_qb_px_10), 0);
        }
    }
    
    @SensorsDataInstrumented
    public static final void dismissPopup(DialogBuilder popUp, View view) {
        popUp.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    public final void refreshState() {
        // The icon follows checked, and the checkbox is made visible in both branches.
        if (this.checked) {
            this.checkBox.setImageResource(this.checkedImg);
            this.checkBox.setVisibility(View.VISIBLE);
        } else {
            this.checkBox.setImageResource(this.uncheckedImg);
            this.checkBox.setVisibility(View.VISIBLE);
        }
        this.notifyText.setTextColor(this.normalColor);
        // The agreement string is formatted with the service label and the policy label as its two
        // arguments; Arrays.copyOf with length 2 yields an equal two-element array.
        String format = String.format(getResources().getString(R.string.signup_page_text_policy_agreed),
                Arrays.copyOf(new Object[]{getResources().getString(R.string.signup_page_text_service), getResources().getString(R.string.signup_page_text_policy)}, 2));
        String serviceText = getResources().getString(R.string.signup_page_text_service);
        String policyText = getResources().getString(R.string.signup_page_text_policy);
        // Span positions come from each label's first occurrence in the formatted text. A label
        // that is not found gives -1, which setSpan rejects.
        int serviceStart = format.indexOf(serviceText);
        int policyStart = format.indexOf(policyText);
        ClickableSpan serviceSpan = (ClickableSpan) new ClickableSpan() {
            
            @Override // android.text.style.ClickableSpan
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link text is drawn in color_29C07B, with no underline and no shadow.
                ds.setColor(getResources().getColor(R.color.color_29C07B));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
            
            @Override // android.text.style.ClickableSpan
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // The terms click is tracked only in register mode; the agreement URL opens in
                // either mode.
                if (isRegisterType(LoginPrivacyAgreementView.this)) {
                    RegisterTracker.instance.trackEvent("register_email_terms_policy_click");
                }
                DeepLinkRouter.openUrl(widget.getContext(), WebUrls.userAgreementUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        ClickableSpan policySpan = (ClickableSpan) new ClickableSpan() {
            
            @Override // android.text.style.ClickableSpan
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_29C07B));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
            
            @Override // android.text.style.ClickableSpan
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // Same rule for the privacy link: it is tracked in register mode and always opens
                // the privacy-policy URL.
                if (isRegisterType(LoginPrivacyAgreementView.this)) {
                    RegisterTracker.instance.trackEvent("register_email_private_policy_click");
                }
                DeepLinkRouter.openUrl(widget.getContext(), WebUrls.privacyPolicyUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        SpannableString spannable = new SpannableString(format);
        // End indices are exclusive. For example, a 5-character service label starting at index 9
        // spans 9 to 14. The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
        // either edge is not covered by the span.
        spannable.setSpan(serviceSpan, serviceStart, serviceText.length() + serviceStart, 33);
        spannable.setSpan(policySpan, policyStart, policyText.length() + policyStart, 33);
        this.notifyText.setText(spannable);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
        // respond.
        this.notifyText.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so tapped links show no highlight.
        this.notifyText.setHighlightColor(0);
    }
    
    public final boolean getChecked() {
        return this.checked;
    }
    
    public final void showPopup(Activity activity) {
        createPopup(activity);
    }
    
    public final void setRegisterType(boolean registerType) {
        this.registerType = registerType;
        // Rebuilds the icon and the linked text after the mode changes.
        refreshState();
    }
    
    public LoginPrivacyAgreementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new LinkedHashMap<>();
        // Attributes are resolved from the PassportPrivacyAgreementView styleable, with defStyle
        // as the default style attribute.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PassportPrivacyAgreementView, defStyle, 0);
        // Read but not used.
        ta.getBoolean(R.styleable.PassportPrivacyAgreementView_passport_privacy_return, false);
        this.normalColor = ta.getColor(R.styleable.PassportPrivacyAgreementView_passport_privacy_normal_color, ContextCompat.getColor(context, R.color.color_ui_ffffff));
        // Read but not used.
        ta.getColor(R.styleable.PassportPrivacyAgreementView_passport_privacy_point_color, ContextCompat.getColor(context, R.color.color_ui_ffffff));
        this.uncheckedImg = ta.getResourceId(R.styleable.PassportPrivacyAgreementView_passport_privacy_unchecked_img, R.drawable.login_icon_privacy_policy_uncheck);
        this.checkedImg = ta.getResourceId(R.styleable.PassportPrivacyAgreementView_passport_privacy_checked_img, R.drawable.login_icon_privacy_policy_check);
        // recycle releases the TypedArray after all reads, so it must not be read afterward.
        ta.recycle();
        // With attachToRoot true, the layout's views become children of this LinearLayout, and the
        // returned root is this view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.view_privacy_agreement, this, true);
        View checkBoxView = root.findViewById(R.id.iv_checkBox);
        this.checkBox = (ImageView) checkBoxView;
        this.checkBox.setOnClickListener(view -> onCheckBoxClick(this, view));
        View notifyView = root.findViewById(R.id.notify_txt);
        this.notifyText = (EnhanceTextView) notifyView;
        // First render uses checked false and registerType false.
        refreshState();
    }
    
    // Applies the default arguments selected by the mask bits.
    public LoginPrivacyAgreementView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyle with 0. For example, mask 6
        // gives (context, null, 0), and mask 4 keeps attrs but uses defStyle 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }
    
    public LoginPrivacyAgreementView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and defaults defStyle to 0.
        this(context, attrs, 0, 4, null);
    }
    
    public LoginPrivacyAgreementView(Context context) {
        // Mask 6 defaults both attrs and defStyle.
        this(context, null, 0, 6, null);
    }
}
