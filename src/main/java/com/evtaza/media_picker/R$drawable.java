/*
 * Drawable resource IDs for the media picker's five action icons: clipboard, pick image, pick
 * video, take photo and take video.
 */
package com.evtaza.media_picker;

public final class R$drawable {
    public static final int mp_action_clipboard = 2131231196;
    public static final int mp_action_pic_image = 2131231197;
    public static final int mp_action_pic_video = 2131231198;
    public static final int mp_action_take_photo = 2131231199;
    public static final int mp_action_take_video = 2131231200;
}
