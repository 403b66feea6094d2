/*
 * Shows a non-cancelable progress dialog built from an inflated layout, forwarding cancel and
 * dismiss events to optional user listeners through two fixed internal listeners. show re-attaches
 * those internal listeners each time because dismiss detaches them. Both methods log exceptions
 * instead of throwing.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alvetro.common.R;

import app.core.util.common.DeviceInfo;
import app.log.compat.LegacyLog;

public class LoadingDialog {

	public Context context;
	public Dialog dialog = null;

	public static final String TAG = "a";

	public LoadingDialog(Context context) {
		this.context = context;
		this.createDialog(context, R.layout.layout_loadingprogress);
	}

	public LoadingDialog(Context context, int layResId) {
		this.context = context;
		this.createDialog(context, layResId);
	}

	@SuppressLint("InflateParams")
	public final void createDialog(Context context, int dlgResId) {
		// By default, back presses and outside touches do nothing; setCancelable(true) is the only
		// way shown here to let the user cancel and so reach userCancelListener.
		dialog = new Dialog(context, R.style.platform_loading_dialog);
		View dlgContentView = LayoutInflater.from(context).inflate(dlgResId, null);
		dialog.setOnCancelListener(cancelListener);
		dialog.setOnDismissListener(dismissListener);
		dialog.setContentView(dlgContentView);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
	}

	public void setCancelable(boolean enabled) {
		if (dialog != null) {
			dialog.setCancelable(enabled);
		}
	}

	public void show() {
		try {
			// While the dialog is already visible, show does nothing.
			if (dialog != null && !dialog.isShowing() && null != context) {
				Window rootWindow = dialog.getWindow();
				if (rootWindow != null) {
					// The window is kept non-focusable while it is first shown and the flag is
					// cleared right after, a common way to keep hidden system bars from
					// reappearing when a dialog opens. The immersive flags are applied only when
					// the context is an Activity already in immersive mode.
					rootWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

					if (context instanceof Activity) {
						if (DeviceInfo.isImmersiveMode((Activity) context))
							DeviceInfo.applyImmersiveMode(rootWindow);
					}
				}

				dialog.setOnCancelListener(cancelListener);
				dialog.setOnDismissListener(dismissListener);
				dialog.show();

				if (rootWindow != null) {
					dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				}
			}
		} catch (Exception e) {
			LegacyLog.logFatal(TAG, e.toString());
		}
	}

	public void dismiss() {
		try {
			if (dialog != null && dialog.isShowing()) {
				// Detaching both listeners first means a dismiss() call never reaches
				// userDismissListener; the user listeners only hear of cancels and dismissals not
				// started through this method.
				dialog.setOnCancelListener(null);
				dialog.setOnDismissListener(null);

				dialog.dismiss();
			}
		} catch (Exception e) {
			LegacyLog.logInfo(TAG, e.toString());
		}
	}

	// ------ user listener ------

	public DialogInterface.OnCancelListener userCancelListener;

	public DialogInterface.OnDismissListener userDismissListener;

	// ------ user listener end ------

	public DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			if (userCancelListener != null) {
				userCancelListener.onCancel(dialog);
			}
		}
	};

	public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			if (userDismissListener != null) {
				userDismissListener.onDismiss(dialog);
			}
		}
	};
}
