package com.brasarel.reactions;

/**
 * String resource IDs for the six reaction titles; resolving an ID gives that reaction's title
 * text for the current configuration.
 */
public final class R$string {
    public static final int emoji_title_angry = 2131886289;
    public static final int emoji_title_haha = 2131886290;
    public static final int emoji_title_like = 2131886291;
    public static final int emoji_title_love = 2131886292;
    public static final int emoji_title_sorry = 2131886293;
    public static final int emoji_title_wow = 2131886294;
}
