/*
 * Maps each MediaAudioRes value to the three language variants of its raw audio clip, wrapped in a
 * LocalizedRawRes. The mapping is a chain of reference comparisons, and any value that is not
 * listed falls through to a result with -1 in all three slots.
 */
package app.lang.audio;

import app.base.audio.LocalizedRawRes;

import com.bravomex.media.MediaAudioRes;
import com.bravomex.media.R;

public final class AudioResMapper {

  // Raw ids are given in zh, th, en order; -1 means no audio for the resource.
  public LocalizedRawRes toRawIds(MediaAudioRes mediaAudioRes) {
    // Because the comparisons use ==, a null argument matches no branch and reaches the fallback
    // instead of throwing.
    if (mediaAudioRes == MediaAudioRes.RoadBuy) {
      return new LocalizedRawRes(
          R.raw.road_map_buy_zh,
          R.raw.road_map_buy_th,
          R.raw.road_map_buy_en
      );
    } else if (mediaAudioRes == MediaAudioRes.RoadLearn) {
      return new LocalizedRawRes(
          R.raw.road_lesson_learn_pre_zh,
          R.raw.road_lesson_learn_pre_th,
          R.raw.road_lesson_learn_pre_en
      );
    } else if (mediaAudioRes == MediaAudioRes.LessonLearn) {
      // LessonLearn returns the same road_lesson_learn_pre clips as RoadLearn, so replacing those
      // files changes both cues.
      return new LocalizedRawRes(
          R.raw.road_lesson_learn_pre_zh,
          R.raw.road_lesson_learn_pre_th,
          R.raw.road_lesson_learn_pre_en
      );
    } else if (mediaAudioRes == MediaAudioRes.LessonSkip) {
      return new LocalizedRawRes(
          R.raw.lesson_sublesson_skip_zh,
          R.raw.lesson_sublesson_skip_th,
          R.raw.lesson_sublesson_skip_en
      );
    } else if (mediaAudioRes == MediaAudioRes.UnitGuide) {
      return new LocalizedRawRes(
          R.raw.unit_guide_zh,
          R.raw.unit_guide_th,
          R.raw.unit_guide_en
      );
    } else if (mediaAudioRes == MediaAudioRes.LessonGuide) {
      return new LocalizedRawRes(
          R.raw.lesson_guide_zh,
          R.raw.lesson_guide_th,
          R.raw.lesson_guide_en
      );
    } else if (mediaAudioRes == MediaAudioRes.SubLessonGuide) {
      return new LocalizedRawRes(
          R.raw.sublesson_guide_zh,
          R.raw.sublesson_guide_th,
          R.raw.sublesson_guide_en
      );
    }
    // Reached for null and for every constant not listed above, so callers always get an object
    // and never null.
    return new LocalizedRawRes(-1, -1, -1);
  }
}
