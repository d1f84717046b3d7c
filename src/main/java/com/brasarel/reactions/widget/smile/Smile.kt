/*
 * Pairs a drawable resource id with an integer count.
 */
package com.brasarel.reactions.widget.smile

import androidx.annotation.DrawableRes

data class Smile(
        @DrawableRes val res: Int,
        val count: Int
)
