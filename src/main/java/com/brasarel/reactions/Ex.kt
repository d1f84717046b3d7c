/*
 * Holds small extensions: one measures how far text rises above its baseline, the other wires
 * optional start and end callbacks onto an Animation.
 */
package com.brasarel.reactions

import android.graphics.Rect
import android.text.TextPaint
import android.view.animation.Animation
import kotlin.math.abs

/**
 * Вычисляет ограничительный прямоугольник текста через TextPaint.getTextBounds
 * и возвращает модуль его верхней координаты.
 */
fun TextPaint.boundsTop(string: String): Int {
    val rect = Rect()
    getTextBounds(string, 0, string.length, rect)
    return abs(rect.top)
}

/**
 * Replaces any listener already set on the animation; a null callback is skipped, and repeats
 * trigger nothing.
 */
fun Animation.onActions(start: (() -> Unit)?, end: (() -> Unit)?) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            end?.let { it() }
        }

        override fun onAnimationStart(animation: Animation) {
            start?.let { it() }
        }

    })
}
