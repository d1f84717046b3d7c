/*
 * Describes an audio post that Jackson reads from JSON. The PostBeanV2 members shared with other
 * post kinds come first, followed by the audio-specific fields. Several JSON keys map to
 * differently named properties: "mixSourceName" to storyName, "title" to caption, "subHeadline" to
 * abstract and "image" to preview. The author is nullable, so AuthorBeanv2Deserialiser can return
 * null to leave a post without an author.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import io.brasarel.sdk.v2.data.api.content.beansV2.media.AudioBean
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.util.Date

/**
 * JsonDeserializer.None tells Jackson to use its standard bean deserializer for this class instead
 * of any custom deserializer configured for it.
 */
@JsonDeserialize(using = JsonDeserializer.None::class)
data class AudioPostBeanV2(
		@JsonProperty("id") override val id: Long,
		@JsonProperty("storyId") override val storyId: Long = -1L,
		@JsonProperty("mixSourceName") override val storyName: String = "",
		@JsonProperty("headline") override val healine: String? = null,
		@JsonProperty("position") override val position: Int = 0,
		@JsonProperty("options") override val options: PostOptionsBeanV2,
		@JsonProperty("reactions") override val reactions: ReactionsBeanV2,
		@JsonProperty("author") override val author: AuthorBeanv2?,
		@JsonProperty("commentsCount") override val commentsCount: Int,
		@JsonProperty("published") override val published: Boolean,
		@JsonProperty("created") override val created: Date,
		@JsonProperty("updated") override val updated: Date,
		@JsonProperty("postedTime") override val postedTime: Date,
		@JsonProperty("comments") override val comments: List<PostCommentBean>?,

		@JsonProperty("sourceName") val sourse: String? = "",
		@JsonProperty("text") val text: String? = "",
		@JsonProperty("title") val caption: String? = "",
		@JsonProperty("subHeadline") val abstract: String? = "",
		@JsonProperty("image") val preview: ImageBean?,
		@JsonProperty("audio") val audio: AudioBean,
		@JsonProperty("styles") val styles: StyleBeanv2
): PostBeanV2 {
	/**
	 * Only showAuthor is read from the "styles" object, and any other keys there are skipped
	 * rather than failing the parse.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	data class StyleBeanv2(@JsonProperty("showAuthor") val showAuthor: Boolean)
}
