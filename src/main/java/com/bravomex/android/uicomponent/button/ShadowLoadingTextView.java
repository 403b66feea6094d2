/*
 * Custom button drawn as a rounded coloured body with an optional translucent shadow below it. It
 * holds a centred row of an optional left icon and text, plus an optional looping Lottie loading
 * animation on the right. The constructor reads XML attributes and resolves the style colours,
 * then init builds the child views and applies the clickable and enabled state. onDraw reads the
 * enabled, pressed and style state on each pass; setPressed, setEnabled and setUserStyle change
 * that state, and setLoading adds or removes the animation. The public setters use the child views
 * without null checks, so they rely on the constructor having finished.
 */
package com.bravomex.android.uicomponent.button;

import com.bravomex.android.uicomponent.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bravomex.android.uicomponent.textview.JLGLFontTextView;

public class ShadowLoadingTextView extends RelativeLayout {

    /**
     * Sets the vertical inset of the body and the offset of the shadow in onDraw. It also scales
     * the text's right padding when an icon is shown.
     */
    public float shadowBottomHeight;
    public float shadowRadius;
    public boolean regularFont;
    public boolean boldFont;
    public float textSize;
    public String text;
    public Drawable leftIcon;
    public int heightType; // 0: larger icon size, otherwise smaller
    public int useStyle; // 0:COMMON 1:SECONDARY 2:MARKETING 3:WARNING
    public boolean enabled;
    public boolean clickable;
    /**
     * Colour resource ids indexed by useStyle, matching ShadowTextUserStyle.useType. All three
     * arrays must keep the same order and length. applyStyleColors resolves them into the BgColor
     * fields.
     */
    public int[] normalColors = {R.color.color_ui_25d780, R.color.color_ui_f7f7f7, R.color.color_ui_ff8833, R.color.color_ui_ff5159};
    public int[] disabledColors = {R.color.color_ui_aff4c7, R.color.color_ui_f2f2f2, R.color.color_ui_ffc499, R.color.color_ui_ffa6ab};
    public int[] pressedColors = {R.color.color_ui_29c07b, R.color.color_ui_ededed, R.color.color_ui_f27318, R.color.color_ui_e6454c};

    /**
     * Resolved colours; getShadowBgColor picks one of these on each draw.
     */
    public int normalBgColor;
    public int disabledBgColor;
    public int pressedBgColor;
    public int textColor; // secondary: dark, others: white

    public Context context;
    public LinearLayout contentLayout;
    public RelativeLayout.LayoutParams contentLayoutParams;

    public ImageView leftIconView;
    public LinearLayout.LayoutParams iconLayoutParams;

    public JLGLFontTextView shadowTextView;
    public LinearLayout.LayoutParams textLayoutParams;
    public LottieAnimationView loadingView;
    public RelativeLayout.LayoutParams loadingLayoutParams;

    public ShadowLoadingTextView(Context context) {
        this(context, null);
    }

    public ShadowLoadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ShadowLoadingTextView);
    }

    public ShadowLoadingTextView(Context context, AttributeSet attrs, int defStyleAtt) {
        super(context, attrs, defStyleAtt);
        this.context = context;
        TypedArray mTintTypeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShadowLoadingTextView, defStyleAtt, 0);
        shadowBottomHeight = mTintTypeArray.getDimension(R.styleable.ShadowLoadingTextView_shadow_bottom_height, getResources().getDimension(R.dimen.ui_qb_px_4));
        shadowRadius = mTintTypeArray.getDimension(R.styleable.ShadowLoadingTextView_shadow_radius, getResources().getDimension(R.dimen.ui_qb_px_24));
        regularFont = mTintTypeArray.getBoolean(R.styleable.ShadowLoadingTextView_shadow_jlgl_regular_font, true);
        boldFont = mTintTypeArray.getBoolean(R.styleable.ShadowLoadingTextView_shadow_jlgl_bold_font, false);
        textSize = mTintTypeArray.getDimension(R.styleable.ShadowLoadingTextView_shadow_text_size, getResources().getDimension(R.dimen.ui_qb_px_16));
        text = mTintTypeArray.getString(R.styleable.ShadowLoadingTextView_shadow_text);
        leftIcon = mTintTypeArray.getDrawable(R.styleable.ShadowLoadingTextView_shadow_left_icon);
        heightType = mTintTypeArray.getInt(R.styleable.ShadowLoadingTextView_shadow_height_type, 0);
        useStyle = mTintTypeArray.getInt(R.styleable.ShadowLoadingTextView_shadow_use_style, 0);
        enabled = mTintTypeArray.getBoolean(R.styleable.ShadowLoadingTextView_shadow_enabled, true);
        clickable = mTintTypeArray.getBoolean(R.styleable.ShadowLoadingTextView_shadow_clickable, true);
        // Setting any background, even a transparent one, keeps this ViewGroup from skipping its
        // own drawing, so onDraw runs and paints the button.
        setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // Colours are resolved before init so that addTextView already has textColor.
        // shadowTextView is still null here, which is why applyStyleColors checks it. A use_style
        // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        applyStyleColors(useStyle);
        mTintTypeArray.recycle();
        init();
    }

    /**
     * Must run only once: layoutContent adds children to this view, and adding a view that already
     * has a parent throws IllegalStateException. setEnabled runs last so its dimming reaches the
     * newly created text and icon.
     */
    public final void init(){
        layoutContent();
        setClickable(clickable);
        setEnabled(enabled);
    }

    public final void layoutContent() {
        if (contentLayout == null){
            contentLayout = new LinearLayout(context);
        }
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayoutParams = defaultRelativeParams(contentLayoutParams);
        // CENTER_IN_PARENT already centres the row on both axes.
        contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        contentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addLeftIcon(contentLayout);
        addTextView(contentLayout);
        addView(contentLayout, contentLayoutParams);
    }

    public final void addLeftIcon(LinearLayout contentLayout) {
        if (leftIconView == null){
            leftIconView = new ImageView(context);
        }
        iconLayoutParams = defaultLinearParams(iconLayoutParams);
        iconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // The icon is square and uses getDrawableHeight. It is GONE when there is no drawable, so
        // it then takes no space in the row.
        iconLayoutParams.width = getDrawableHeight();
        iconLayoutParams.height = getDrawableHeight();
        leftIconView.setLayoutParams(iconLayoutParams);
        if (leftIconView != null) {
            leftIconView.setVisibility(leftIcon != null ? VISIBLE : GONE);
            leftIconView.setImageDrawable(leftIcon);
        }
        contentLayout.addView(leftIconView);
    }

    public LinearLayout.LayoutParams defaultLinearParams(LinearLayout.LayoutParams layoutParams){
        if (layoutParams == null){
            layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        return layoutParams;
    }

    public RelativeLayout.LayoutParams defaultRelativeParams(RelativeLayout.LayoutParams layoutParams){
        if (layoutParams == null){
            layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        return layoutParams;
    }

    // loading animation at the right edge, started only when first attached
    public final void addLoadingView() {
        if (loadingView == null) {
            loadingView = new LottieAnimationView(context);
        }
        // Params are reset on every call. The view is added, given its asset and started only
        // while it has no parent, so after setLoading(false) removes it, the next setLoading(true)
        // adds and restarts it. Style 1 gets the grey asset to match its dark text; the other
        // styles get white.
        loadingLayoutParams = defaultRelativeParams(loadingLayoutParams);
        loadingLayoutParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        loadingLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        loadingLayoutParams.width = getDrawableHeight();
        loadingLayoutParams.height = getDrawableHeight();
        loadingView.setLayoutParams(loadingLayoutParams);
        if (loadingView.getParent() == null) {
            addView(loadingView);
            loadingView.setAnimation(useStyle == 1 ? "shadow_text_loading_grey.json" : "shadow_text_loading_white.json");
            loadingView.setRepeatCount(LottieDrawable.INFINITE);
            loadingView.playAnimation();
        }
    }

    public final void addTextView(LinearLayout contentLayout) {
        if (shadowTextView == null) {
            shadowTextView = new JLGLFontTextView(context);
        }
        shadowTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        shadowTextView.setText(text);
        shadowTextView.setTextColor(textColor);
        // Bold takes priority over regular. If both attributes are false, the font is left
        // unchanged.
        if (boldFont) {
            shadowTextView.setJlglBold();
        } else if (regularFont) {
            shadowTextView.setJlglRegular();
        }
        textLayoutParams = defaultLinearParams(textLayoutParams);
        textLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Right padding is applied only when there is an icon: shadowBottomHeight times 4 for
        // heightType 0, times 3 otherwise. With shadow_bottom_height of 4px that gives 16px or
        // 12px. setLeftIcon repeats this rule, so the two must stay in step.
        if (leftIcon != null) {
            shadowTextView.setPadding(0, 0, (int) (shadowBottomHeight * (heightType == 0 ? 4 : 3)), 0);

        } else {
            shadowTextView.setPadding(0, 0, 0, 0);
        }

        contentLayout.addView(shadowTextView, textLayoutParams);
    }

    /**
     * Disabled overrides everything. When enabled, the pressed colour is used only if the view is
     * also clickable, so a non-clickable button keeps its normal colour while touched.
     */
    private int getShadowBgColor(){
        if (isEnabled()) {
            return isPressed() && isClickable() ? pressedBgColor : normalBgColor;
        }else {
            return disabledBgColor;
        }
    }

    /**
     * Updates drawable, padding and visibility together, following the same rule addLeftIcon and
     * addTextView apply at construction.
     */
    public void setLeftIcon(Drawable leftIcon) {
        this.leftIcon = leftIcon;
        leftIconView.setImageDrawable(leftIcon);
        if (this.leftIcon != null) {
            shadowTextView.setPadding(0, 0, (int) (shadowBottomHeight * (heightType == 0 ? 4 : 3)), 0);
            leftIconView.setVisibility(View.VISIBLE);
        } else {
            shadowTextView.setPadding(0, 0, 0, 0);
            leftIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Changes visibility only; any right padding set on the text for an icon stays as it was.
     */
    public void setLeftIconVisible(int visibility) {
        leftIconView.setVisibility(visibility);
    }

    public void setShadowText(String text) {
        shadowTextView.setText(text);
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            addLoadingView();
        } else {
            removeView(loadingView);
        }
    }

    /**
     * heightType 0 gives the ui_qb_px_40 dimension and any other value gives ui_qb_px_32. The icon
     * and the loading animation share this size.
     */
    private int getDrawableHeight(){
        return heightType == 0 ? (int) getResources().getDimension(R.dimen.ui_qb_px_40) : (int) getResources().getDimension(R.dimen.ui_qb_px_32);
    }

    public void setJlglRegular() {
        shadowTextView.setJlglRegular();
    }

    public void setJlglBold() {
        shadowTextView.setJlglBold();
    }

    /**
     * The alpha values pair up: 76 of 255 is about 0.3 and 204 of 255 is 0.8, so the icon dims by
     * the same factor as the text. This repeats setEnabled's rule so the dimming follows the new
     * style immediately.
     */
    public void setUserStyle(ShadowTextUserStyle style) {
        this.useStyle = style.useType;
        applyStyleColors(useStyle);
        if (isEnabled()) {
            shadowTextView.setAlpha(1);
            leftIconView.setImageAlpha(0xFF);
        }else {
            shadowTextView.setAlpha(useStyle == 1? 0.3f : 0.8f);
            leftIconView.setImageAlpha(useStyle == 1? 76 : 204);
        }
        invalidate();
    }

    public final void applyStyleColors(int type){
        normalBgColor = getResources().getColor(normalColors[type]);
        disabledBgColor = getResources().getColor(disabledColors[type]);
        pressedBgColor = getResources().getColor(pressedColors[type]);
        textColor = type == 1 ? getResources().getColor(R.color.color_ui_2e2e2e) : getResources().getColor(R.color.color_ui_ffffff);
        if (shadowTextView != null) shadowTextView.setTextColor(textColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shadow is drawn only when enabled and not style 1. Example with height 100 and
        // shadowBottomHeight 4: the shadow spans y 16 to 100 and x 4 to width minus 4. The body
        // spans y 4 to 96 at full width, so the shadow shows as a 4px band below the body. Alpha
        // 25 of 255 is about 10 percent.
        if (isEnabled() && useStyle != 1) {
            // translucent shadow below the button body
            Paint shadowPaint = new Paint();
            shadowPaint.setStyle(Paint.Style.FILL);
            shadowPaint.setColor(getShadowBgColor());
            shadowPaint.setAlpha(25);
            shadowPaint.setAntiAlias(true);
            RectF rectF = new RectF(shadowBottomHeight, shadowBottomHeight * 4, getWidth() - shadowBottomHeight, getHeight());
            canvas.drawRoundRect(rectF, shadowRadius, shadowRadius, shadowPaint);
        }
        // button body
        Paint contentPaint = new Paint();
        contentPaint.setStyle(Paint.Style.FILL);
        contentPaint.setColor(getShadowBgColor());
        contentPaint.setAntiAlias(true);
        RectF rectF2 = new RectF(0, shadowBottomHeight, getWidth(), getHeight() - shadowBottomHeight);
        canvas.drawRoundRect(rectF2, shadowRadius, shadowRadius, contentPaint);

        // Children are drawn after onDraw returns, so the text, icon and animation appear on top
        // of the body.
        super.onDraw(canvas);
    }

    @Override
    public void setPressed(boolean pressed) {
        // invalidate makes onDraw pick up the pressed or normal colour at once.
        super.setPressed(pressed);
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The child views are null until layoutContent has run, hence the check. After that,
        // disabled text and icon use the style-dependent alpha levels also applied by
        // setUserStyle.
        if (shadowTextView != null && leftIconView != null) {
            if (enabled){
                shadowTextView.setAlpha(1);
                leftIconView.setImageAlpha(0xFF);
            }else {
                shadowTextView.setAlpha(useStyle == 1? 0.3f : 0.8f);
                leftIconView.setImageAlpha(useStyle == 1? 76 : 204);
            }
        }
    }

}
