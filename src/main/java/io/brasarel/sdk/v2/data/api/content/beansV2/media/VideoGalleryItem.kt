/*
 * Binds a gallery entry from JSON: id, title and description override GalleryItem members, video
 * is required, and image may be null.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonProperty

data class VideoGalleryItem(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("title") override val title: String = "",
        @JsonProperty("description") override val description: String = "",
        @JsonProperty("image") val image: ImageBean?,
        @JsonProperty("video") val video: VideoBean) : GalleryItem()
