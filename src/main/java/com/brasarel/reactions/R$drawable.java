/*
 * Android drawable resource IDs for the six reaction emoji icons, resolved to images through the
 * app's resources.
 */
package com.brasarel.reactions;

public final class R$drawable {
    public static final int ic_emoji_angry = 2131231058;
    public static final int ic_emoji_haha = 2131231059;
    public static final int ic_emoji_like = 2131231060;
    public static final int ic_emoji_love = 2131231061;
    public static final int ic_emoji_sorry = 2131231062;
    public static final int ic_emoji_wow = 2131231063;
}
