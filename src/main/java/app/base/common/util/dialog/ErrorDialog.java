/*
 * Dialog fragment with a fixed message and a single confirm button; create builds it and show
 * attaches it under TAG.
 */
package app.base.common.util.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alvetro.intl.R;

/**
 * Tells that a recording ran over the time the scorer accepts; one button closes it.
 */
public class ErrorDialog extends DialogFragment {

    public static final String TAG = "ErrorDialog";

    /**
     * The fragment manager argument is not used here; it is needed when calling show.
     */
    public static ErrorDialog create(FragmentManager fragmentManager) {
        return new ErrorDialog();
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The null click listener still dismisses the dialog when the button is tapped.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.speak_error_duration_over_limit)
                .setPositiveButton(R.string.network_notify_confirm, null)
                .create();
    }
}
