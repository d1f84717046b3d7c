package io.brasarel.sdk.v2.data.entities.media

/**
 * Audio asset; width and height are carried as for other media types.
 */
data class AudioData(
	val id: Long,
	val width: Int,
	val height: Int,
	val name: String,
	val url: String,
	val thumb: String,
	val preview: String,
	val duration: Int,
	val copyright: Copyright,
	val status: MediaStatus,
)
