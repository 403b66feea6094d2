/*
 * Binds the `connected` layout, which has a `RelativeLayout` root. `bind` requires ten child views
 * and looks them up in a fixed order, stopping at the first missing one. The root itself is used
 * as the cast-screen layout. `inflate` builds the tree and hands it to `bind`, and the resulting
 * binding keeps only the root.
 */
package com.alvetro.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.lesson.R;

public final class ConnectedBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Every child is required by `bind`, but only `rootView` is stored, so callers find the other
     * views through `getRoot`.
     */
    public ConnectedBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView changeEquipment, @NonNull ImageView connectedBgIv,
            @NonNull RelativeLayout layoutCastScreen, @NonNull RelativeLayout contentRl,
            @NonNull RelativeLayout contentV3Rl, @NonNull TextView equipmentName,
            @NonNull TextView equipmentNameV3, @NonNull TextView exitCastScreen,
            @NonNull ImageView ivBack, @NonNull TextView sublessonNameV3,
            @NonNull TextView tvVideoTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With `attachToParent` true, a null `parent` makes `addView` throw.
        View root = inflater.inflate(R.layout.connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // `id` is set before every lookup, so after a break it names the first missing view. For
        // example, if only `equipment_name_V3` were absent, the checks would stop there and the
        // message would name it.
        missingId: {
            id = R.id.change_equipment;
            TextView changeEquipment = rootView.findViewById(id);
            if (changeEquipment == null) {
                break missingId;
            }

            id = R.id.connected_bg_iv;
            ImageView connectedBgIv = rootView.findViewById(id);
            if (connectedBgIv == null) {
                break missingId;
            }

            // No lookup is done here: the cast-screen layout is the root, and this cast fails with
            // `ClassCastException` if the root is not a `RelativeLayout`.
            RelativeLayout layoutCastScreen = (RelativeLayout) rootView;

            id = R.id.content_rl;
            RelativeLayout contentRl = rootView.findViewById(id);
            if (contentRl == null) {
                break missingId;
            }

            id = R.id.content_v3_rl;
            // Both the plain and the V3 content containers, titles and names are required, so the
            // layout must hold both sets of views.
            RelativeLayout contentV3Rl = rootView.findViewById(id);
            if (contentV3Rl == null) {
                break missingId;
            }

            id = R.id.equipment_name;
            TextView equipmentName = rootView.findViewById(id);
            if (equipmentName == null) {
                break missingId;
            }

            // The resource name keeps the uppercase "V3", so the id in the layout must match that
            // case exactly.
            id = R.id.equipment_name_V3;
            TextView equipmentNameV3 = rootView.findViewById(id);
            if (equipmentNameV3 == null) {
                break missingId;
            }

            id = R.id.exit_cast_screen;
            TextView exitCastScreen = rootView.findViewById(id);
            if (exitCastScreen == null) {
                break missingId;
            }

            id = R.id.iv_back;
            // A view under a checked id that has the wrong class throws `ClassCastException` at
            // this assignment instead of the missing-id error.
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.sublesson_name_V3;
            TextView sublessonNameV3 = rootView.findViewById(id);
            if (sublessonNameV3 == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // The root is passed both as `rootView` and as `layoutCastScreen`.
            return new ConnectedBinding((RelativeLayout) rootView, changeEquipment, connectedBgIv,
                    layoutCastScreen, contentRl, contentV3Rl, equipmentName, equipmentNameV3,
                    exitCastScreen, ivBack, sublessonNameV3, tvVideoTitle);
        }
        // Turns the failing id into its "package:id/name" form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
