package app.road.map.lesson;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravomex.road.bean.MainRoadMapData;
import com.bravomex.road.bean.RoadMapItemBean;

import n.l_2;
import n.r.b.p_2;
import n.r.c.i_2;

/**
 * Base row for the road map lesson list. rootView keeps the inflated item view.
 */
public abstract class BaseLessonViewHolder extends RecyclerView.a0 {

  public final View rootView;

  /**
   * The default bind does nothing beyond its argument checks, and subclasses override it.
   */
  public void bindLesson(RoadMapItemBean lessonData, int position,
      p_2<? super MainRoadMapData.RoadMap.ClickEvent
          , ? super MainRoadMapData.RoadMap.Element.Lesson, l_2> onItemClick) {
    i_2.e(lessonData, "lessonData");
    i_2.e(onItemClick, "onItemClick");
  }

  public BaseLessonViewHolder(View view) {
    super(view);
    i_2.e(view, "view");
    this.rootView = view;
  }
}
