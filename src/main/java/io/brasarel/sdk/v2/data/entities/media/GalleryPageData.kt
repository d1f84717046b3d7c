/*
 * Models one gallery page as an image, video or audio page that shares an id, title and
 * description. Because the class is sealed, a when over these three subclasses can be exhaustive.
 */
package io.brasarel.sdk.v2.data.entities.media

sealed class GalleryPageData {

	abstract val id: Long
	abstract val title: String
	abstract val description: String

	data class Image(
		override val id: Long,
		override val title: String,
		override val description: String,
		val image: ImageData,
	) : GalleryPageData()

	/**
	 * Video and audio pages may lack a preview, but image pages always carry an image.
	 */
	data class Video(
		override val id: Long,
		override val title: String,
		override val description: String,
		val preview: ImageData?,
		val video: VideoData,
	) : GalleryPageData()

	data class Audio(
		override val id: Long,
		override val title: String,
		override val description: String,
		val preview: ImageData?,
		val audio: AudioData,
	) : GalleryPageData()
}
