/*
 * Abstract base for full-screen bottom dialogs. It applies an animated full-screen theme on
 * create, and on start it dims the background, enables immersive mode and stretches the window
 * over the whole screen. Resume, pause, hidden-change, view-created and visibility-hint callbacks
 * are reported to the Sensors Data FragmentTrackHelper after the superclass method runs.
 * onCreateView defers to DialogFragment, so subclasses provide the content.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bravomex.android.uicomponent.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.HashMap;

import androidx.fragment.app.DialogFragment;
import ui.device.DisplayUtils;

public abstract class BaseBottomDialogFragment extends DialogFragment {
    /**
     * View lookup cache, cleared in onDestroyView so views from a destroyed hierarchy are not
     * kept.
     */
    public HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is STYLE_NORMAL, so only the theme resource changes the window's appearance and
        // animation.
        setStyle(0, R.style.ui_FullScreenDialogAnimationBottomWithAlphaStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(inflater, viewGroup, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        Window window;
        Dialog dialog = getDialog();
        // Without a dialog or a window, only the superclass start runs.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // 0.75 darkens the content behind the dialog by three quarters.
            window.getAttributes().dimAmount = 0.75f;
            // FLAG_NOT_FOCUSABLE is set before super.onStart shows the window so showing does not
            // take focus before immersive mode applies, then cleared below so the dialog can take
            // input.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            super.onStart();
            DisplayUtils.INSTANCE.setImmersiveMode(window);
            // MATCH_PARENT in both directions makes the window cover the full screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // Reapplies the fragment's cancelable setting to the dialog after it has been shown;
            // getDialog is known to be non-null on this path.
            getDialog().setCancelable(isCancelable());
            return;
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so no cached views from the old hierarchy survive into the next one.
        _$_clearFindViewByIdCache();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
