/*
 * Fixed int resource ids for the media picker's drawables: media_picker_circle plus one drawable
 * per picker action type, passed wherever a drawable id is expected.
 */
package io.kit.media_picker;

public final class R$drawable {
  public static final int media_picker_circle = 0x7f0801cf;

  public static final int type_media_picker_audio = 0x7f08024f;

  public static final int type_media_picker_camera = 0x7f080250;

  public static final int type_media_picker_gallery = 0x7f080252;

  public static final int type_media_picker_video = 0x7f080253;

  public static final int type_media_picker_video_gallery = 0x7f080254;
}
