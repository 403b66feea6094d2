package app.road.map.lesson;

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

import n.l_2;
import n.r.b.p_2;
import n.r.c.i_2;

/**
 * Regular lesson row. It shows lock artwork, the lesson view, a remote icon and an optional hint
 * animation on that icon.
 */
public final class NormalLessonViewHolder extends BaseLessonViewHolder {

  public final Context context;
  public final ImageView bgImage;
  public final RoadLessonView lessonView;
  public final ImageView iconImage;

  public NormalLessonViewHolder(View view, Context context) {
    super(view);
    i_2.e(view, "view");
    i_2.e(context, "context");
    this.context = context;
    this.bgImage = (ImageView) view.findViewById(R.id.iv_road_lesson_bg);
    this.lessonView = (RoadLessonView) view.findViewById(R.id.road_lesson_view);
    this.iconImage = (ImageView) view.findViewById(R.id.iv_road_lesson_icon_single);
  }

  /**
   * Does nothing unless the lesson and its click event are both present. For a lesson not bought
   * or locked, the lock icon is cleared before the event is forwarded. The click is recorded with
   * Sensors analytics in every case.
   */
  @SensorsDataInstrumented
  public static final void onIconClick(RoadMapItemBean lessonData, NormalLessonViewHolder holder,
      p_2 onItemClick, View view) {
    i_2.e(lessonData, "$lessonData");
    i_2.e(holder, "this$0");
    i_2.e(onItemClick, "$onItemClick");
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
      p_2<? super MainRoadMapData.RoadMap.ClickEvent,
          ? super MainRoadMapData.RoadMap.Element.Lesson, l_2> onItemClick) {
    i_2.e(lessonData, "lessonData");
    i_2.e(onItemClick, "onItemClick");
    if (lessonData.isBuy()) {
      // The views are null-checked because findViewById may not find them in the inflated layout.
      if (this.bgImage != null) {
        this.bgImage.setImageResource(R.drawable.road_lesson_unlock);
      }
    } else if (this.bgImage != null) {
      this.bgImage.setImageResource(R.drawable.road_lesson_lock);
    }
    if (this.lessonView != null) {
      this.lessonView.setShowIcon(Boolean.FALSE);
    }
    if (this.lessonView != null) {
      this.lessonView.setData(lessonData.getLesson(), lessonData.isBuy(), true, onItemClick);
    }
    MainRoadMapData.RoadMap.Element.Lesson lesson = lessonData.getLesson();
    if (lesson != null) {
      String icon = lesson.getIcon();
      // Without an icon URL, no load is requested.
      if (icon != null) {
        ((i.f.a.f_2) ((i.f.a.f_2) i.f.a.c.t(
            getContext()).r(icon).T(R.drawable.road_lesson_icon_default))
            .i(R.drawable.road_lesson_icon_default)).w0(this.iconImage);
      }
    }
    if (this.iconImage != null) {
      // Rebound on each bind so the click uses this row's data.
      this.iconImage.setOnClickListener(view -> onIconClick(lessonData, this, onItemClick, view));
    }
    MainRoadMapData.RoadMap.Element.Lesson animLesson = lessonData.getLesson();
    // Only lessons flagged for animation get the hint animators.
    if (animLesson != null && animLesson.isNeedAnim()) {
      ImageView imageView = this.iconImage;
      if (imageView != null) {
        RoadHintAnimator.Companion.getInstance().setupAnimators(null, imageView);
        // A null mask flag counts as no mask, so the animation plays at once. With a mask it plays
        // only when the per-user guide flag is already stored, for example key
        // "road_map_guide_42_1" for user 42 and mask type 1. Otherwise the animators are set up
        // but not started.
        if (!i_2.a(lessonData.getNeedMask(), true)) {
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
