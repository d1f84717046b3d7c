/*
 * Int string ids for the media picker's action labels: audio, camera, gallery, video and video
 * gallery.
 */
package io.kit.media_picker;

public final class R$string {
  public static final int media_picker_action_audio = 0x7f1201e4;

  public static final int media_picker_action_camera = 0x7f1201e5;

  public static final int media_picker_action_gallery = 0x7f1201e7;

  public static final int media_picker_action_video = 0x7f1201e8;

  public static final int media_picker_action_video_gallery = 0x7f1201e9;
}
