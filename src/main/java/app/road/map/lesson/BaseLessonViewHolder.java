/*
 * Common base for the lesson rows of the road map list. It keeps the inflated root view, and
 * bindLesson is the hook each subclass overrides to fill its views from a RoadMapItemBean, given
 * the list position and a callback that takes a click event and a lesson.
 */
package app.road.map.lesson;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravomex.road.bean.MainRoadMapData;
import com.bravomex.road.bean.RoadMapItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLessonViewHolder extends RecyclerView.ViewHolder {

  public final View rootView;

  /**
   * The default only requires both arguments to be non-null and changes no views.
   */
  public void bindLesson(RoadMapItemBean lessonData, int position,
      Function2<? super MainRoadMapData.RoadMap.ClickEvent
          , ? super MainRoadMapData.RoadMap.Element.Lesson, Unit> onItemClick) {
    Intrinsics.checkNotNullParameter(lessonData, "lessonData");
    Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
  }

  public BaseLessonViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    this.rootView = view;
  }
}
