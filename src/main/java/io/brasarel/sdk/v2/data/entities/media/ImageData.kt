package io.brasarel.sdk.v2.data.entities.media

data class ImageData(
	val id: Long,
	val width: Int,
	val height: Int,
	val url: String,
	val thumb: String,
	val copyright: Copyright,
	val status: MediaStatus,
)
