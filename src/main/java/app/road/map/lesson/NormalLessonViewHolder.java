/*
 * Binds an ordinary lesson row of the road map. It sets a lock or unlock background, passes the
 * lesson to a RoadLessonView with that view's icon hidden, and loads the lesson icon into a
 * separate ImageView with Glide. That image is the tap target, and a tap forwards the lesson's
 * click event and the lesson to onItemClick. Lessons flagged as needing animation get hint
 * animators attached to the icon. The animation plays at once unless a guide mask applies and has
 * not yet been recorded as shown for the current user.
 */
package app.road.map.lesson;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bravomex.road.R;
import com.bravomex.road.bean.MainRoadMapData;
import com.bravomex.road.bean.RoadMapItemBean;
import com.bravomex.road.view.RoadLessonView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.kv.KvStore;
import app.login.AccountManager;
import app.road.anim.RoadHintAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NormalLessonViewHolder extends BaseLessonViewHolder {

  public final Context context;
  public final ImageView bgImage;
  public final RoadLessonView lessonView;
  public final ImageView iconImage;

  public NormalLessonViewHolder(View view, Context context) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.bgImage = (ImageView) view.findViewById(R.id.iv_road_lesson_bg);
    this.lessonView = (RoadLessonView) view.findViewById(R.id.road_lesson_view);
    this.iconImage = (ImageView) view.findViewById(R.id.iv_road_lesson_icon_single);
  }

  /**
   * Tap handler for the icon. When the lesson or its click event is null, the callback is skipped
   * and only the tap tracking runs.
   */
  @SensorsDataInstrumented
  public static final void onIconClick(RoadMapItemBean lessonData, NormalLessonViewHolder holder,
      Function2 onItemClick, View view) {
    Intrinsics.checkNotNullParameter(lessonData, "$lessonData");
    Intrinsics.checkNotNullParameter(holder, "this$0");
    Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
    MainRoadMapData.RoadMap.Element.Lesson lesson = lessonData.getLesson();
    if (lesson != null) {
      MainRoadMapData.RoadMap.ClickEvent clickEvent = lesson.getClickEvent();
      if (clickEvent != null) {
        if (!lessonData.isBuy() || lessonData.getLesson().isLocked()) {
          holder.lessonView.clearLockIcon();
        }
        onItemClick.invoke(clickEvent, lessonData.getLesson());
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void bindLesson(RoadMapItemBean lessonData, int position,
      Function2<? super MainRoadMapData.RoadMap.ClickEvent,
          ? super MainRoadMapData.RoadMap.Element.Lesson, Unit> onItemClick) {
    Intrinsics.checkNotNullParameter(lessonData, "lessonData");
    Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
    if (lessonData.isBuy()) {
      if (this.bgImage != null) {
        this.bgImage.setImageResource(R.drawable.road_lesson_unlock);
      }
    } else if (this.bgImage != null) {
      this.bgImage.setImageResource(R.drawable.road_lesson_lock);
    }
    if (this.lessonView != null) {
      // The lesson view's own icon is hidden because the separate iconImage shows the icon and
      // takes the taps.
      this.lessonView.setShowIcon(Boolean.FALSE);
    }
    if (this.lessonView != null) {
      this.lessonView.setData(lessonData.getLesson(), lessonData.isBuy(), true, onItemClick);
    }
    MainRoadMapData.RoadMap.Element.Lesson lesson = lessonData.getLesson();
    if (lesson != null) {
      String icon = lesson.getIcon();
      // With a null icon URL no load starts, so a recycled iconImage keeps whatever the previous
      // item showed.
      if (icon != null) {
        Glide.with(
            getContext()).load(icon).placeholder(R.drawable.road_lesson_icon_default)
            .error(R.drawable.road_lesson_icon_default).into(this.iconImage);
      }
    }
    if (this.iconImage != null) {
      // The lambda captures this bind's lessonData and onItemClick and replaces any listener set
      // by an earlier bind of the same view.
      this.iconImage.setOnClickListener(view -> onIconClick(lessonData, this, onItemClick, view));
    }
    MainRoadMapData.RoadMap.Element.Lesson animLesson = lessonData.getLesson();
    if (animLesson != null && animLesson.isNeedAnim()) {
      ImageView imageView = this.iconImage;
      if (imageView != null) {
        RoadHintAnimator.Companion.getInstance().setupAnimators(null, imageView);
        // getNeedMask is compared with true through areEqual, so null counts as no mask and the
        // animation plays at once. With a mask, the flag is looked up under a per-user key; for
        // user 42 and mask type 1 the key is road_map_guide_42_1. If that flag is missing or
        // false, nothing plays here.
        if (!Intrinsics.areEqual(lessonData.getNeedMask(), true)) {
          RoadHintAnimator.Companion.getInstance().playAnimators();
        } else if (KvStore.Companion.getDefault().getBoolean("road_map_guide_" + AccountManager.getInstance().getUserId() + "_" + lessonData.getMaskType(), false)) {
          // The guide mask was already shown for this user, so play right away.
          RoadHintAnimator.Companion.getInstance().playAnimators();
        }
      }
    }
  }

  public final Context getContext() {
    return this.context;
  }
}
