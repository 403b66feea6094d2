/*
 * Binds a row that shows a single image: road_lesson_foot_unlock when the item is bought and
 * road_lesson_foot_lock otherwise.
 */
package app.road.map.lesson;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bravomex.road.R;
import com.bravomex.road.bean.MainRoadMapData;
import com.bravomex.road.bean.RoadMapItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FootLessonViewHolder extends BaseLessonViewHolder {

  public final ImageView footImage;

  /**
   * context must be non-null but is not kept; only the image view is looked up.
   */
  public FootLessonViewHolder(View view, Context context) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(context, "context");
    this.footImage = (ImageView) view.findViewById(R.id.iv_road_lesson_foot_bg);
  }

  @Override
  public void bindLesson(RoadMapItemBean lessonData,
      int position,
      Function2<? super MainRoadMapData.RoadMap.ClickEvent,
          ? super MainRoadMapData.RoadMap.Element.Lesson, Unit> onItemClick) {
    Intrinsics.checkNotNullParameter(lessonData, "lessonData");
    Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
    // Both branches set the image, so a recycled row never keeps the previous item's state.
    if (lessonData.isBuy()) {
      this.footImage.setImageResource(R.drawable.road_lesson_foot_unlock);
    } else {
      this.footImage.setImageResource(R.drawable.road_lesson_foot_lock);
    }
  }
}
