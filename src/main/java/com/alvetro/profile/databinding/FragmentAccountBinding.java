/*
 * Holds typed references to the views of the fragment_account layout, so callers reach them
 * without their own lookups. Either inflate overload builds a view tree from that layout and hands
 * it to bind. bind can also be called directly on a tree inflated elsewhere. It looks up each
 * required id under the given root in a fixed order and builds the holder from what it finds. If
 * any id is absent, construction stops with a NullPointerException naming that id, so a holder
 * returned by bind has a real view in each field.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alvetro.profile.R;
import com.bravomex.widget.button.JButtonView;

/**
 * All fields are final, so a holder keeps the same view references for its whole life; inflating
 * the layout again needs a new holder from bind.
 */
public final class FragmentAccountBinding implements ViewBinding {
    /**
     * The same object that was passed to bind. bind casts it to LinearLayout, so the layout's root
     * element must be one or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView changeEmail;

    @NonNull
    public final TextView closeAccount;

    @NonNull
    public final TextView copyGuaId;

    @NonNull
    public final TextView guaId;

    @NonNull
    public final TextView resetPwd;

    @NonNull
    public final RelativeLayout rlVerifiedEmail;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final JButtonView verifiedEmailBtn;

    @NonNull
    public final TextView yourAccount;

    @NonNull
    public final TextView yourAccountLabel;

    public FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView changeEmail,
            @NonNull TextView closeAccount, @NonNull TextView copyGuaId, @NonNull TextView guaId,
            @NonNull TextView resetPwd, @NonNull RelativeLayout rlVerifiedEmail,
            @NonNull Toolbar toolBar, @NonNull JButtonView verifiedEmailBtn,
            @NonNull TextView verifiedEmailHint, @NonNull TextView verifiedEmailTitle,
            @NonNull TextView yourAccount, @NonNull TextView yourAccountLabel) {
        this.rootView = rootView;
        this.changeEmail = changeEmail;
        this.closeAccount = closeAccount;
        this.copyGuaId = copyGuaId;
        this.guaId = guaId;
        this.resetPwd = resetPwd;
        this.rlVerifiedEmail = rlVerifiedEmail;
        this.toolBar = toolBar;
        this.verifiedEmailBtn = verifiedEmailBtn;
        this.yourAccount = yourAccount;
        this.yourAccountLabel = yourAccountLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root typed as LinearLayout, so callers need no cast when adding it to
        // a container.
        return rootView;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout parameters from the XML are not resolved against
        // any container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent, which is what bind needs. Passing parent still lets the root's layout
        // parameters be built for that container.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so when attachToParent is true the caller
            // must pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Ids are checked in the listed order, and any failed check jumps past the return to the
        // code after the block. For example, if both change_email and reset_pwd are absent, the
        // error names change_email only.
        missingId: {
            id = R.id.change_email;
            // findViewById searches rootView and all its descendants, so a view with this id
            // anywhere in the tree satisfies the check.
            TextView changeEmail = rootView.findViewById(id);
            if (changeEmail == null) {
                break missingId;
            }

            id = R.id.close_account;
            TextView closeAccount = rootView.findViewById(id);
            if (closeAccount == null) {
                break missingId;
            }

            id = R.id.copy_gua_id;
            TextView copyGuaId = rootView.findViewById(id);
            if (copyGuaId == null) {
                break missingId;
            }

            id = R.id.gua_id;
            TextView guaId = rootView.findViewById(id);
            if (guaId == null) {
                break missingId;
            }

            id = R.id.reset_pwd;
            TextView resetPwd = rootView.findViewById(id);
            if (resetPwd == null) {
                break missingId;
            }

            id = R.id.rl_verified_email;
            RelativeLayout rlVerifiedEmail = rootView.findViewById(id);
            if (rlVerifiedEmail == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.verified_email_btn;
            JButtonView verifiedEmailBtn = rootView.findViewById(id);
            if (verifiedEmailBtn == null) {
                break missingId;
            }

            id = R.id.verified_email_hint;
            TextView verifiedEmailHint = rootView.findViewById(id);
            if (verifiedEmailHint == null) {
                break missingId;
            }

            id = R.id.verified_email_title;
            TextView verifiedEmailTitle = rootView.findViewById(id);
            if (verifiedEmailTitle == null) {
                break missingId;
            }

            id = R.id.your_account;
            TextView yourAccount = rootView.findViewById(id);
            if (yourAccount == null) {
                break missingId;
            }

            id = R.id.your_account_label;
            TextView yourAccountLabel = rootView.findViewById(id);
            if (yourAccountLabel == null) {
                break missingId;
            }

            // Reached only when every lookup above has found its view; the cast assumes the
            // layout's root element is a LinearLayout.
            return new FragmentAccountBinding((LinearLayout) rootView, changeEmail, closeAccount,
                    copyGuaId, guaId, resetPwd, rlVerifiedEmail, toolBar, verifiedEmailBtn,
                    verifiedEmailHint, verifiedEmailTitle, yourAccount, yourAccountLabel);
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:id/entry, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly filled holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
