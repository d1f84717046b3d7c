/*
 * Declares the fields shared by every kind of post. The annotation on the interface routes Jackson
 * decoding to PostBeanV2Deserialiser, which chooses a concrete post class from the JSON type
 * field.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = PostBeanV2Deserialiser::class)
interface PostBeanV2 {
    val id : Long
    val created : Date
    val updated : Date
    val postedTime : Date
    val published : Boolean
    val author : AuthorBeanv2?
    val position : Int
    val storyId : Long
    val storyName : String
    val healine : String?
    val reactions : ReactionsBeanV2
    val comments : List<PostCommentBean>?
    val commentsCount : Int
    val options : PostOptionsBeanV2
}
