/*
 * Int layout ids for the media picker, passed to inflation calls.
 */
package io.kit.media_picker;

public final class R$layout {
  public static final int item_media_picker = 0x7f0d0112;

  public static final int media_picker_picker_dialog = 0x7f0d015c;
}
