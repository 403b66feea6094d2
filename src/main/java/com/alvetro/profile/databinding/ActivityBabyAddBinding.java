/*
 * Binds the activity_baby_add layout to typed view references. The three-argument inflate inflates
 * the layout without attaching it, adds it to the parent if asked, and passes the result to bind.
 * bind looks up each required child by ID in a fixed order. All twelve lookups must succeed before
 * the constructor runs. The first miss leaves the labeled block with id still set to that child's
 * ID, which is then reported by resource name in a NullPointerException.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.alvetro.profile.R;

import androidx.viewbinding.ViewBinding;

/** A view binding for the {@code activity_baby_add.xml} layout resource. */
public final class ActivityBabyAddBinding implements ViewBinding {
    /**
     * The inflated root view itself, returned by getRoot.
     */
    @NonNull public final RelativeLayout root;

    @NonNull public final ImageView backEditBaby;

    @NonNull public final TextView btnAddBaby;

    @NonNull public final ImageView clearIcon;

    @NonNull public final TextView deleteBaby;

    @NonNull public final EditText edBabyName;

    @NonNull public final ImageFilterView ivBabyAvatar;

    @NonNull public final LinearLayout llBabyInfo;

    @NonNull public final TextView title;

    @NonNull public final TextView tvBabyBirthday;

    @NonNull public final View viewLine;

    /**
     * llName and llTopBar must be present for bind to succeed, but they are not kept as fields.
     */
    public ActivityBabyAddBinding(@NonNull RelativeLayout root, @NonNull ImageView backEditBaby,
            @NonNull TextView btnAddBaby, @NonNull ImageView clearIcon,
            @NonNull TextView deleteBaby, @NonNull EditText edBabyName,
            @NonNull ImageFilterView ivBabyAvatar, @NonNull LinearLayout llBabyInfo,
            @NonNull LinearLayout llName, @NonNull RelativeLayout llTopBar,
            @NonNull TextView title, @NonNull TextView tvBabyBirthday, @NonNull View viewLine) {
        this.root = root;
        this.backEditBaby = backEditBaby;
        this.btnAddBaby = btnAddBaby;
        this.clearIcon = clearIcon;
        this.deleteBaby = deleteBaby;
        this.edBabyName = edBabyName;
        this.ivBabyAvatar = ivBabyAvatar;
        this.llBabyInfo = llBabyInfo;
        this.title = title;
        this.tvBabyBirthday = tvBabyBirthday;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /** Inflates {@link ActivityBabyAddBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityBabyAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to build layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /** Inflates {@link ActivityBabyAddBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityBabyAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // the layout params; attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_baby_add, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@code View} to a new instance of {@link ActivityBabyAddBinding}. */
    @NonNull
    public static ActivityBabyAddBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it holds the ID of the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.back_editbaby;
            // findViewById searches the root and its descendants and returns null, not an
            // exception, when the ID is absent.
            ImageView backEditBaby = rootView.findViewById(id);
            if (backEditBaby == null) {
                break missingId;
            }

            id = R.id.btn_add_baby;
            TextView btnAddBaby = rootView.findViewById(id);
            if (btnAddBaby == null) {
                break missingId;
            }

            id = R.id.clear_icon;
            ImageView clearIcon = rootView.findViewById(id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.delete_baby;
            TextView deleteBaby = rootView.findViewById(id);
            if (deleteBaby == null) {
                break missingId;
            }

            id = R.id.ed_baby_name;
            EditText edBabyName = rootView.findViewById(id);
            // Example: if ed_baby_name is absent, the four earlier lookups pass, the chain breaks
            // here, and id still equals R.id.ed_baby_name when the error is built.
            if (edBabyName == null) {
                break missingId;
            }

            id = R.id.iv_baby_avatar;
            ImageFilterView ivBabyAvatar = rootView.findViewById(id);
            if (ivBabyAvatar == null) {
                break missingId;
            }

            id = R.id.ll_baby_info;
            LinearLayout llBabyInfo = rootView.findViewById(id);
            if (llBabyInfo == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_top_bar;
            RelativeLayout llTopBar = rootView.findViewById(id);
            if (llTopBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_baby_birthday;
            TextView tvBabyBirthday = rootView.findViewById(id);
            if (tvBabyBirthday == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // fails with ClassCastException.
            return new ActivityBabyAddBinding((RelativeLayout) rootView, backEditBaby, btnAddBaby,
                    clearIcon, deleteBaby, edBabyName, ivBabyAvatar, llBabyInfo, llName, llTopBar,
                    title, tvBabyBirthday, viewLine);
        }
        // getResourceName gives the full package:type/entry name, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
