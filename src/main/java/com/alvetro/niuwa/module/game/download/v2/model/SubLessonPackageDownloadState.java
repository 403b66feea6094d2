/*
 * Tracks one sub-lesson package under its lesson id, with a flag recording whether it has been
 * downloaded.
 */
package com.alvetro.niuwa.module.game.download.v2.model;

import kotlin.jvm.internal.Intrinsics;

public final class SubLessonPackageDownloadState {

  private final String lessonId;
  private final LessonPackageData.Sub sub;

  /**
   * Starts false, and markDownload is the only way to change it.
   */
  private boolean mHasDownload;

  public SubLessonPackageDownloadState(final String lessonId, final LessonPackageData.Sub sub) {
    // Rejects a null lessonId or sub before either field is set.
    Intrinsics.checkNotNullParameter(lessonId, "lessonId");
    Intrinsics.checkNotNullParameter(sub, "sub");
    this.lessonId = lessonId;
    this.sub = sub;
  }

  public final String getLessonId() {
    return lessonId;
  }

  public final LessonPackageData.Sub getSub() {
    return sub;
  }

  public final boolean hasDownload() {
    return mHasDownload;
  }

  public final void markDownload() {
    // Sets the flag to true, and nothing sets it back, so it changes only once.
    mHasDownload = true;
  }

}
