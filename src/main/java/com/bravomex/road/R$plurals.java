/*
 * Holds the int ID for one plurals resource; never instantiated.
 */
package com.bravomex.road;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
