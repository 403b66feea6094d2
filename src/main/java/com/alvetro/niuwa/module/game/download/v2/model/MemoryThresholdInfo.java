/*
 * Gson-mapped threshold entry holding two floats, refer and ratio, both changeable through
 * setters. Instances order by refer, so a list of them can be sorted ascending by refer before
 * lookup.
 */
package com.alvetro.niuwa.module.game.download.v2.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryThresholdInfo implements Comparable<MemoryThresholdInfo> {

  @SerializedName("ratio") private float ratio;
  @SerializedName("refer") private float refer;

  public final float getRatio() {
    return ratio;
  }

  public final float getRefer() {
    return refer;
  }

  public final void setRatio(final float ratio) {
    this.ratio = ratio;
  }

  public final void setRefer(final float refer) {
    this.refer = refer;
  }

  @Override public String toString() {
    return "MemoryThresholdInfo(refer=" + refer + ", ratio=" + ratio + ")";
  }

  /**
   * Orders by refer only. The float values are compared with Float.compare, so 2.9 against 2.0
   * gives a positive result.
   */
  @Override public int compareTo(final MemoryThresholdInfo other) {
    // Rejects a null other with an exception before any comparison happens.
    Intrinsics.checkNotNullParameter(other, "other");
    // Ratio plays no part here, so two entries with equal refer but different ratios compare as 0.
    return Float.compare(refer, other.refer);
  }

}
