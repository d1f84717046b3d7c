/*
 * Pairs an ImageBean with a gallery item's id, title and description, and leaves title and
 * description empty when they are absent.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonProperty

data class ImageGalleryItem(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("title") override val title: String = "",
        @JsonProperty("description") override val description: String = "",
        @JsonProperty("image") val image: ImageBean
) : GalleryItem()
