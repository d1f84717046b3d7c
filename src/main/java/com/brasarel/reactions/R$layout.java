package com.brasarel.reactions;

/**
 * Layout resource ID for the smile reactions view, used for inflation.
 */
public final class R$layout {
    public static final int view_smile_reactions = 2131558924;
}
