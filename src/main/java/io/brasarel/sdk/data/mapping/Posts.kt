/*
 * Converts stored PostTable rows into domain Post values. PostTable.toPost looks at the row's
 * content subtype and hands the row and its cast content to one toPost overload per kind. Each
 * overload fills the shared fields the same way and then copies that kind's content fields. Nested
 * values such as options, story, author, comments and media are converted through the imported
 * toModel extensions. No state is shared and the functions can be called in any order.
 */
package io.brasarel.sdk.data.mapping

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.mapping.posts.toModel
import io.brasarel.sdk.domain.entity.Post

/**
 * The explicit casts pick the overload, because Kotlin chooses an overload by the static type of
 * the second argument. This when has no else branch, so it compiles only while these eight
 * branches cover every PostTableContent subtype. A new subtype therefore needs both a branch here
 * and a matching overload.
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
 * Content fields keep their names. A missing image gives a null image.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Article): Post.Article {
    // publishedAt becomes postedAt, and author is converted only when present. options, story and
    // style are converted with no null check. headline is taken from the row rather than from the
    // content, as in every other overload.
    return Post.Article(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        postedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- article specific
        headline = post.headline,
        source = content.source,
        image = content.image?.toModel(),
        title = content.title,
        abstract = content.`abstract`,
        url = content.url,
        style = content.style.toModel()
    )
}

/**
 * The content's posted date is mapped to quotePosted. The quote author's name, handle and image
 * are read from content.person, so person has to be present.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Social): Post.Social {
    // quoteAuthorImage is passed on without toModel, unlike the post's own image, which is
    // converted when present. comments keep their stored order, because map preserves it.
    return Post.Social(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        postedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- social specific
        headline = post.headline,
        source = content.source,
        image = content.image?.toModel(),
        text = content.text,
        url = content.url,
        quotePosted = content.posted,
        quoteAuthorName = content.person.name,
        quoteAuthorHandle = content.person.handle,
        quoteAuthorImage = content.person.image
    )
}

/**
 * Every gallery page needs an image, because page.image is mapped with no null check. Each page
 * keeps its description, and page order follows content.gallery.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Gallery): Post.Gallery {
    // An empty content.gallery gives an empty page list rather than a failure. Images are mapped
    // only per page, and no post-level image is set here.
    return Post.Gallery(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        postedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- gallery specific
        headline = post.headline,
        source = content.source,
        text = content.text,
        abstract = content.`abstract`,
        gallery = content.gallery.map { page ->
            Post.Gallery.Page(
                image = page.image.toModel(),
                description = page.description
            )
        }
    )
}

/**
 * Both preview and video stay null when their source is missing.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Video): Post.Video {
    // caption is copied as it is. text and abstract come from the content, while headline comes
    // from the row.
    return Post.Video(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        postedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- video specific
        headline = post.headline,
        source = content.source,
        text = content.text,
        abstract = content.`abstract`,
        preview = content.preview?.toModel(),
        caption = content.caption,
        video = content.video?.toModel()
    )
}

/**
 * Mirrors the video mapping with audio in place of video. preview and audio are converted only
 * when present and otherwise stay null, while caption, text and abstract are copied unchanged.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Audio): Post.Audio {
    // commentsCount is copied from the row and not computed from the comments list, so the two can
    // differ.
    return Post.Audio(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        postedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- audio specific
        headline = post.headline,
        source = content.source,
        text = content.text,
        abstract = content.`abstract`,
        preview = content.preview?.toModel(),
        caption = content.caption,
        audio = content.audio?.toModel()
    )
}

/**
 * This kind has no media fields.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Text): Post.Text {
    // Only source, text and abstract are read from the content. Compared with the thread mapping,
    // this one keeps content.source where a thread gets an empty string, and it sets abstract
    // where a thread sets title.
    return Post.Text(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        postedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- text specific
        headline = post.headline,
        source = content.source,
        text = content.text,
        abstract = content.`abstract`
    )
}

/**
 * All three document fields come from one optional pdf object, so when pdf is null, url, name and
 * link are all null.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Pdf): Post.Pdf {
    // Each document field is copied without conversion. For example, a pdf with url set and name
    // null gives that url, a null name, and whatever link the pdf holds.
    return Post.Pdf(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        postedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- pdf specific
        headline = post.headline,
        source = content.source,
        text = content.text,
        abstract = content.`abstract`,
        url = content.pdf?.url,
        name = content.pdf?.name,
        link = content.pdf?.link
    )
}

/**
 * Thread content has no source, so source is always the empty string here rather than null.
 */
internal fun toPost(post: PostTable, content: PostTableContent.Thread): Post.Thread {
    // title and text are the only content fields read, so every toModel call here belongs to the
    // shared fields.
    return Post.Thread(
        id = post.id,
        createdAt = post.createdAt,
        updatedAt = post.updatedAt,
        postedAt = post.publishedAt,
        options = post.options.toModel(),
        story = post.story.toModel(),
        author = post.author?.toModel(),
        commentsCount = post.commentsCount,
        comments = post.comments.map { it.toModel() },
        locale = post.locale,
        version = post.version,
        //-- thread specific
        headline = post.headline,
        source = "",
        title = content.title,
        text = content.text
    )
}
