/*
 * Binds the dialog_floating_window layout: a LinearLayout root that must hold img_tool and
 * txt_desc; inflate creates it and bind checks both ids before wrapping the root.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;

public final class DialogFloatingWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public DialogFloatingWindowBinding(@NonNull LinearLayout root, @NonNull ImageView imgTool,
      @NonNull TextView txtDesc) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the root's XML attributes are not generated
    // and the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root needs attachToRoot false; the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatingWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_tool;
      ImageView imgTool = rootView.findViewById(id);
      if (imgTool == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogFloatingWindowBinding((LinearLayout) rootView, imgTool, txtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
