/*
 * Converts posts from the data layer into domain post entities and carries the reaction summary in
 * both directions. A post's content is chosen by its runtime subtype. Article, social and text
 * posts get their own content classes, while gallery, video and audio posts all become Gallery
 * content. A single video or audio becomes a one-page gallery. Options, comments, reactions and
 * article style go through small mappers, and media reuse the media mappers.
 */
package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.entities.media.GalleryPageData
import io.brasarel.sdk.v2.data.entities.posts.ArticlePostData
import io.brasarel.sdk.v2.data.entities.posts.AudioPostData
import io.brasarel.sdk.v2.data.entities.posts.GalleryPostData
import io.brasarel.sdk.v2.data.entities.posts.PostData
import io.brasarel.sdk.v2.data.entities.posts.SocialPostData
import io.brasarel.sdk.v2.data.entities.posts.TextPostData
import io.brasarel.sdk.v2.data.entities.posts.VideoPostData
import io.brasarel.sdk.v2.domain.entities.ContentEntity
import io.brasarel.sdk.v2.domain.entities.GalleryPageEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity

fun List<PostData>.toEntity() = map { it.toEntity() }

/**
 * Builds the content first, then wraps it with the fields shared by every post. The when has no
 * else branch, so each PostData subtype needs its own branch here.
 */
fun PostData.toEntity() : PostEntity {
    val content : ContentEntity = when(this) {
        is ArticlePostData ->
            ContentEntity.Article(
                sourse = sourse,
                title = title,
                abstract = abstract,
                url = url,
                image = image?.toEntity(),
                style = style.toEntity()
            )
        is SocialPostData ->
            ContentEntity.Social(
                quoteUrl = quoteUrl,
                quotePersonName = quotePersonName,
                quotePersonHandle = quotePersonHandle,
                quotePersonImage = quotePersonImage?.toEntity(),
                quoteSource = quoteSource,
                quoteText = quoteText,
                quoteImage = quoteImage?.toEntity(),
                quoteCreated = quoteCreated
            )
        is TextPostData ->
            ContentEntity.Text(
                sourse = sourse,
                text = text,
                abstract = abstract
            )
        is GalleryPostData ->
            ContentEntity.Gallery(
                sourse = sourse,
                text = text,
                abstract = abstract,
                gallery = gallery.asEntity()
            )
        is VideoPostData -> {
            // A video post becomes a one-page gallery. The page id is the video's id, the title is
            // set to an empty string, the caption becomes the description and the optional preview
            // becomes the page image. For example, a video with id v1 and caption Intro gives one
            // Video page with id v1 and description Intro.
            ContentEntity.Gallery(
                sourse = sourse,
                text = text,
                abstract = abstract,
                gallery = listOf(GalleryPageEntity.Video(
                    id = video.id,
                    title = "",
                    description = caption,
                    image = preview?.toEntity(),
                    video = video.toEntity()
                ))
            )
        }
        is AudioPostData -> {
            // Mirrors the video branch: there is one Audio page keyed by the audio id, and the
            // caption becomes its description.
            ContentEntity.Gallery(
                sourse = sourse,
                text = text,
                abstract = abstract,
                gallery = listOf(GalleryPageEntity.Audio(
                    id = audio.id,
                    title = "",
                    description = caption,
                    image = preview?.toEntity(),
                    audio = audio.toEntity()
                ))
            )
        }
    }

    // The author is wrapped in UserEntity only when present. Comments are mapped one by one in
    // their original order, and reactions go through the public Reactions mapper.
    return PostEntity(
        id = id,
        storyId = storyId,
        storyName = storyName,
        published = published,
        author = author?.let { UserEntity(it) },
        options = options.toEntity(),
        created = created,
        updated = updated,
        posted = posted,
        healine = healine,
        reactions = reactions.toEntity(),
        commentsCount = commentsCount,
        comments = comments.map { it.toEntity() },
        content = content
    )
}

/**
 * Maps styles by name with no else branch, so a new data style must be added here before this
 * compiles.
 */
private fun ArticlePostData.Style.toEntity() : ContentEntity.Article.Style {
    return when(this) {
        ArticlePostData.Style.Big -> ContentEntity.Article.Style.Big
        ArticlePostData.Style.Default -> ContentEntity.Article.Style.Default
        ArticlePostData.Style.Small -> ContentEntity.Article.Style.Small
        ArticlePostData.Style.SmallNoText -> ContentEntity.Article.Style.SmallNoText
    }
}

/**
 * Replies are copied as they are, while the author is always wrapped in a UserEntity.
 */
private fun PostData.Comment.toEntity() : PostEntity.Comment {
    return PostEntity.Comment(
        id = id,
        itemId = itemId,
        storyId = storyId,
        parentId = parentId,
        text = text,
        createdAt = createdAt,
        updatedAt = updatedAt,
        likes = likes,
        liked = liked,
        author = UserEntity(author),
        replies = replies
    )
}

private fun PostData.Options.toEntity() : PostEntity.Options {
    return PostEntity.Options(
        allowComment = allowComment,
        showAuthor = showAuthor
    )
}

/**
 * Maps gallery pages in order through GalleryPageData.toEntity, so the post keeps its page order.
 */
private fun List<GalleryPageData>.asEntity() = map { it.toEntity() }

/**
 * Copies the six counts and converts the user's own reaction through the nullable mapper below.
 */
fun PostData.Reactions.toEntity() : PostEntity.Reactions {
    return PostEntity.Reactions(
        like = like,
        love = love,
        haha = haha,
        wow = wow,
        sad = sad,
        angry = angry,
        own = own.toEntity()
    )
}

/**
 * The receiver is nullable, so a post with no own reaction maps to null without a check at the
 * call site. The null branch and the six values together make the when exhaustive.
 */
fun PostData.Reaction?.toEntity() : PostEntity.Reaction? {
    return when(this) {
        null -> null
        PostData.Reaction.Like -> PostEntity.Reaction.Like
        PostData.Reaction.Love -> PostEntity.Reaction.Love
        PostData.Reaction.Haha -> PostEntity.Reaction.Haha
        PostData.Reaction.Wow -> PostEntity.Reaction.Wow
        PostData.Reaction.Sad -> PostEntity.Reaction.Sad
        PostData.Reaction.Angry -> PostEntity.Reaction.Angry
    }
}

/**
 * This is the inverse of PostData.Reactions.toEntity. Both directions copy the same seven fields,
 * and the own reaction maps back by name.
 */
fun PostEntity.Reactions.toData() : PostData.Reactions {
    return PostData.Reactions(
        like = like,
        love = love,
        haha = haha,
        wow = wow,
        sad = sad,
        angry = angry,
        own = own.toData()
    )
}

/**
 * Keeps null as null and maps each of the six reactions to the value with the same name.
 */
fun PostEntity.Reaction?.toData() : PostData.Reaction? {
    return when(this) {
        null -> null
        PostEntity.Reaction.Like -> PostData.Reaction.Like
        PostEntity.Reaction.Love -> PostData.Reaction.Love
        PostEntity.Reaction.Haha -> PostData.Reaction.Haha
        PostEntity.Reaction.Wow -> PostData.Reaction.Wow
        PostEntity.Reaction.Sad -> PostData.Reaction.Sad
        PostEntity.Reaction.Angry -> PostData.Reaction.Angry
    }
}
