package io.brasarel.sdk.data.mapping

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.mapping.posts.toModel
import io.brasarel.sdk.domain.entity.Post

/**
 * Picks the overload matching the stored content kind. Because the when has no else branch, a new
 * content kind will not compile until it gets its own mapping here.
 */
fun PostTable.toPost(): Post = when (content) {
    is PostTableContent.Article -> toPost(this, this.content as PostTableContent.Article)
    is PostTableContent.Social -> toPost(this, this.content as PostTableContent.Social)
    is PostTableContent.Gallery -> toPost(this, this.content as PostTableContent.Gallery)
    is PostTableContent.Video -> toPost(this, this.content as PostTableContent.Video)
    is PostTableContent.Audio -> toPost(this, this.content as PostTableContent.Audio)
    is PostTableContent.Text -> toPost(this, this.content as PostTableContent.Text)
    is PostTableContent.Pdf -> toPost(this, this.content as PostTableContent.Pdf)
    is PostTableContent.Thread -> toPost(this, this.content as PostTableContent.Thread)
}

/**
 * Source fields are renamed on the way in: the content title becomes the teaser, abstract becomes
 * the body, source becomes the section and url becomes the link. A missing image gives a null
 * lead.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Article): Post.Article {
    return Post.Article(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        publishedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- article specific
        headline = post.headline,
        section = content.source,
        lead = content.image?.toModel(),
        teaser = content.title,
        body = content.`abstract`,
        link = content.url,
        formatOptions = content.style.toModel()
    )
}

/**
 * The content's posted flag is mapped to containsLink. Display name, handle and profile picture
 * are read from content.person, so person has to be present.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Social): Post.Social {
    return Post.Social(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        publishedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- social specific
        headline = post.headline,
        hub = content.source,
        image = content.image?.toModel(),
        body = content.text,
        url = content.url,
        containsLink = content.posted,
        displayName = content.person.name,
        handle = content.person.handle,
        profilePicture = content.person.image
    )
}

/**
 * Every gallery page needs an image, because page.image is mapped with no null check. Each page
 * description becomes the caption, and page order follows content.gallery.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Gallery): Post.Gallery {
    return Post.Gallery(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        publishedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- gallery specific
        headline = post.headline,
        section = content.source,
        body = content.text,
        summary = content.`abstract`,
        pages = content.gallery.map { page ->
            Post.Gallery.Page(
                image = page.image.toModel(),
                caption = page.description
            )
        }
    )
}

/**
 * Abstract is mapped to previewBody and text to body. The preview becomes the image, and both
 * image and video stay null when their source is missing.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Video): Post.Video {
    return Post.Video(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        publishedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- video specific
        headline = post.headline,
        section = content.source,
        body = content.text,
        previewBody = content.`abstract`,
        image = content.preview?.toModel(),
        caption = content.caption,
        video = content.video?.toModel()
    )
}

/**
 * This follows the same layout as the video mapping, with audio in place of video. A missing
 * preview or audio gives null rather than failing.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Audio): Post.Audio {
    return Post.Audio(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        publishedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- audio specific
        headline = post.headline,
        section = content.source,
        body = content.text,
        previewBody = content.`abstract`,
        image = content.preview?.toModel(),
        caption = content.caption,
        audio = content.audio?.toModel()
    )
}

/**
 * Abstract is mapped to previewBody. This kind has no media fields.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Text): Post.Text {
    return Post.Text(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        publishedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- text specific
        headline = post.headline,
        section = content.source,
        body = content.text,
        previewBody = content.`abstract`
    )
}

/**
 * All three document fields come from one optional pdf object, so when pdf is null, url, name and
 * document are all null.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Pdf): Post.Pdf {
    return Post.Pdf(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        publishedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- pdf specific
        headline = post.headline,
        section = content.source,
        body = content.text,
        previewBody = content.`abstract`,
        url = content.pdf?.url,
        name = content.pdf?.name,
        document = content.pdf?.link
    )
}

/**
 * Thread content has no source, so section is always the empty string here rather than null. The
 * content title becomes the teaser.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Thread): Post.Thread {
    return Post.Thread(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        publishedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- thread specific
        headline = post.headline,
        section = "",
        teaser = content.title,
        body = content.text
    )
}
