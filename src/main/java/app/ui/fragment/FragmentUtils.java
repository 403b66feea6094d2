/*
 * Replaces whatever fragment sits in a container and applies the change at once.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

public final class FragmentUtils {

    public static void replaceFragment(FragmentActivity receiver, Fragment fragment, int containerId, String tag) {
        FragmentManager fragmentManager = receiver.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(containerId, fragment, tag);
        // commitAllowingStateLoss does not throw after the activity has saved its state, but a
        // change made then may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
        // Runs the pending transaction synchronously, so the new fragment is attached by the time
        // the method returns; it must be called on the main thread.
        receiver.getSupportFragmentManager().executePendingTransactions();
    }

}
