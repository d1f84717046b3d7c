/*
 * Gallery entry of type audio that pairs an optional cover image with a required audio bean; title
 * and description default to empty strings.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonProperty

data class AudioGalleryItem(
    @JsonProperty("id")
    override val id: Long,
    @JsonProperty("title")
    override val title: String = "",
    @JsonProperty("description")
    override val description: String = "",
    @JsonProperty("image")
    val image: ImageBean?,
    @JsonProperty("audio")
    val audio: AudioBean
) : GalleryItem()
