/*
 * Wraps a Smile with label text and width plus mutable positions and text alpha.
 */
package com.brasarel.reactions.widget.smile

data class SmileWrapper(
        val smile: Smile,
        val text: String = "",
        val textWidth: Int = 0,
        var smileLeft: Float = 0f,
        var textLeft: Float = 0f,
        var textAlpha: Int = 0
)
