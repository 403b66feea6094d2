/*
 * Shows a platform AlertDialog asking whether to download over mobile data and passes the answer
 * to one listener. Confirm calls onConfirm, and the cancel button or any other cancel of the
 * dialog calls onCancel.
 */
package com.appbase.foundation.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.alvetro.intl.R;

/**
 * Asks before a download over mobile data. The listener hears the user's choice: onConfirm
 * (download anyway) or onCancel (button or back).
 */
public class NetworkNotifyDialog {

    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    private final Context context;
    /**
     * Read at click time, so it may be set after show; when it is null the choice is dropped
     * silently.
     */
    private Callback listener;

    public NetworkNotifyDialog(Context context) {
        this.context = context;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * Each call builds and shows a new dialog.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.network_notify_mobile_download)
                .setPositiveButton(R.string.network_notify_confirm, (d, w) -> {
                    if (listener != null) listener.onConfirm();
                })
                .setNegativeButton(R.string.network_notify_cancel, (d, w) -> {
                    if (listener != null) listener.onCancel();
                })
                .setOnCancelListener(d -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }
}
