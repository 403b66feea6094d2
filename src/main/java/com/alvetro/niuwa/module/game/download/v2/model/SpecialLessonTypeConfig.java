/*
 * Gson-mapped config pairing a set of lesson type strings with a restartIfCamera flag.
 */
package com.alvetro.niuwa.module.game.download.v2.model;

import com.google.gson.annotations.SerializedName;

public final class SpecialLessonTypeConfig {

  /**
   * Has no initializer, so it stays null when the key is absent.
   */
  @SerializedName("lessonTypes") private String[] lessonTypes;
  /**
   * Defaults to false when the key is absent.
   */
  @SerializedName("restartIfCamera") private boolean restartIfCamera;

  public final String[] getLessonTypes() {
    return lessonTypes;
  }

  public final boolean getRestartIfCamera() {
    return restartIfCamera;
  }

  public final void setLessonTypes(final String[] lessonTypes) {
    this.lessonTypes = lessonTypes;
  }

  public final void setRestartIfCamera(final boolean restartIfCamera) {
    this.restartIfCamera = restartIfCamera;
  }

}
