/*
 * Converts posts received from the SDK into the app's post model, and converts a reaction in the
 * other direction. PostEntity.toModel is the entry point: it copies the plain fields and hands
 * each nested part to a helper here, with options and reactions going to their toModels functions,
 * comments to toComment and gallery pages to the list mapper. Post content is chosen by its SDK
 * subtype, and each case builds the matching app content type. Every function is an expression
 * body with no shared state.
 */
package io.brasarel.app.v2.utils

import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.app.v2.entities.posts.Content
import io.brasarel.app.v2.entities.posts.GalleryPage
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.sdk.v2.domain.entities.ContentEntity
import io.brasarel.sdk.v2.domain.entities.GalleryPageEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity

/**
 * The comment author is built field by field here, not through toUser(), from its id, name, email
 * and avatar.
 */
fun PostEntity.Comment.toComment() = Post.Comment (
    commentId = id,
    parentId = parentId,
    commentText = text,
    posted = createdAt,
    author = User(
        id = author.id,
        name = author.name,
        email = author.email,
        avatar = author.avatar
    ),
    likes = likes,
    liked = liked,
    replies = replies
)

/**
 * Inverse of PostEntity.Reaction.toModels below, branch for branch; because the when is the
 * function's value, adding a Post.Reaction constant stops compilation until it gets a branch here.
 */
fun Post.Reaction.toEntity() = when(this) {
    Post.Reaction.Like -> PostEntity.Reaction.Like
    Post.Reaction.Love -> PostEntity.Reaction.Love
    Post.Reaction.Haha -> PostEntity.Reaction.Haha
    Post.Reaction.Wow -> PostEntity.Reaction.Wow
    Post.Reaction.Sad -> PostEntity.Reaction.Sad
    Post.Reaction.Angry -> PostEntity.Reaction.Angry
}

/**
 * Maps the SDK post to the app model one field at a time, e.g. the SDK's healine becomes headline.
 */
fun PostEntity.toModel() = Post(
    id = id,
    storyId = storyId,
    storyName = storyName,
    published = published,
    author = author?.toUser(),
    options = options.toModels(),
    created = created,
    updated = updated,
    posted = posted,
    headline = healine,
    reactions = reactions.toModels(),
    commentsCount = commentsCount,
    content = when(val content = this.content) {
        is ContentEntity.Article -> Content.Article(
            sourse = content.sourse,
            title = content.title,
            abstract = content.abstract,
            url = content.url,
            image = content.image?.toModel(),
            style = when(content.style) {
                // Each SDK article style maps to the app style of the same name; the when is used
                // as an argument value, so it must cover every SDK style.
                ContentEntity.Article.Style.Big -> Content.Article.Style.Big
                ContentEntity.Article.Style.Default -> Content.Article.Style.Default
                ContentEntity.Article.Style.Small -> Content.Article.Style.Small
                ContentEntity.Article.Style.SmallNoText -> Content.Article.Style.SmallNoText
            }
        )
        is ContentEntity.Social -> Content.Social(
            quoteUrl = content.quoteUrl,
            quotePersonName = content.quotePersonName,
            quotePersonHandle = content.quotePersonHandle,
            quotePersonImage = content.quotePersonImage?.toModel(),
            quoteSource = content.quoteSource,
            quoteText = content.quoteText,
            quoteImage = content.quoteImage?.toModel(),
            quoteCreated = content.quoteCreated
        )
        is ContentEntity.Gallery -> Content.Gallery(
            sourse = content.sourse,
            text = content.text,
            abstract = content.abstract,
            gallery = content.gallery.toModels()
        )
        is ContentEntity.Text -> Content.Text(
            sourse = content.sourse,
            text = content.text,
            abstract = content.abstract
        )
    },
    comments = comments.map { it.toComment() }
)

/**
 * The SDK's allowComment flag is kept as allowComment on the app side.
 */
fun PostEntity.Options.toModels() = Post.Options(
    allowComment = allowComment,
    showAuthor = showAuthor
)

/**
 * Copies the six counters unchanged; own, the optional reaction, stays null when the SDK sends
 * none and otherwise goes through the Reaction mapping below.
 */
fun PostEntity.Reactions.toModels() = Post.Reactions(
    like = like,
    love = love,
    haha = haha,
    wow = wow,
    sad = sad,
    angry = angry,
    own = own?.toModels()
)

/**
 * Must stay in step with Post.Reaction.toEntity above, so that a reaction converted one way and
 * back returns the same constant.
 */
fun PostEntity.Reaction.toModels() = when(this) {
    PostEntity.Reaction.Like -> Post.Reaction.Like
    PostEntity.Reaction.Love -> Post.Reaction.Love
    PostEntity.Reaction.Haha -> Post.Reaction.Haha
    PostEntity.Reaction.Wow -> Post.Reaction.Wow
    PostEntity.Reaction.Sad -> Post.Reaction.Sad
    PostEntity.Reaction.Angry -> Post.Reaction.Angry
}

/**
 * Keeps order and size, so an empty list gives an empty list.
 */
fun List<GalleryPageEntity>.toModels(): List<GalleryPage> = map { it.toModel() }

/**
 * Picks the app page type by SDK subtype. Image pages always convert their image, while video and
 * audio pages have an optional image that stays null when absent, and they always convert their
 * video or audio.
 */
fun GalleryPageEntity.toModel(): GalleryPage = when(this) {
    is GalleryPageEntity.Image -> GalleryPage.Image(
        id = id,
        title = title,
        description = description,
        image = image.toModel()
    )
    is GalleryPageEntity.Video -> GalleryPage.Video(
        id = id,
        title = title,
        description = description,
        image = image?.toModel(),
        video = video.toModel()
    )
    is GalleryPageEntity.Audio -> GalleryPage.Audio(
        id = id,
        title = title,
        description = description,
        image = image?.toModel(),
        audio = audio.toModel()
    )
}
