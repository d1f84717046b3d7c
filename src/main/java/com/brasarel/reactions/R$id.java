/*
 * View ID constants that identify the reaction views within their layouts.
 */
package com.brasarel.reactions;

public final class R$id {
    public static final int ivSmile = 2131362617;
    public static final int likeView = 2131362661;
    public static final int smilesView = 2131363097;
    public static final int tvSmile = 2131363313;
}
