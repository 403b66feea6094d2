/*
 * Setters fill fields inherited from the prompt builder, several under two names each, and show()
 * turns them into a dialog fragment. show() creates a PromptDialog, gives it a new PromptView
 * filled by applyTo, hands over the title gravity, cancel listener and cancelable flag, and adds
 * it to the activity's fragment manager. Once the fragment's view exists, onViewCreated attaches
 * the prompt to the inflated layout and applies the title gravity. The dialog's settings live only
 * in its fields, never in saved state, so a recreated fragment has none and closes itself.
 */
package app.dialog.builder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bravomex.android.uicomponent.R;

import app.dialog.DialogView;
import app.dialog.PromptView;

/**
 * Builds a full-screen prompt dialog (title, content, images and up to two buttons) shown through
 * {@link PromptView}. Positive and right buttons are the main button, negative and left ones the
 * second button; each callback gets the dialog and dismisses it itself.
 */
public class DialogBuilder extends PromptView.PromptViewBuilder {

    private final FragmentActivity activity;
    /**
     * -1 means the title keeps the gravity set in the layout; any other value is applied in
     * onViewCreated.
     */
    private int titleGravity = -1;
    private Runnable cancelListener;

    /**
     * Keeps the activity for the finishing check in show() and takes the fragment manager that
     * show() adds the dialog to.
     */
    public DialogBuilder(FragmentActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null title also hides the title, and a non-null one shows it.
     */
    public void setTitle(String title) {
        this.title = title;
        this.showTitle = title != null;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonText() {
        return mainText;
    }

    /**
     * A null text hides the main button.
     */
    public void setButtonText(String text) {
        this.mainText = text;
        this.showMain = text != null;
    }

    public int getGravity() {
        return imageGravity;
    }

    public void setGravity(int gravity) {
        this.imageGravity = gravity;
    }

    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }

    public void setTitleGravity(int gravity) {
        this.titleGravity = gravity;
    }

    public boolean getCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancelListener(Runnable listener) {
        this.cancelListener = listener;
    }

    public void setOnCancel(Runnable listener) {
        setCancelListener(listener);
    }

    public void setImageDrawable(Drawable drawable) {
        this.image = drawable;
    }

    public void setTopIcon(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        this.topImage = drawable;
    }

    public void setTopBackground(Drawable drawable) {
        setBackgroundDrawable(drawable);
    }

    public void setImageHeight(int height) {
        this.topImageHeight = height;
    }

    public void setTopHeight(int height) {
        setImageHeight(height);
    }

    public void setPositiveButton(String text, DialogView.DismissCallback callback) {
        setButtonText(text);
        this.mainListener = callback;
    }

    public void setRightButton(String text, DialogView.DismissCallback callback) {
        setPositiveButton(text, callback);
    }

    /**
     * The second button is shown only for non-null text; the callback is kept either way.
     */
    public void setNegativeButton(String text, DialogView.DismissCallback callback) {
        this.secondText = text;
        this.showSecond = text != null;
        this.secondListener = callback;
    }

    public void setLeftButton(String text, DialogView.DismissCallback callback) {
        setNegativeButton(text, callback);
    }

    /**
     * Does nothing once the activity is finishing; otherwise adds the dialog, allowing state loss.
     */
    public PromptDialog show() {
        // Returns null then, so callers must allow a null result.
        if (activity.isFinishing()) {
            return null;
        }
        // A caller may set the public field title directly (Kotlin's "title = ..." does), not through setTitle.
        showTitle = showTitle || title != null;
        PromptDialog dialog = new PromptDialog();
        dialog.prompt = new PromptView(dialog);
        // Copies the builder's settings into the new prompt; later changes to the builder do not
        // reach a dialog already shown.
        applyTo(dialog.prompt);
        dialog.titleGravity = titleGravity;
        dialog.cancelListener = cancelListener;
        dialog.setCancelable(cancelable);
        // Allowing state loss lets show() run after the activity has saved its state, where a
        // plain commit would throw; the dialog is then not restored.
        fragmentManager.beginTransaction().add(dialog, "DialogBuilder").commitAllowingStateLoss();
        return dialog;
    }

    /**
     * The dialog window that hosts the prompt.
     */
    public static class PromptDialog extends DialogFragment implements DialogView {
        /**
         * Set by show() before the fragment is added, never saved to the Bundle, so they are null
         * or -1 in a fragment rebuilt by the system.
         */
        PromptView prompt;
        int titleGravity = -1;
        Runnable cancelListener;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The full-screen style sets the window; the content comes from onCreateView.
            return new Dialog(requireContext(), R.style.FullScreenDialog);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.ui_layout_prompt_dialog, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Recreated without a builder (after process death): nothing to show.
            if (prompt == null) {
                dismissAllowingStateLoss();
                return;
            }
            // Binds the prompt's texts, images and buttons to the inflated layout.
            prompt.attach(view);
            TextView title = view.findViewById(R.id.tvTitle);
            if (titleGravity != -1 && title != null) {
                title.setGravity(titleGravity);
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            // Runs only when the dialog is cancelled, for example by back or a touch outside when
            // cancelable, not when a button dismisses it.
            if (cancelListener != null) {
                cancelListener.run();
            }
        }

        @Override
        public void dismiss() {
            // Routes every dismiss, including those from the button callbacks, to the state-loss
            // variant so that closing after the activity has saved its state does not throw.
            dismissAllowingStateLoss();
        }
    }
}
