package app.road.map.lesson;

import android.content.Context;
import android.view.View;

import com.bravomex.road.bean.MainRoadMapData;
import com.bravomex.road.bean.RoadMapItemBean;

import n.l_2;
import n.r.b.p_2;
import n.r.c.i_2;

/**
 * A row with no views of its own. Binding leaves it exactly as it was inflated.
 */
public final class PlaceholderLessonViewHolder extends BaseLessonViewHolder {

  @Override
  public void bindLesson(RoadMapItemBean lessonData,
      int position,
      p_2<? super MainRoadMapData.RoadMap.ClickEvent,
          ? super MainRoadMapData.RoadMap.Element.Lesson, l_2> onItemClick) {
    i_2.e(lessonData, "lessonData");
    i_2.e(onItemClick, "onItemClick");
  }

  public PlaceholderLessonViewHolder(View view, Context context) {
    super(view);
    i_2.e(view, "view");
    i_2.e(context, "context");
  }
}
