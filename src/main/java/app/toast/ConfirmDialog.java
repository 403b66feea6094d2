/*
 * Builds one AlertDialog on the first show and reuses it after that. The button handlers read the
 * listener field when a button is pressed, so a listener set after the build still takes effect.
 */
package app.toast;

import android.app.AlertDialog;
import android.content.Context;

import com.alvetro.intl.R;

/**
 * Asks before playing on mobile data; the listener hears which button was pressed.
 */
public class ConfirmDialog {
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public Context context;
    public Listener listener;
    public AlertDialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setMessage(R.string.confirm_dialog_mobile_data)
                    .setPositiveButton(R.string.confirm_dialog_play, (d, which) -> {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    })
                    .setNegativeButton(R.string.confirm_dialog_cancel, (d, which) -> {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    })
                    .create();
        }
        // Keeps show from being called again on a dialog that is already showing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog is dropped even when it was not showing, so the next show builds a new one
        // with the stored context, and the listener must be set again.
        dialog = null;
        listener = null;
    }
}
