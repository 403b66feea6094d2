/*
 * Wraps one EditText and an optional ImageView clear button in a RelativeLayout, with a floating
 * hint label that fades in above the field once it is focused or holds text. Construction builds
 * the hint label first. addView then routes each XML child: the EditText gets its font, a text
 * watcher and a focus listener, and the ImageView gets a click handler that empties the field.
 * Focus changes drive updateHintState, which moves the field's own hint and changes its padding,
 * the label animation and the clear button; refreshFocusStyle then repaints the background.
 * setErrorState swaps in error colours. Outside listeners set on this view receive the forwarded
 * text and focus events until the view is detached from the window.
 */
package com.bravomex.android.uicomponent.edittext;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bravomex.android.uicomponent.R;
import com.bravomex.android.uicomponent.textview.JLGLFontTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.text.watcher.TextChangeListener;
import app.core.util.common.TypefaceCache;

/**
 * 悬浮输入框
 */
public class JLGLFloatEditText extends RelativeLayout {

    /**
     * Set once by addView from the single EditText child; updateHintState, the style refresh
     * methods and onAttachedToWindow dereference it without a null check, so they need that child
     * to exist.
     */
    public EditText editText;
    /**
     * Optional; updateClearButton does nothing while it is null.
     */
    public ImageView clearButton;
    /**
     * Overwritten in setAttributes by the newfletHintText attribute, which yields null when the
     * attribute is absent; updateHintState and setEditText treat null and empty alike.
     */
    public String hintText = "";
    public boolean errorState = false;
    public JLGLFontTextView hintView;
    /**
     * Read in setAttributes before any XML child is added, so setEditText sees the final value
     * when it picks the bold or regular asset font.
     */
    public boolean boldFont = false;
    public Context context;

    /**
     * Receives focus events forwarded from the inner EditText after this view has updated itself;
     * cleared on detach.
     */
    public View.OnFocusChangeListener childFocusChangeListener;
    public TextChangeListener floatTextChangeListener;

    public JLGLFloatEditText(Context context) {
        super(context);
        this.context = context;
        setAttributes(null);
    }

    public JLGLFloatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public JLGLFloatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAttributes(attrs);
    }

    /**
     * Static accessors used by the anonymous listeners below; each simply reaches the matching
     * instance member of the given view.
     */
    public static EditText getEditTextOf(JLGLFloatEditText view) {
        return view.editText;
    }

    public static JLGLFontTextView getHintViewOf(JLGLFloatEditText view) {
        return view.hintView;
    }

    public static void setClearButtonVisible(JLGLFloatEditText view, boolean isVisible) {
        view.updateClearButton(isVisible);
    }

    public static TextChangeListener getFloatTextListenerOf(JLGLFloatEditText view) {
        return view.floatTextChangeListener;
    }

    public static void updateHintOf(JLGLFloatEditText view, boolean hasFocus) {
        view.updateHintState(hasFocus);
    }

    public static void refreshFocusStyleOf(JLGLFloatEditText view) {
        view.refreshFocusStyle();
    }

    public static View.OnFocusChangeListener getChildFocusListenerOf(JLGLFloatEditText view) {
        return view.childFocusChangeListener;
    }

    /**
     * Every addView overload ends here, including the hint label added during construction, which
     * is neither an EditText nor an ImageView and passes through unchanged. A second EditText or
     * ImageView throws IllegalArgumentException before it is attached.
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            if (editText != null) {
                throw new IllegalArgumentException("Can only have one Edittext subview");
            }
            // The EditText's params are copied into RelativeLayout params so it can be centred
            // vertically; setEditText runs before the child is attached.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(params);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            setEditText((EditText)child);
            params = layoutParams;
        } else if (child instanceof ImageView) {
            if (clearButton != null) {
                throw new IllegalArgumentException("Can only have one ImageView subview");
            }
            setImageView((ImageView) child);
        }
        super.addView(child, index, params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        hintView.getCurrentTextColor();
        editText.getHint();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are dropped on detach, so a view that is reattached must have them set again
        // to keep receiving forwarded events.
        childFocusChangeListener = null;
        floatTextChangeListener = null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
    }

    public View.OnFocusChangeListener getChildFocusChangeListener() {
        return childFocusChangeListener;
    }
    public EditText getEditText() {
        return editText;
    }

    public TextChangeListener getFloatTextChangeListener() {
        return floatTextChangeListener;
    }

    public CharSequence getHint() {
        return hintView.getText();
    }

    public void setChildFocusChangeListener(View.OnFocusChangeListener l) {
        childFocusChangeListener = l;
    }
    /**
     * Applies the new state at once through refreshErrorStyle; passing false restores the
     * focus-based style.
     */
    public void setErrorState(boolean state) {
        this.errorState = state;
        refreshErrorStyle();
    }

    public void setFloatTextChangeListener(TextChangeListener floatTextChangeListener) {
        this.floatTextChangeListener = floatTextChangeListener;
    }
    /**
     * Skips setText when the label already shows the same string.
     */
    public void setHint(String hint) {
        if (!hintView.getText().toString().equals(hint)) {
            hintView.setText(hint);
        }
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public void setHintColor(int hintColorId) {
        this.hintView.setTextColor(getResources().getColor(hintColorId));
    }

    public void setHint(int hintId) {
        setHint(getResources().getString(hintId));
    }

    /**
     * This builds the floating hint view and adds it as the first child, during construction. XML
     * children are added after it. The one-argument constructor calls this with no attributes, so
     * the defaults apply.
     */
    private void setAttributes(AttributeSet attrs) {
        this.hintView = new JLGLFontTextView(context);
        //get the attributes specified in attrs.xml using the name we included
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JLGLFloatEditText);
        int padding, paddingBottom, paddingLeft, paddingRight, paddingTop;
        // A non-zero newfletPadding overrides all four side paddings; otherwise the left side
        // defaults to 2dp (6px at density 3) and the other sides to 0.
        padding = typedArray.getDimensionPixelSize(R.styleable.JLGLFloatEditText_newfletPadding, 0);
        paddingLeft = typedArray.getDimensionPixelSize(R.styleable.JLGLFloatEditText_newfletPaddingLeft,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.f, getResources().getDisplayMetrics()));
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.JLGLFloatEditText_newfletPaddingTop, 0);
        paddingRight = typedArray.getDimensionPixelSize(R.styleable.JLGLFloatEditText_newfletPaddingRight, 0);
        paddingBottom = typedArray.getDimensionPixelSize(R.styleable.JLGLFloatEditText_newfletPaddingBottom, 0);
        hintText = typedArray.getString(R.styleable.JLGLFloatEditText_newfletHintText);
        Drawable background = typedArray.getDrawable(R.styleable.JLGLFloatEditText_newfletBackground);
        boldFont = typedArray.getBoolean(R.styleable.JLGLFloatEditText_newfletIsBoldFont, false);
        if (null != background) {
            setHintBackground(background);
        }
        if (padding != 0) {
            hintView.setPadding(padding, padding, padding, padding);
        } else {
            hintView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        // Falls back to ui_edit_default_style when no text appearance is given.
        hintView.setTextAppearance(context, typedArray.getResourceId(R.styleable.JLGLFloatEditText_newfletTextAppearance, R.style.ui_edit_default_style));

        // The label starts hidden and fully transparent; setShowHint fades it in later.
        this.hintView.setVisibility(View.INVISIBLE);
        this.hintView.setAlpha(0);
        // Set after setTextAppearance so the regular asset font replaces any typeface the
        // appearance carries.
        this.hintView.setTypeface(TypefaceCache.getTypeface(getContext().getApplicationContext(),"fonts/alvetro_regular.ttf"));
        JLGLFloatEditText.this.addView(this.hintView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        typedArray.recycle();
    }

    /**
     * Called from addView while the EditText is being attached, so hintText and boldFont from
     * setAttributes are already set.
     */
    private void setEditText(EditText editText) {
        this.editText = editText;
        if (boldFont) {
            editText.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/alvetro_bold.ttf"));
        } else {
            editText.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/alvetro_regular.ttf"));
        }
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button follows whether the field has any text, so a programmatic
                // setText on an unfocused field also shows it; the outer listener, if any, then
                // gets the same Editable.
                setClearButtonVisible(JLGLFloatEditText.this, !TextUtils.isEmpty(editable));
                if (getFloatTextListenerOf(JLGLFloatEditText.this)!=null){
                    getFloatTextListenerOf(JLGLFloatEditText.this).afterTextChanged(editable);
                }
            }
        });

        this.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Order matters: updateHintState adjusts hint, padding and animation first,
                // refreshFocusStyle then repaints based on editText.hasFocus(), and only after
                // that does the outside listener run and see the updated view.
                updateHintOf(JLGLFloatEditText.this, hasFocus);
                refreshFocusStyleOf(JLGLFloatEditText.this);
                if (JLGLFloatEditText.getChildFocusListenerOf(JLGLFloatEditText.this) != null) {
                    getChildFocusListenerOf(JLGLFloatEditText.this).onFocusChange(view, hasFocus);
                }
            }
        });

        // The label text comes from the newfletHintText attribute or, when that is null or empty,
        // from the EditText's own XML hint.
        if (null != hintText && !hintText.isEmpty()) {
            hintView.setText(hintText);
        } else {
            hintView.setText(this.editText.getHint());
        }

        // A field inflated with text makes the label VISIBLE, but its alpha stays 0 until
        // updateHintState raises it to 1.
        if (!TextUtils.isEmpty(this.editText.getText())) {
            this.hintView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NewApi")
    private void setHintBackground(Drawable background) {
        // setBackground exists from API 16; older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            hintView.setBackground(background);
        } else {
            hintView.setBackgroundDrawable(background);
        }
    }

    private void setImageView(ImageView clearButton) {
        this.clearButton = clearButton;
        this.clearButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Setting empty text fires the text watcher, which hides the clear button again;
                // the click is then reported to the analytics helper.
                if (getEditTextOf(JLGLFloatEditText.this)!=null){
                    getEditTextOf(JLGLFloatEditText.this).setText("");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds a fresh AnimatorSet on every call. Showing slides the label up from one eighth of its
     * height to 0 while alpha goes from 0 to 1, and hiding does the reverse. With a 40px label the
     * offset is 40 / 8 = 5px, and integer division makes it 0 for labels under 8px.
     */
    private void setShowHint(boolean shouldBeVisible) {
        AnimatorSet animatorSet;
        if (shouldBeVisible) {
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(this.hintView, "translationY", this.hintView.getHeight() / 8, 0),
                    ObjectAnimator.ofFloat(this.hintView, "alpha", 0, 1));
        } else {
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(this.hintView, "translationY", 0, this.hintView.getHeight() / 8),
                    ObjectAnimator.ofFloat(this.hintView, "alpha", 1, 0));
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The label is made VISIBLE at the start in both directions so the fade-out can be
                // seen.
                getHintViewOf(JLGLFloatEditText.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The final visibility and alpha are posted to run after the animation ends,
                // leaving the label either fully shown or INVISIBLE at alpha 0.
                getHintViewOf(JLGLFloatEditText.this).post(new Runnable() {
                    @Override
                    public void run() {
                        getHintViewOf(JLGLFloatEditText.this).setVisibility(shouldBeVisible ? View.VISIBLE : View.INVISIBLE);
                        getHintViewOf(JLGLFloatEditText.this).setAlpha(shouldBeVisible ? 1 : 0);
                    }
                });
            }
        });
        animatorSet.start();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout.
     */
    public final void updateClearButton(boolean isVisible) {
        if (null != this.clearButton) {
            if (isVisible) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * On focus, the EditText's own hint is cleared and the keyboard is requested, since the
     * floating hint now carries the text. On blur, the hint is restored from hintText, or from the
     * hint view's text when hintText is null or empty.
     */
    public final void updateHintState(boolean hasFocus) {
        // Restores full opacity for a label that is already shown, such as one made VISIBLE at
        // alpha 0 in setEditText.
        if (this.hintView.getVisibility() == View.VISIBLE) {
            this.hintView.setAlpha(1.0f);
        }
        if (hasFocus) {
            editText.setHint("");
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editText, 0);
        } else {
            editText.setHint(TextUtils.isEmpty(hintText) ? hintView.getText() : hintText);
        }
        // The field's top padding is ui_qb_px_12 whenever the label is shown (focused or
        // non-empty) and 0 otherwise; the left padding stays ui_qb_px_24, and the right and bottom
        // paddings are reset to 0.
        int padHorizontal = (int) context.getResources().getDimension(R.dimen.ui_qb_px_24);
        int padTop = (int) context.getResources().getDimension(R.dimen.ui_qb_px_12);
        if (hasFocus || editText.getText().length() > 0) {
            editText.setPadding(padHorizontal, padTop, 0, 0);
        } else {
            editText.setPadding(padHorizontal, 0, 0, 0);
        }

        // Runs on every focus change, so a label that is already visible replays its fade-in.
        setShowHint(hasFocus || editText.getText().length() > 0);

        // The button shows only for a focused, non-empty field; for example, blurring a field
        // holding "abc" hides the button but keeps the label.
        updateClearButton(hasFocus && editText.getText().length() > 0);
    }

    public final void refreshFocusStyle() { // 根据焦点更新背景和提示文字颜色
        if (editText.hasFocus()) {
            this.setBackground(getResources().getDrawable(R.drawable.ui_verify_edit_focused_bg));
        } else {
            this.setBackground(getResources().getDrawable(R.drawable.ui_verify_edit_bg));
        }
        // Resets the label to grey in both branches, which also undoes an error colour.
        this.hintView.setTextColor(getResources().getColor(R.color.color_ui_999999));
    }
    public final void refreshErrorStyle() { // 根据错误状态更新样式
        if (errorState) {
            // clearFocus comes first because it fires the focus listener, whose refreshFocusStyle
            // would otherwise repaint over the error colour and background set next.
            this.editText.clearFocus();
            this.hintView.setTextColor(getResources().getColor(R.color.color_ui_ff8e80));
            this.setBackground(getResources().getDrawable(R.drawable.ui_verify_edit_error_bg));
        } else {
            refreshFocusStyle();
        }
    }
}
