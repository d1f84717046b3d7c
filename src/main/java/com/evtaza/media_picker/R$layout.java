/*
 * Layout resource IDs for the media picker dialog, its image and video gallery items, and its
 * action rows.
 */
package com.evtaza.media_picker;

public final class R$layout {
    public static final int mp_dialog_media_picker = 2131558768;
    public static final int mp_gallery_item_image = 2131558769;
    public static final int mp_gallery_item_video = 2131558770;
    public static final int mp_item_action = 2131558771;
}
