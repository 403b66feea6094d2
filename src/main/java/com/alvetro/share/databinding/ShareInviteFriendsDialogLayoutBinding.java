/*
 * Binds the share_invite_friends_dialog_layout resource. inflate inflates the layout without
 * attaching it, adds it to the parent only on request, and passes the root to bind. bind finds
 * eleven required children in a fixed order and throws a NullPointerException naming the first
 * missing id. Only the root and bg are kept as fields: the other views found are passed to the
 * constructor, which does not store them, so callers reach those through getRoot.
 */
package com.alvetro.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvetro.share.R;

import androidx.viewbinding.ViewBinding;

public final class ShareInviteFriendsDialogLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The view found by R.id.bg, the only child this binding exposes as a field.
   */
  public final View bg;

  public ShareInviteFriendsDialogLayoutBinding(ConstraintLayout rootView, Barrier barrier, View bg,
      Space bottom, ImageView close, ImageView copyLink, TextView copyLinkText, TextView desc,
      ImageView imgInvite, ImageView inviteFriends, TextView inviteFriendsText,
      ProgressBar loading) {
    this.rootView = rootView;
    this.bg = bg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShareInviteFriendsDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareInviteFriendsDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind expects; attaching
    // is a separate addView.
    View root = inflater.inflate(R.layout.share_invite_friends_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareInviteFriendsDialogLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups of views the binding does not store still act as presence checks; a layout without
      // the barrier fails here, before bg is even looked up.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom;
      Space bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy_link;
      ImageView copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.copy_link_text;
      TextView copyLinkText = rootView.findViewById(id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The view with id img is bound to the imgInvite parameter, so its id and its parameter name
      // differ.
      id = R.id.img;
      ImageView imgInvite = rootView.findViewById(id);
      if (imgInvite == null) {
        break missingId;
      }

      id = R.id.invite_friends;
      ImageView inviteFriends = rootView.findViewById(id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.invite_friends_text;
      TextView inviteFriendsText = rootView.findViewById(id);
      if (inviteFriendsText == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ShareInviteFriendsDialogLayoutBinding((ConstraintLayout) rootView, barrier, bg,
          bottom, close, copyLink, copyLinkText, desc, imgInvite, inviteFriends, inviteFriendsText,
          loading);
    }
    // Example: if only loading is missing, the ten earlier lookups pass, id holds R.id.loading,
    // and the message ends with its name in package:id/loading form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
