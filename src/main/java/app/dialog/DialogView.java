/*
 * Minimal handle on a shown dialog (its context, host activity and dismissal), which is passed to
 * the show and dismiss callbacks.
 */
package app.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public interface DialogView {

    public Context getContext();

    public FragmentActivity getActivity();

    public void dismiss();

    public interface DismissCallback {
        public void onDismiss(DialogView dialogView);
    }

    public interface ShowCallback {
        public void onShow(DialogView dialogView);
    }
}
