package io.brasarel.sdk.data

/**
 * url, thumb and holder may be null; the others are required.
 */
data class Image(
  val width: Int,
  val height: Int,
  val url: String?,
  val thumb: String?,
  val status: String,
  val copyright: Int,
  val holder: String?,
)
