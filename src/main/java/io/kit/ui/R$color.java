/*
 * Int color ids for the tooltip background and tooltip text.
 */
package io.kit.ui;

public final class R$color {
  public static final int tooltip_background = 0x7f060486;

  public static final int tooltip_text = 0x7f060489;
}
