/*
 * Draws four bordered boxes in a centred row and lays a full-size EditText over them. The field
 * has transparent text, no cursor and no background, so it takes the taps and typing while only
 * the boxes show anything. afterTextChanged passes the whole text to onCodeEdited, which copies
 * one character into each box and then tells the listener. setEmpty, reset and focusInput all act
 * on that one field.
 */
package com.alvetro.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four boxes for a four-digit e-mail code. One hidden field takes the typing; each box shows one
 * digit. Every edit is reported to the listener, and a full code is reported once more as finished.
 */
public class NewOnboardingVerificationCodeView extends FrameLayout {
    public static final int CODE_LENGTH = 4;

    public interface OnCodeFinishListener {
        void onCodeChanged(View view, String content);

        void onCodeFinished(View view, String content);
    }

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText input;
    private OnCodeFinishListener listener;

    public NewOnboardingVerificationCodeView(Context context) {
        this(context, null);
    }

    public NewOnboardingVerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 48dp converted to pixels sets each box's width and height. At a density of 3 this is 144
        // px, which gives a corner radius of 24 px and a margin of 24 px on each side.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            box.setTextColor(Color.DKGRAY);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(3, Color.GRAY);
            frame.setCornerRadius(size / 6f);
            box.setBackground(frame);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 6, 0, size / 6, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added first, so the field added after it is drawn on top and receives the
        // touches.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter also applies to setText, so onCodeEdited never sees more characters
        // than there are boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        // Transparent text hides the typed characters, and the boxes show them instead.
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeEdited(s.toString());
            }
        });
    }

    private void onCodeEdited(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Every box is rewritten on each edit, so a deletion clears the boxes past the new
            // length. For example, "12" fills boxes 1 and 2 and empties boxes 3 and 4.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // With no listener the boxes still update, and edits made before setOnCodeFinishListener
        // are not reported later.
        if (listener != null) {
            listener.onCodeChanged(this, code);
            // onCodeFinished follows onCodeChanged for the same edit. It fires again on any later
            // edit that leaves four characters, such as setText of a full code.
            if (code.length() == CODE_LENGTH) {
                listener.onCodeFinished(this, code);
            }
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /** True clears the code, which the listener hears as a change to "". */
    public void setEmpty(boolean empty) {
        // Passing false changes nothing.
        if (empty) {
            input.setText("");
        }
    }

    public void reset() {
        setEmpty(true);
    }

    public void focusInput() {
        // The field takes focus first so the soft keyboard attaches to it. SHOW_IMPLICIT marks the
        // request as one the user did not make directly.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
