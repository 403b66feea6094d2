/*
 * Binds the baby_manage_item_layout layout and keeps only its root. The inflate overloads inflate
 * the layout unattached, add it to a parent when asked, and pass the root to bind. bind still
 * requires four child views to be present and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.alvetro.profile.R;

import androidx.viewbinding.ViewBinding;

/** A view binding for the {@code baby_manage_item_layout.xml} layout resource. */
public final class BabyManageItemLayoutBinding implements ViewBinding {
    /**
     * The only field kept; any child view has to be looked up again from this root.
     */
    @NonNull public final LinearLayout root;

    /**
     * babyAvaIv, tvBabyAge, tvBabyName and tvCurrentFlag are accepted for validation but not
     * stored.
     */
    public BabyManageItemLayoutBinding(@NonNull LinearLayout root,
            @NonNull ImageFilterView babyAvaIv, @NonNull TextView tvBabyAge,
            @NonNull TextView tvBabyName, @NonNull TextView tvCurrentFlag) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates {@link BabyManageItemLayoutBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static BabyManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates {@link BabyManageItemLayoutBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static BabyManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag leaves attaching to the addView call below, while a supplied parent still
        // provides the layout params.
        View root = inflater.inflate(R.layout.baby_manage_item_layout, parent, false);
        // A true flag needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@code View} to a new instance of {@link BabyManageItemLayoutBinding}. */
    @NonNull
    public static BabyManageItemLayoutBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so a break leaves it pointing at the missing view.
        int id;
        missingId: {
            id = R.id.baby_ava_iv;
            ImageFilterView babyAvaIv = rootView.findViewById(id);
            if (babyAvaIv == null) {
                break missingId;
            }

            id = R.id.tv_baby_age;
            TextView tvBabyAge = rootView.findViewById(id);
            if (tvBabyAge == null) {
                break missingId;
            }

            // Example: with tv_baby_name absent, the avatar and age lookups succeed, control
            // breaks here, and the message carries tv_baby_name's full resource name.
            id = R.id.tv_baby_name;
            TextView tvBabyName = rootView.findViewById(id);
            if (tvBabyName == null) {
                break missingId;
            }

            id = R.id.tv_current_flag;
            TextView tvCurrentFlag = rootView.findViewById(id);
            if (tvCurrentFlag == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout for this cast to succeed.
            return new BabyManageItemLayoutBinding((LinearLayout) rootView, babyAvaIv, tvBabyAge,
                    tvBabyName, tvCurrentFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
