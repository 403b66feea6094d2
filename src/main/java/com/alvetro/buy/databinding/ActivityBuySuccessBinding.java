/*
 * Holds typed references to the views of the purchase-success layout, which the success activity
 * reaches through getBinding. inflate builds the layout and passes its root to bind, which
 * requires all four views to be present. If one is missing, bind throws a NullPointerException
 * naming the first missing id. Only the root, the start button and the message text are kept as
 * fields.
 */
package com.alvetro.buy.databinding;

import com.alvetro.buy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravomex.android.uicomponent.button.ShadowLoadingTextView;

public final class ActivityBuySuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShadowLoadingTextView startButton;

  @NonNull
  public final TextView messageText;

  /**
   * The image and tip views are accepted so bind can pass every view it requires, but they are not
   * stored.
   */
  public ActivityBuySuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBuyPaySuccess,
      @NonNull ShadowLoadingTextView startButton, @NonNull TextView messageText,
      @NonNull TextView tvBuyPaySuccessTip) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters; when attachToParent is true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySuccessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing view, so the message after the block
    // names the first one in lookup order.
    missingId: {
      id = R.id.iv_buy_pay_success_img;
      ImageView ivBuyPaySuccess = rootView.findViewById(id);
      if (ivBuyPaySuccess == null) {
        break missingId;
      }

      id = R.id.tv_buy_pay_success_start_now;
      ShadowLoadingTextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tv_buy_pay_success_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_buy_pay_success_tip;
      TextView tvBuyPaySuccessTip = rootView.findViewById(id);
      if (tvBuyPaySuccessTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityBuySuccessBinding((RelativeLayout) rootView, ivBuyPaySuccess, startButton,
          messageText, tvBuyPaySuccessTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
