/*
 * Base full-screen loading dialog that subclasses fill with their own content. The subclass builds
 * the view in createView, and onCreateView stores it as mRootView. The progress, template and
 * finish parts of CocosLoading are left to subclasses; getProgress reports mPercent, which they
 * keep up to date through setMPercent. Touch and the back key cannot cancel the dialog; instead,
 * each back-key release is passed to the listener's onBack. An optional OnlyShowLastFrameListener
 * supplies the answer to isOnlyShowLastFrame.
 */
package com.alvetro.niuwa.module.game.cocosloading;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.exoplayer.util.KeyEventUtils;
import com.alvetro.game.R;

import androidx.fragment.app.DialogFragment;

import app.core.util.common.DeviceInfo;
import app.log.compat.LegacyLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CocosLoadingDialog extends DialogFragment implements CocosLoading {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = CocosLoadingDialog.class.getSimpleName();


    private CocosLoadingListener mListener;
    private float mPercent = 0f;
    private OnlyShowLastFrameListener onlyShowLastFrameListener;
    public View mRootView;

    public CocosLoadingDialog() {
        super();
        // Style 0 is DialogFragment.STYLE_NORMAL, so the FullScreen theme supplies the look; init
        // then makes the dialog non-cancelable.
        setStyle(0, R.style.FullScreen);
        init();
    }

    /**
     * Runs from onCreateDialog, before the dialog is shown. A dialog without a window is left
     * unchanged.
     */
    private final void fullScreenPoP(Dialog dialog) {
        Window lp = dialog.getWindow();
        if (lp != null) {
            lp.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = lp.getAttributes();
            // With padding cleared the window covers the whole screen.
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.setAttributes(wl);
            DeviceInfo.applyImmersiveMode(lp);
        }
    }

    private final void init() {
        setCancelable(false);
    }

    public abstract View createView();

    public final CocosLoadingListener getMListener() {
        return this.mListener;
    }

    public final float getMPercent() {
        return this.mPercent;
    }

    /**
     * Throws an uninitialized-property exception if read before onCreateView has stored the
     * subclass view.
     */
    public final View getMRootView() {
        View view = this.mRootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRootView");
        throw null;
    }

    public final float getProgress() {
        return mPercent;
    }

    public final boolean isOnlyShowLastFrame() {
        OnlyShowLastFrameListener it = onlyShowLastFrameListener;
        // False when no listener has been set.
        return it != null ? it.isOnlyShowLastFrame() : false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.setCanceledOnTouchOutside(false);
        // Only the key release triggers onBack, so one press calls it once. Returning false leaves
        // the event to the dialog, which stays open because it is not cancelable.
        dialog.setOnKeyListener((dia, i, keyEvent) -> {
            if (KeyEventUtils.isKeyCodeBack(keyEvent) && KeyEventUtils.isActionUp(keyEvent)) {
                LegacyLog.logWarning("Cocos_New_Download", "keyEvent:%s,i:%s", keyEvent, i);
                CocosLoadingListener mListener = getMListener();
                if (mListener != null) {
                    mListener.onBack();
                }
            }
            return false;
        });
        fullScreenPoP(dialog);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setMRootView(createView());
        return getMRootView();
    }

    @Override
    public void onStart() {
        // Exceptions raised while showing are logged and not rethrown.
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // FLAG_NOT_FOCUSABLE is set only while the dialog is being shown
                Window window = dialog.getWindow();
                if (window != null) {
                    // Setting the flag before super.onStart, which shows the dialog, and clearing
                    // it right after lets the window appear without taking focus. The window then
                    // becomes focusable again, so back-key events can reach the key listener.
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                super.onStart();
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
        } catch (Exception ex) {
            LegacyLog.logWarning(TAG, "dialog show error:%s", ex.toString());
        }
    }

    /**
     * Rejects null; use setMListener to clear the listener.
     */
    public void setListener(CocosLoadingListener l) {
        Intrinsics.checkNotNullParameter(l, "l");
        this.mListener = l;
    }

    public final void setMListener(CocosLoadingListener cocosLoadingListener) {
        this.mListener = cocosLoadingListener;
    }

    public final void setMPercent(float f) {
        this.mPercent = f;
    }

    public final void setMRootView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.mRootView = view;
    }

    public final void setOnlyShowLastFrameListener(OnlyShowLastFrameListener onlyShowLastFrameListener) {
        this.onlyShowLastFrameListener = onlyShowLastFrameListener;
    }


    /**
     * Static holder that exposes TAG to other code.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return TAG;
        }
    }
}
