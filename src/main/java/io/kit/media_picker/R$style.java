/*
 * Holds the single int style id for the media picker dialog.
 */
package io.kit.media_picker;

public final class R$style {
  public static final int MediaPickerDialogStyle = 0x7f13018d;
}
