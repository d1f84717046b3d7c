/*
 * Contract for a media view: its id and type, plus millisecond duration and progress.
 */
package io.brasarel.app.media

interface MediaPlayerControls {

    enum class MediaType {
        Video,
        Audio
    }

    val mediaId: Long
    val mediaType: MediaType

    fun setDuration(durationMS: Long)
    fun setProgress(progressMS: Long)
}
