/*
 * Gives an author a thumbnail, using the image URL when present and otherwise textImage of the
 * name.
 */
package io.brasarel.sdk.model

import io.kit.base.glide.textImage

fun TAuthor.thrumb() = image?.url ?: textImage(name)
