/*
 * Builds a full-screen, non-cancelable dialog from layout_record_permission whose confirm button
 * calls an optional ConfirmListener. The class is itself the dialog's cancel, dismiss and click
 * listener, and it passes cancel and dismiss on to the public user listeners when they are set.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.alvetro.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PermissionDialog implements DialogInterface.OnCancelListener,DialogInterface.OnDismissListener, View.OnClickListener {

    public Dialog dialog = null;

    public PermissionDialog(Context context) {
        createDialog(context);
    }

    @SuppressLint("InflateParams")
    public final void createDialog(Context context) {
        dialog = new Dialog(context, R.style.FullScreenDialog);
        View dlgContentView = LayoutInflater.from(context).inflate(R.layout.layout_record_permission, null);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);

        View confirmBtn = dlgContentView.findViewById(R.id.confirm_btn);
        // Only confirm_btn is given this click listener, so onClick receives clicks from that view
        // alone.
        confirmBtn.setOnClickListener(this);
        dialog.setContentView(dlgContentView);
        // Back presses and outside touches are ignored, so onCancel fires only when cancel() is
        // called on the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    // ------ user listener ------

    public DialogInterface.OnCancelListener userCancelListener;

    public DialogInterface.OnDismissListener userDismissListener;

    public ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (userCancelListener != null) {
            userCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (userDismissListener != null) {
            userDismissListener.onDismiss(dialogInterface);
        }
    }

    // ------ user listener end ------

    public interface ConfirmListener {
        void onBtnClick();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // This handler does not dismiss the dialog; it only notifies confirmListener when one is
        // set.
        if (view.getId() == R.id.confirm_btn) {
            if (confirmListener != null)
                confirmListener.onBtnClick();
        }
        // The analytics helper records the click after the confirm handling runs, including clicks
        // where confirmListener is null.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
