/*
 * Shows a full-screen, transparent guide that redraws one sub-lesson card at its horizontal
 * offset, with a text bubble sized to the space beside it and a hand at the card's go button. The
 * sub-lesson travels in the arguments from Factory.newInstance to onCreate. onCreateView sets up
 * the window, and onViewCreated then lays out the card, bubble and hand. A tap on the card frame
 * or the go button reaches confirmSubLesson, which passes the sub-lesson to the listener and
 * tracks the click.
 */
package app.lessondetail.guide;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.core.AnalyticsManager;
import app.childlock.dialog.FullScreenDialogFragment;
import app.core.util.common.DeviceInfo;
import app.login.AccountManager;
import lesson.detail.adapter.LessonDetailAdapter.SubLessonViewHolder;

import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.bravomex.lessondetail2.R;
import com.bravomex.widget.BubbleView;
import com.bravomex.widget.button.JButtonView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RoadGuideDialog extends FullScreenDialogFragment {

    /**
     * Build dialogs through Companion.newInstance so the sub-lesson is in the arguments that
     * onCreate reads.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Set by setListener; while it is null, a tap only records the click event.
     */
    public SubLessonListener listener;
    /**
     * Null when the dialog was built without newInstance, and onViewCreated then places the card
     * at a left offset of 0.
     */
    public LessonDetailData.SubLesson subLesson;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Go-button path; it ends in the same confirmSubLesson call as a tap on the card frame.
     */
    public static final void notifySelected(RoadGuideDialog dialog) {
        dialog.confirmSubLesson();
    }

    /**
     * Card-frame click handler: it confirms first, then reports the clicked view to the Sensors
     * Data auto-tracker.
     */
    @SensorsDataInstrumented
    public static final void onLessonViewClick(RoadGuideDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.confirmSubLesson();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Places the hand image right next to the holder's go button.
    public static final void placeHand(SubLessonViewHolder $holder, ImageView hand) {
        Intrinsics.checkNotNullParameter($holder, "$holder");
        // The hand's left edge goes to the button's right edge and its top to the button's top, so
        // a button at screen x 400 that is 120 wide puts the hand at x 520.
        int[] lableLoc = new int[2];
        $holder.getGoButton().getLocationOnScreen(lableLoc);
        hand.setX(((float) lableLoc[0]) + $holder.getGoButton().getWidth());
        hand.setY((float) lableLoc[1]);
    }

    /**
     * Tracks the click even when no listener is set, and nothing here dismisses the dialog.
     */
    public final void confirmSubLesson() {
        SubLessonListener subLessonListener = this.listener;
        if (subLessonListener != null) {
            subLessonListener.onSubLessonSelected(this.subLesson);
        }
        trackClickEvent();
    }

    public final void trackClickEvent() {
        AnalyticsManager.instance.track("detailpage_guide_popup_click");
    }

    public final void trackViewEvent() {
        AnalyticsManager.instance.track("detailpage_guide_popup_view");
    }

    public final void setListener(SubLessonListener listener2) {
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.listener = listener2;
    }

    // Consumes the back key so the guide cannot be dismissed with it.
    public static final class BackKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // KEYCODE_BACK is consumed on both down and up, and every other key passes through.
            // Together with setCancelable(false), the guide only closes through code outside the
            // dialog.
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getSerializable gives null when the key is absent, and any other type stored under
        // "location_data" would fail this cast.
        this.subLesson = (LessonDetailData.SubLesson) (arguments == null ? null : arguments.getSerializable("location_data"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = null;
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        if (window != null) {
            window.setDimAmount(0.0f);
        }
        if (window != null) {
            params = window.getAttributes();
        }
        if (params != null) {
            // The window fills the screen. With no dim and a transparent background, the page
            // behind stays visible.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (params != null) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (params != null) {
            params.gravity = Gravity.CENTER;
        }
        if (params != null) {
            params.windowAnimations = R.style.AlphaToAnim;
        }
        if (window != null) {
            // Edits to the attributes take effect only once they are written back here.
            window.setAttributes(params);
        }
        if (window != null) {
            // A default ColorDrawable is transparent and replaces the dialog's own background.
            window.setBackgroundDrawable(new ColorDrawable());
        }
        setCancelable(false);
        return inflater.inflate(R.layout.layout_lesson_guide_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FrameLayout lessonView = (FrameLayout) view.findViewById(R.id.road_lesson_view);
        BubbleView bubbleView = (BubbleView) view.findViewById(R.id.bv_road_guide);
        LessonDetailData.SubLesson lesson = this.subLesson;
        int left;
        if (lesson == null) {
            left = 0;
        } else {
            left = lesson.getLeft();
        }
        try {
            // The cast assumes the card's parent is a ConstraintLayout; if it is not, the
            // ClassCastException is caught and printed and the card keeps its layout margin.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) (lessonView == null ? null
                    : lessonView.getLayoutParams());
            if (params != null) {
                params.setMargins(left, 0, 0, 0);
            }
            if (lessonView != null) {
                lessonView.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bubble takes the room to the right of the card, capped at the max width. With a 1000
        // px screen, a 200 px card and a 300 px cap, left 400 leaves 400, so the width is 300.
        // Left 600 leaves 200, so the width is 200 minus the gap dimension, with lessonWidth
        // truncated to int.
        if (left > 0) {
            int screenWidth = DeviceInfo.getScreenWidth();
            int maxBubbleWidth = (int) getResources().getDimension(R.dimen.ui_qb_px_278);
            float lessonWidth = getResources().getDimension(R.dimen.ui_qb_px_220);
            if (screenWidth - left - lessonWidth > maxBubbleWidth) {
                if (bubbleView != null) {
                    bubbleView.setWidth(maxBubbleWidth);
                }
            } else if (bubbleView != null) {
                bubbleView.setWidth(screenWidth - (int) lessonWidth - left - (int) getResources().getDimension(R.dimen.ui_qb_px_45));
            }
        }
        String template = getResources().getString(R.string.coursedetail_layer_desc_sublesson_guide);
        Intrinsics.checkNotNullExpressionValue(template, "resources.getString(R.st\u2026yer_desc_sublesson_guide)");
        // A null or empty nickname falls back to the default name string, and every "%s" in the
        // template is then replaced literally and case-sensitively, not through format rules.
        String babyNick = AccountManager.getInstance().getBabyNick();
        String curBabyNick = TextUtils.isEmpty(babyNick) ? getResources().getString(R.string.roadmap_layer_desc_babyname_default) : babyNick;
        Intrinsics.checkNotNullExpressionValue(curBabyNick, "curBabyNick");
        String content = StringsKt.replace(template, "%s", curBabyNick, false);
        if (bubbleView != null) {
            bubbleView.setBtText(getResources().getString(R.string.roadmap_layer_btn_membership_guide));
        }
        if (bubbleView != null) {
            bubbleView.setContent(content);
        }
        if (lessonView != null) {
            RoadGuideDialog dialog = this;
            lessonView.setOnClickListener(clicked -> onLessonViewClick(dialog, clicked));
        }
        ImageView hand = (ImageView) view.findViewById(R.id.hand);
        // Unlike the earlier null checks, the holder needs the card frame, so a layout without
        // road_lesson_view fails here.
        Intrinsics.checkNotNullExpressionValue(lessonView, "lessonView");
        SubLessonViewHolder holder = new SubLessonViewHolder(lessonView);
        // Posted rather than run now, because the go button has no size or screen position until
        // the view has been laid out.
        holder.getGoButton().post(() -> placeHand(holder, hand));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        holder.bind(context, this.subLesson, true, null);
        // Set after bind, so any click handler that bind installs on the go button is replaced by
        // this one.
        holder.getGoButton().setOnClick(new JButtonView.OnButtonClickListener() {
            @Override
            public void onClick() {
                RoadGuideDialog.notifySelected(RoadGuideDialog.this);
            }
        });
        // Set directly on the dialog and paired with BackKeyListener, so neither cancel nor the
        // back key closes the guide.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog keyDialog = getDialog();
        if (keyDialog != null) {
            keyDialog.setOnKeyListener(new BackKeyListener());
        }
        trackViewEvent();
    }

    public final void show(FragmentManager fm) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        // isAdded stops the same instance being added twice. An IllegalStateException from the
        // transaction, such as a commit after state was saved, is swallowed, and the guide is then
        // simply not shown.
        try {
            FragmentTransaction ft = fm.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(ft, "fm.beginTransaction()");
            if (!isAdded()) {
                ft.add(this, "MainRoadGuideDialog");
                ft.commit();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Called from onDestroyView so no view from a destroyed layout stays in the cache.
     */
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public interface SubLessonListener {
        void onSubLessonSelected(LessonDetailData.SubLesson subLesson);
    }

    public static final class Factory {
        public /* synthetic */ Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final RoadGuideDialog newInstance(LessonDetailData.SubLesson subLesson) {
            RoadGuideDialog dialog = new RoadGuideDialog();
            Bundle bundle = new Bundle();
            // Stored under the key that onCreate reads, and kept in the fragment's arguments so it
            // survives fragment recreation.
            bundle.putSerializable("location_data", subLesson);
            dialog.setArguments(bundle);
            return dialog;
        }

        public Factory() {
        }
    }
}
