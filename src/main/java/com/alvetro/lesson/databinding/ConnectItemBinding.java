/*
 * Binds the `connect_item` layout. `bind` checks that seven child views exist, stopping at the
 * first missing id and throwing a `NullPointerException` that names it. Of those views only the
 * root and the divider are kept as fields. `inflate` builds the tree and hands it to `bind`.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.lesson.R;

public final class ConnectItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Besides the root, this is the only child that callers can reach directly from the binding.
     */
    @NonNull
    public final View divider;

    /**
     * All child views are required by `bind`, but the constructor keeps only `rootView` and
     * `divider`.
     */
    public ConnectItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout connectItemRl, @NonNull ImageView connectSuccessIv,
            @NonNull TextView connectingTv, @NonNull View divider,
            @NonNull LottieAnimationView iconSearchLottie, @NonNull TextView nameTv,
            @NonNull TextView usedTv) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing `parent` with `attachToParent` false gives the item the parent's layout params
        // without adding it. When `attachToParent` is true, `parent` must be non-null.
        View root = inflater.inflate(R.layout.connect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // `id` is set before each lookup, so a break leaves it on the first view not found, and
        // later views are not checked.
        missingId: {
            id = R.id.connect_item_rl;
            RelativeLayout connectItemRl = rootView.findViewById(id);
            if (connectItemRl == null) {
                break missingId;
            }

            id = R.id.connect_success_iv;
            ImageView connectSuccessIv = rootView.findViewById(id);
            if (connectSuccessIv == null) {
                break missingId;
            }

            id = R.id.connecting_tv;
            TextView connectingTv = rootView.findViewById(id);
            if (connectingTv == null) {
                break missingId;
            }

            id = R.id.divider;
            // Looked up as a plain `View`, so any view class under this id passes.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icon_search_lottie;
            // A view under this id that is not a `LottieAnimationView` throws `ClassCastException`
            // here, not the missing-id error.
            LottieAnimationView iconSearchLottie = rootView.findViewById(id);
            if (iconSearchLottie == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.used_tv;
            TextView usedTv = rootView.findViewById(id);
            if (usedTv == null) {
                break missingId;
            }

            // Throws `ClassCastException` if the root is not a `RelativeLayout`.
            return new ConnectItemBinding((RelativeLayout) rootView, connectItemRl,
                    connectSuccessIv, connectingTv, divider, iconSearchLottie, nameTv, usedTv);
        }
        // The message carries the full "package:id/name" resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
