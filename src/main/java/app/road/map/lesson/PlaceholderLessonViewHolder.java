/*
 * Binds a row that only takes up space. The constructor and bindLesson only require their
 * arguments to be non-null and set no views, and the base class keeps the root view.
 */
package app.road.map.lesson;

import android.content.Context;
import android.view.View;

import com.bravomex.road.bean.MainRoadMapData;
import com.bravomex.road.bean.RoadMapItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderLessonViewHolder extends BaseLessonViewHolder {

  @Override
  public void bindLesson(RoadMapItemBean lessonData,
      int position,
      Function2<? super MainRoadMapData.RoadMap.ClickEvent,
          ? super MainRoadMapData.RoadMap.Element.Lesson, Unit> onItemClick) {
    Intrinsics.checkNotNullParameter(lessonData, "lessonData");
    Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
  }

  /**
   * context is required here but is not stored.
   */
  public PlaceholderLessonViewHolder(View view, Context context) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
