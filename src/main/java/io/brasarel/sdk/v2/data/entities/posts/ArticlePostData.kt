/*
 * Article post that carries the common PostData fields plus its source, title, abstract, link,
 * optional image and a Style choice. Every post-level field overrides a PostData member, so code
 * holding a PostData can read them without knowing the subtype.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.user.IUserData

import java.util.Date

data class ArticlePostData(
    override val id: Long,
    override val storyId: Long,
    override val storyName: String,
    override val published: Boolean,
    override val author: IUserData?,
    override val options: Options,
    override val created: Date,
    override val updated: Date,
    override val posted: Date,
    override val healine: String,
    override val reactions: Reactions,
    override val commentsCount: Int,
    override val comments: List<Comment>,

    val sourse: String,
    val title: String,
    val `abstract`: String,
    val url: String,
    val image: ImageData?,
    val style: Style
) : PostData() {
    enum class Style {
        Big,
        Default,
        Small,
        SmallNoText
    }
}
