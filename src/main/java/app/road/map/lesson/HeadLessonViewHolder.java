/*
 * Binds a header row of the road map from a RoadMapItemBean. It sets a lock or unlock background,
 * loads a cover image from a URL with Glide, and fills a unit label and two subtitles, showing
 * null texts as empty strings. The row at position 0 gets a left padding made of a stored notch
 * height plus a dimension, and every other row has its padding reset to zero.
 */
package app.road.map.lesson;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravomex.road.R;
import com.bravomex.road.bean.MainRoadMapData;
import com.bravomex.road.bean.RoadMapItemBean;

import app.kv.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HeadLessonViewHolder extends BaseLessonViewHolder {

  public final Context context;
  public final ConstraintLayout headContainer;
  public final ImageView headImage;
  public final ImageView coverImage;
  public final TextView subtitle1;
  public final TextView subtitle2;
  public final TextView unitText;

  public HeadLessonViewHolder(View view, Context context) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    // Each view is looked up once here, and bindLesson uses them without null checks, so the
    // layout must contain all six ids.
    this.headContainer = (ConstraintLayout) view.findViewById(R.id.rv_road_lesson_head);
    this.headImage = (ImageView) view.findViewById(R.id.iv_road_lesson_head_title_bg);
    this.unitText = (TextView) view.findViewById(R.id.tv_road_lesson_head_title_unit);
    this.subtitle1 = (TextView) view.findViewById(R.id.tv_lesson_top_subtitle1);
    this.subtitle2 = (TextView) view.findViewById(R.id.tv_lesson_top_subtitle2);
    this.coverImage = (ImageView) view.findViewById(R.id.iv_road_lesson_head_img_cover);
  }

  @Override
  public void bindLesson(RoadMapItemBean lessonData,
      int position,
      Function2<? super MainRoadMapData.RoadMap.ClickEvent,
          ? super MainRoadMapData.RoadMap.Element.Lesson, Unit> onItemClick) {
    Intrinsics.checkNotNullParameter(lessonData, "lessonData");
    Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
    if (lessonData.isBuy()) {
      this.headImage.setImageResource(R.drawable.road_lesson_head_img_unlock);
    } else {
      this.headImage.setImageResource(R.drawable.road_lesson_head_img_lock);
    }
    String headImg = lessonData.getHeadImg();
    // The cover is loaded only when a URL is given. road_lesson_head_img_default is passed to the
    // loader for the cases where no image arrives, and is shown directly when no URL is given.
    if (headImg != null) {
      Glide.with(
          getContext()).load(headImg).centerCrop()
          .placeholder(R.drawable.road_lesson_head_img_default).error(R.drawable.road_lesson_head_img_default).into(this.coverImage);
    } else {
      // Clearing cancels any load still pending for this recycled view, so an earlier request
      // cannot finish later and replace the default image.
      Glide.with(getContext()).clear(this.coverImage);
      this.coverImage.setImageResource(R.drawable.road_lesson_head_img_default);
    }
    String headUnit = lessonData.getHeadUnit();
    if (headUnit == null) {
      headUnit = "";
    }
    this.unitText.setText(headUnit);
    String headTitle1 = lessonData.getHeadTitle1();
    if (headTitle1 == null) {
      headTitle1 = "";
    }
    this.subtitle1.setText(headTitle1);
    String headTitle2 = lessonData.getHeadTitle2();
    if (headTitle2 == null) {
      headTitle2 = "";
    }
    this.subtitle2.setText(headTitle2);
    // The first header is shifted right past the display notch.
    if (position == 0) {
      // The notch height is read from KvStore on every bind and defaults to 0, so without a stored
      // value the padding is just the ui_qb_px_45 dimension. For example, a stored 80 with the
      // dimension resolving to 45 gives a left padding of 125.
      int notchHeight = KvStore.Companion.getDefault().getInt("KEY_NOTCH_HEIGHT", 0);
      // getDimension returns a float, and the cast to int drops any fraction before the notch
      // height is added.
      this.headContainer.setPadding(notchHeight + ((int) getContext().getResources().getDimension(R.dimen.ui_qb_px_45)), 0, 0, 0);
      return;
    }
    // Row views are recycled, so without this reset a view first bound at position 0 would keep
    // the notch padding at other positions.
    this.headContainer.setPadding(0, 0, 0, 0);
  }

  public final Context getContext() {
    return this.context;
  }
}
