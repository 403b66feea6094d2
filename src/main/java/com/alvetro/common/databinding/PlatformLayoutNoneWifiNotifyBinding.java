/*
 * Inflates or binds platform_layout_none_wifi_notify, a LinearLayout whose alert_text, cancel and
 * confirm children are all EnhanceTextView. The inflate overloads pass the new view to bind. bind
 * looks up the three children in that order and throws a NullPointerException naming the first
 * missing ID. getRoot returns the LinearLayout.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;
import com.alvetro.niuwa.common.widget.EnhanceTextView;

public final class PlatformLayoutNoneWifiNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PlatformLayoutNoneWifiNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull EnhanceTextView alertText, @NonNull EnhanceTextView cancel,
      @NonNull EnhanceTextView confirm) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLayoutNoneWifiNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformLayoutNoneWifiNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the layout root, because attachToRoot is false.
    View root = inflater.inflate(R.layout.platform_layout_none_wifi_notify, parent, false);
    // Attaching is manual, so true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLayoutNoneWifiNotifyBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it still names the child that was not
      // found. If only confirm is missing, the message names confirm.
      id = R.id.alert_text;
      EnhanceTextView alertText = (EnhanceTextView) rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.cancel;
      EnhanceTextView cancel = (EnhanceTextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      EnhanceTextView confirm = (EnhanceTextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // Created only when all three children exist; the root must be a LinearLayout.
      return new PlatformLayoutNoneWifiNotifyBinding((LinearLayout) rootView, alertText, cancel,
          confirm);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
