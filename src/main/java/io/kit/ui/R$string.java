/*
 * Int ids for four tooltip string resources, each named for the area it describes.
 */
package io.kit.ui;

public final class R$string {
  public static final int tooltips_channel_switcher = 0x7f1202e0;

  public static final int tooltips_chat = 0x7f1202e1;

  public static final int tooltips_dashboard = 0x7f1202e2;

  public static final int tooltips_profile = 0x7f1202e5;
}
