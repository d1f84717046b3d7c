package io.brasarel.messaging.ui.models

/**
 * Media holds no state and only groups the Image, Video and Audio shapes.
 */
class Media {

  /**
   * Image is a plain class, so two images with equal fields do not compare equal.
   */
  class Image(
    val width: Int,
    val height: Int,
    val url: String,

    val caption: String? = null
  )

  data class Video(
    val width: Int,
    val height: Int,
    val url: String,
    val thumb: String?,
    // Image Preview - Send any image preview here
    val preview: Image?
  )

  data class Audio(
    val width: Int,
    val height: Int,
    val url: String,
    val thumb: String?,
    // Image Preview - Send any image preview here
    val preview: Image?,

    val duration: Long
  )
}
