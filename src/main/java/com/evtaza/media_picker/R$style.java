package com.evtaza.media_picker;

/**
 * Style resource ID for the media picker dialog's look.
 */
public final class R$style {
    public static final int MediaPicker_Dialog = 2131952012;
}
