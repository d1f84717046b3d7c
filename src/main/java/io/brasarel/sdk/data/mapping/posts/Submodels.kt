/*
 * Converts database post sub-objects into their domain models using extension functions. Each
 * function passes the source fields to the domain constructor by position, so the argument order
 * must match the constructor's parameter order. The comment mapper converts its nested author
 * through the comment-author mapper.
 */
package io.brasarel.sdk.data.mapping.posts

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.PostTableMedia
import io.brasarel.sdk.domain.entity.Post
import io.brasarel.sdk.domain.media.Audio
import io.brasarel.sdk.domain.media.Image
import io.brasarel.sdk.domain.media.Video

/**
 * Converter functions to map DbEntities to their Counterparts in Post Domain Models
 */

// Options
fun PostTable.Options.toModel(): Post.Options =
    Post.Options(
        showComments,
        showAuthor
    )

// Story
fun PostTable.Story.toModel() : Post.Story =
    Post.Story(
        id,
        name
    )

// Author
fun PostTable.Author.toModel() : Post.Author =
    Post.Author(
        id,
        name,
        image
    )

/**
 * The comment author's avatar goes into the same slot that the post author fills from image.
 * PostComment.toModel uses this to convert its author.
 */
fun PostTable.PostComment.Author.toModel() : Post.Author =
    Post.Author(
        id,
        name,
        avatar
    )

// Comment
fun PostTable.PostComment.toModel() : Post.Comment =
    Post.Comment(
        id,
        parentId,
        postId,
        storyId,
        createdAt,
        updatedAt,
        text,
        author.toModel(),
        replies,
        likes,
        liked
    )

// PostStyle
fun PostTableContent.Article.Style.toModel() : Post.Article.Style =
    when (this) {
        // Because this when is an expression with no else branch, a new database style will not
        // compile until it is mapped here.
        PostTableContent.Article.Style.Default -> Post.Article.Style.Default
        PostTableContent.Article.Style.SmallWithText -> Post.Article.Style.SmallWithText
        PostTableContent.Article.Style.SmallNoText -> Post.Article.Style.SmallNoText
        PostTableContent.Article.Style.Big -> Post.Article.Style.Big
    }

// Media

fun PostTableMedia.Image.toModel() : Image =
    Image(
        width,
        height,
        holder,
        url
    )

/**
 * Video is built like Image, with thumb added after url.
 */
fun PostTableMedia.Video.toModel() : Video =
    Video(
        width,
        height,
        holder,
        url,
        thumb
    )

/**
 * Audio extends the Video arguments with duration after thumb.
 */
fun PostTableMedia.Audio.toModel() : Audio =
    Audio(
        width,
        height,
        holder,
        url,
        thumb,
        duration
    )
