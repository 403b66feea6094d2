package app.road.map.lesson;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bravomex.road.R;
import com.bravomex.road.bean.MainRoadMapData;
import com.bravomex.road.bean.RoadMapItemBean;

import n.l_2;
import n.r.b.p_2;
import n.r.c.i_2;

public final class FootLessonViewHolder extends BaseLessonViewHolder {

  public final ImageView footImage;

  public FootLessonViewHolder(View view, Context context) {
    super(view);
    i_2.e(view, "view");
    i_2.e(context, "context");
    this.footImage = (ImageView) view.findViewById(R.id.iv_road_lesson_foot_bg);
  }

  @Override
  public void bindLesson(RoadMapItemBean lessonData,
      int position,
      p_2<? super MainRoadMapData.RoadMap.ClickEvent,
          ? super MainRoadMapData.RoadMap.Element.Lesson, l_2> onItemClick) {
    i_2.e(lessonData, "lessonData");
    i_2.e(onItemClick, "onItemClick");
    // Purchase state alone picks the foot artwork. Every bind sets one of the two images, so
    // recycled rows never keep the old one.
    if (lessonData.isBuy()) {
      this.footImage.setImageResource(R.drawable.road_lesson_foot_unlock);
    } else {
      this.footImage.setImageResource(R.drawable.road_lesson_foot_lock);
    }
  }
}
