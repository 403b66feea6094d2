/*
 * Bottom-sheet dialog that confirms deleting a baby. In onViewCreated it sizes and dims its
 * window, then wires the cancel and confirm text views to static handlers. Confirm runs the
 * optional callback and then dismisses, while cancel only dismisses. Views are looked up through a
 * cache that is cleared in onDestroyView. Lifecycle and click events are reported to the Sensors
 * Data helpers.
 */
package app.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvetro.profile.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.core.util.common.DeviceInfo;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteBabyDialog extends DialogFragment {
    /**
     * Caches views by resource id, for the current view hierarchy only.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Optional confirm action; when it is null, confirm only dismisses.
     */
    public final Function0<Unit> confirmClick;

    public DeleteBabyDialog() {
        // The fragment framework re-creates the dialog through this no-argument form, so a
        // restored dialog confirms without running any action.
        this(null);
    }

    public DeleteBabyDialog(Function0<Unit> confirmClick) {
        super();
        this.confirmClick = confirmClick;
    }

    @SensorsDataInstrumented
    public static final void onCancelClicked(DeleteBabyDialog deleteBabyDialog, View view) {
        deleteBabyDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public static final void onConfirmClicked(DeleteBabyDialog deleteBabyDialog, View view) {
        // The callback is invoked before dismiss, and a null callback is skipped so confirm still
        // closes the dialog.
        if (deleteBabyDialog.confirmClick != null) {
            deleteBabyDialog.confirmClick.invoke();
        }
        deleteBabyDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, and the theme supplies the window style.
        setStyle(0, R.style.Common_DialogAnimationBottomStyle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return layoutInflater.inflate(R.layout.profile_dialog_delete_baby_layout, viewGroup, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Zero decor padding lets the content reach the window edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The width is the shorter display side, so on a 1080 by 2340 screen it is 1080 in
                // both orientations.
                attributes.width = Math.min(DeviceInfo.getDisplayWidth(), DeviceInfo.getDisplayHeight());
                // Pins the sheet to the bottom edge.
                attributes.gravity = Gravity.BOTTOM;
                // A value of 0.85 darkens the content behind the dialog heavily, where 0 would
                // leave it undimmed.
                attributes.dimAmount = 0.85f;
                window.setAttributes(attributes);
            }
        }
        ((TextView) _$_findCachedViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                DeleteBabyDialog.onCancelClicked(DeleteBabyDialog.this, v);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                DeleteBabyDialog.onConfirmClicked(DeleteBabyDialog.this, v);
            }
        });
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or else finds it under the root view and caches it. It
     * returns null and caches nothing when no view exists yet or the id is absent.
     */
    public View _$_findCachedViewById(int id) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null || (findViewById = root.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), findViewById);
            view = findViewById;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops the destroyed hierarchy, so later lookups search the new one.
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
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
