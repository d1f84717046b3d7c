/*
 * String resource IDs for the titles of the five media picker actions, named to match the drawable
 * IDs.
 */
package com.evtaza.media_picker;

public final class R$string {
    public static final int mp_action_clipboard = 2131886577;
    public static final int mp_action_pic_image = 2131886578;
    public static final int mp_action_pic_video = 2131886579;
    public static final int mp_action_take_photo = 2131886580;
    public static final int mp_action_take_video = 2131886581;
}
