/*
 * Ratio helpers: an Image takes its ratio from its Size, and reverse inverts value, so 2.0 becomes
 * 0.5.
 */
@file:JvmName("MediaKt")

package io.brasarel.app.v2.entities

val Media.Image.ratio: Ratio get() = size.ratio

// x:y to y:x
val Ratio.reverse: Ratio get() = Ratio(1f / value)
