/*
 * Declares the metadata shared by post beans, kept apart from the content interfaces;
 * AudioPostBean implements it together with IMediaAudioPost.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import java.util.Date

interface IPostBean {

    val id: Long
    val storyId: Long
    val storyName: String
    val published: Boolean
    val created: Date
    val updated: Date
    val posted: Date
    val style: PostStyleBean
    val options: PostOptionsBean
    val reactions: ReactionsBean
    val commentsCount: Int
    /**
     * author is the only nullable member here.
     */
    val author: PostAuthorBean?
}
