/*
 * Int view ids used by the media picker's layouts, for lookups by id.
 */
package io.kit.media_picker;

public final class R$id {
  public static final int actions = 0x7f0a008c;

  public static final int item_picker_icon = 0x7f0a0331;

  public static final int item_picker_title = 0x7f0a0332;

  public static final int title = 0x7f0a0592;
}
