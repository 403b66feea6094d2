/*
 * Holds typed references to the views of the purchase layout. inflate creates the layout and hands
 * its root to bind, which looks up each required view by id. bind builds the binding only when all
 * five views are found; otherwise it throws a NullPointerException naming the first missing id.
 * getRoot returns the top ConstraintLayout so it can serve as the content view.
 */
package com.alvetro.buy.databinding;

import com.alvetro.buy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.widget.SuperView;

public final class ActivityBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final LinearLayout llBuyBottom;

  @NonNull
  public final LinearLayout llBuyContactUs;

  @NonNull
  public final RecyclerView rlBuyLesson;

  @NonNull
  public final SuperView svBuyLessonState;

  public ActivityBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPurchase,
      @NonNull LinearLayout llBuyBottom, @NonNull LinearLayout llBuyContactUs,
      @NonNull RecyclerView rlBuyLesson, @NonNull SuperView svBuyLessonState) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.llBuyBottom = llBuyBottom;
    this.llBuyContactUs = llBuyContactUs;
    this.rlBuyLesson = rlBuyLesson;
    this.svBuyLessonState = svBuyLessonState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attaching is done
    // by hand below, and that throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the error below can name it. Lookups run in a fixed order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.btn_purchase;
      TextView btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.ll_buy_bottom;
      LinearLayout llBuyBottom = rootView.findViewById(id);
      if (llBuyBottom == null) {
        break missingId;
      }

      id = R.id.ll_buy_contact_us;
      LinearLayout llBuyContactUs = rootView.findViewById(id);
      if (llBuyContactUs == null) {
        break missingId;
      }

      id = R.id.rl_buy_lesson;
      RecyclerView rlBuyLesson = rootView.findViewById(id);
      if (rlBuyLesson == null) {
        break missingId;
      }

      id = R.id.sv_buy_lesson_state;
      SuperView svBuyLessonState = rootView.findViewById(id);
      if (svBuyLessonState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityBuyBinding((ConstraintLayout) rootView, btnPurchase, llBuyBottom,
          llBuyContactUs, rlBuyLesson, svBuyLessonState);
    }
    // getResourceName turns the numeric id into its resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
