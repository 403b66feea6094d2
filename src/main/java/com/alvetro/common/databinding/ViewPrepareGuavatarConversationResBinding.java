/*
 * Inflates or binds view_prepare_guavatar_conversation_res, whose ConstraintLayout root must
 * contain two LottieAnimationView children, anim_calling and anim_calling_finish, and a
 * MagicProgressBar magicProgress. The inflate overloads pass the inflated root to bind. bind
 * checks the three IDs in that order and throws a NullPointerException naming the first missing
 * one. getRoot returns the ConstraintLayout.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.common.R;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

public final class ViewPrepareGuavatarConversationResBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewPrepareGuavatarConversationResBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animCalling, @NonNull LottieAnimationView animCallingFinish,
      @NonNull MagicProgressBar magicProgress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one.
   */
  @NonNull
  public static ViewPrepareGuavatarConversationResBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrepareGuavatarConversationResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ConstraintLayout root itself because attachToRoot is false.
    View root = inflater.inflate(R.layout.view_prepare_guavatar_conversation_res, parent, false);
    // Adding to the parent here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrepareGuavatarConversationResBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // Recording the ID before each lookup lets a break report the right view. If anim_calling is
      // found but anim_calling_finish is not, id holds R.id.anim_calling_finish.
      id = R.id.anim_calling;
      LottieAnimationView animCalling = (LottieAnimationView) rootView.findViewById(id);
      if (animCalling == null) {
        break missingId;
      }

      id = R.id.anim_calling_finish;
      // Both animation views must exist; bind does not fall back from one to the other.
      LottieAnimationView animCallingFinish = (LottieAnimationView) rootView.findViewById(id);
      if (animCallingFinish == null) {
        break missingId;
      }

      id = R.id.magicProgress;
      MagicProgressBar magicProgress = (MagicProgressBar) rootView.findViewById(id);
      if (magicProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewPrepareGuavatarConversationResBinding((ConstraintLayout) rootView, animCalling,
          animCallingFinish, magicProgress);
    }
    // Only reached after a break from the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
