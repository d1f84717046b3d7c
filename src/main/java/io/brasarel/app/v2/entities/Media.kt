/*
 * Sealed set of Image, Video and Audio media, each with an id, URLs, a pixel Size and a Copiright.
 */
package io.brasarel.app.v2.entities

sealed interface Media {
    data class Size(val width: Int, val height: Int) {
        /**
         * Float division, so 1920x1080 gives about 1.78, and height 0 gives Infinity or NaN rather
         * than an exception; properties declared in the body stay out of equals.
         */
        val ratio: Ratio = Ratio(width.toFloat() / height)
        /**
         * The same Size renders as "1920:1080".
         */
        val dimensionRatio = "$width:$height"
    }

    data class Copiright(
        val rightholder: String,
        val statusCopyright: Int
    )

    data class Image(
        val id: Long,
        val url: String,
        val thumb: String,
        val size: Size,
        val copiright: Copiright
    ) : Media

    data class Video(
        val id: Long,
        val name: String,
        val url: String,
        val thumb: String,
        val preview: String,
        val size: Size,
        val copiright: Copiright
    ) : Media

    data class Audio(
        val id: Long,
        val name: String,
        val url: String,
        val thumb: String,
        val preview: String,
        val duration: Int,
        val size: Size,
        val copiright: Copiright
    ) : Media
}
