/*
 * Converts post beans from the content API into PostData values. The list function maps each bean
 * through the single-bean function. That function first computes the fields every post kind
 * shares, then builds the data subclass that matches the bean's runtime type. Where a
 * kind-specific bean field is null, a default is filled in. Comment beans and author beans go
 * through private helpers that wrap their users in an anonymous IUserData.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.api.content.beansV2.ArticlePostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.AudioPostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.AuthorBeanv2
import io.brasarel.sdk.v2.data.api.content.beansV2.ImagePostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.PostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.PostCommentBean
import io.brasarel.sdk.v2.data.api.content.beansV2.SocailPostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.TextPostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.VideoPostBeanV2
import io.brasarel.sdk.v2.data.api.mappers.toData
import io.brasarel.sdk.v2.data.entities.media.toData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * Maps every post; when [storyId] is given it replaces the posts' own storyId, for posts loaded
 * through a story.
 */
fun List<PostBeanV2>.toData(storyId: Long? = null): List<PostData> = map { it.toData(storyId) }

/**
 * Picks the data type from the concrete bean; options take showAuthor from the bean's styles.
 * Missing strings become "" and a missing comment list becomes empty.
 */
fun PostBeanV2.toData(storyId: Long? = null): PostData {
    // The argument wins over the bean's own storyId; for example, storyId = 7 on a bean with
    // storyId 3 gives 7, while null keeps 3.
    val story = storyId ?: this.storyId
    // A post without an author maps to a null author, not to a placeholder user.
    val author = author?.toData()
    val healine = healine ?: ""
    val reactions = reactions.toData()
    // Each comment goes through the private PostCommentBean.toData below, and its replies value is
    // passed on unmapped.
    val comments = comments.orEmpty().map { it.toData() }

    // The branches are tried in order on the bean's class, and the shared values computed above go
    // into each one. Names change on the way: an ImagePostBeanV2 becomes GalleryPostData and a
    // SocailPostBeanV2 becomes SocialPostData. A bean of any other PostBeanV2 subtype reaches else
    // and throws NoWhenBranchMatchedException.
    return when (this) {
        is ArticlePostBeanV2 -> ArticlePostData(
            id = id,
            storyId = story,
            storyName = storyName,
            published = published,
            author = author,
            options = PostData.Options(options.allowComment, styles.showAuthor),
            created = created,
            updated = updated,
            posted = postedTime,
            healine = healine,
            reactions = reactions,
            commentsCount = commentsCount,
            comments = comments,
            sourse = sourse,
            title = title,
            abstract = abstract ?: "",
            url = url,
            image = image?.toData(),
            style = when (styles.teaserStyle) {
                // Each teaser style maps to the ArticlePostData style of the same name. Because
                // this when is an expression over an enum, it must cover every constant, so adding
                // a bean style stops compilation until a branch is added here.
                ArticlePostBeanV2.StyleBeanv2.Style.Big -> ArticlePostData.Style.Big
                ArticlePostBeanV2.StyleBeanv2.Style.Default -> ArticlePostData.Style.Default
                ArticlePostBeanV2.StyleBeanv2.Style.Small -> ArticlePostData.Style.Small
                ArticlePostBeanV2.StyleBeanv2.Style.SmallNoText -> ArticlePostData.Style.SmallNoText
            }
        )
        is AudioPostBeanV2 -> AudioPostData(
            id = id,
            storyId = story,
            storyName = storyName,
            published = published,
            author = author,
            options = PostData.Options(options.allowComment, styles.showAuthor),
            created = created,
            updated = updated,
            posted = postedTime,
            healine = healine,
            reactions = reactions,
            commentsCount = commentsCount,
            comments = comments,
            sourse = sourse ?: "",
            text = text ?: "",
            caption = caption ?: "",
            abstract = abstract ?: "",
            preview = preview?.toData(),
            audio = audio.toData()
        )
        is ImagePostBeanV2 -> GalleryPostData(
            id = id,
            storyId = story,
            storyName = storyName,
            published = published,
            author = author,
            options = PostData.Options(options.allowComment, styles.showAuthor),
            created = created,
            updated = updated,
            posted = postedTime,
            healine = healine,
            reactions = reactions,
            commentsCount = commentsCount,
            comments = comments,
            sourse = sourse ?: "",
            text = text ?: "",
            caption = caption ?: "",
            abstract = abstract ?: "",
            gallery = gallery.map { it.toData() }
        )
        is SocailPostBeanV2 -> SocialPostData(
            id = id,
            storyId = story,
            storyName = storyName,
            published = published,
            author = author,
            options = PostData.Options(options.allowComment, styles.showAuthor),
            created = created,
            updated = updated,
            posted = postedTime,
            healine = healine,
            reactions = reactions,
            commentsCount = commentsCount,
            comments = comments,
            quoteUrl = quoteUrl,
            quotePersonName = quotePersonName,
            quotePersonHandle = quotePersonHandle,
            quotePersonImage = quotePersonImage?.toData(),
            quoteSource = quoteSource,
            quoteText = quoteText ?: "",
            quoteImage = quoteImage?.toData(),
            quoteCreated = quoteCreated ?: Date(0)
        )
        is TextPostBeanV2 -> TextPostData(
            id = id,
            storyId = story,
            storyName = storyName,
            published = published,
            author = author,
            options = PostData.Options(options.allowComment, styles.showAuthor),
            created = created,
            updated = updated,
            posted = postedTime,
            healine = healine,
            reactions = reactions,
            commentsCount = commentsCount,
            comments = comments,
            sourse = sourse ?: "",
            text = text,
            abstract = abstract ?: ""
        )
        is VideoPostBeanV2 -> VideoPostData(
            id = id,
            storyId = story,
            storyName = storyName,
            published = published,
            author = author,
            options = PostData.Options(options.allowComment, styles.showAuthor),
            created = created,
            updated = updated,
            posted = postedTime,
            healine = healine,
            reactions = reactions,
            commentsCount = commentsCount,
            comments = comments,
            sourse = sourse ?: "",
            text = text ?: "",
            caption = caption ?: "",
            abstract = abstract ?: "",
            preview = preview?.toData(),
            video = video.toData()
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * A comment counts as liked when the caller has any own reaction on it.
 */
private fun PostCommentBean.toData() = PostData.Comment(
    id = id,
    itemId = itemId,
    storyId = storyId,
    parentId = parentId,
    text = text,
    createdAt = createdAt,
    updatedAt = updatedAt,
    likes = reactions.like,
    liked = reactions.own != null,
    author = author.toData(),
    replies = replies
)

/**
 * Builds an IUserData from the author; only id, name, email and avatar carry data, the other
 * fields are always null.
 */
private fun AuthorBeanv2.toData(): IUserData = userData(id, name, email, image?.url)

/**
 * Comment authors supply the avatar's url, while post authors supply the image's url; both go
 * through userData.
 */
private fun PostCommentBean.Author.toData(): IUserData = userData(id, name, email, avatar?.url)

/**
 * The anonymous object keeps the values it was given at creation and has no equals override, so
 * two results for the same user compare by identity.
 */
private fun userData(id: Long, name: String, email: String, avatar: String?) =
    object : IUserData {
        override val id: Long = id
        override val name: String = name
        override val email: String = email
        override val avatar: String? = avatar
        override val phone: String? = null
        override val bio: String? = null
        override val userRole: String? = null
        override val position: String? = null
        override val department: String? = null
        override val personality: String? = null
        override val location: IUserData.IUserLocation? = null
        override val links: IUserData.IUserLinks? = null
    }
