/*
 * View ID constants for the media picker dialog, its gallery and action list, and the parts inside
 * each gallery and action item.
 */
package com.evtaza.media_picker;

public final class R$id {
    public static final int actionImage = 2131361906;
    public static final int actionTitle = 2131361907;
    public static final int actions = 2131361932;
    public static final int duration = 2131362366;
    public static final int gallery = 2131362490;
    public static final int gallery_sheet_layout = 2131362500;
    public static final int image = 2131362575;
}
