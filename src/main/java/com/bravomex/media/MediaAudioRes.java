/*
 * Seven named audio resource keys; the enum carries no data or behaviour.
 */
package com.bravomex.media;

public enum MediaAudioRes {
    RoadBuy,
    RoadLearn,
    LessonLearn,
    LessonSkip,
    UnitGuide,
    LessonGuide,
    SubLessonGuide
}
