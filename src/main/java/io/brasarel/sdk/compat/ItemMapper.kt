/*
 * Converts a PostEntity into one of the TItem subclasses. The public toTItem picks a builder by
 * content type, and for galleries by the type of the first page. Each builder copies the post's
 * shared fields (ids, timestamps, headline, comment count, allowComment, story name) and then the
 * content's own fields, with userId falling back to -1 when the post has no author. Reaction
 * counts go through reactions, and every media object passes through a converter that fixes its
 * status at Success. An empty gallery throws at gallery[0] in toTItem before any builder runs, so
 * the builders' first() calls and casts only see a page of the expected type.
 */
package io.brasarel.sdk.compat

import io.brasarel.sdk.data.Reaction
import io.brasarel.sdk.data.Reactions
import io.brasarel.sdk.model.ItemOptions
import io.brasarel.sdk.model.MediaAudio
import io.brasarel.sdk.model.MediaStatus
import io.brasarel.sdk.model.TArticleItem
import io.brasarel.sdk.model.TAudioItem
import io.brasarel.sdk.model.TImageItem
import io.brasarel.sdk.model.TItem
import io.brasarel.sdk.model.TMedia
import io.brasarel.sdk.model.TPage
import io.brasarel.sdk.model.TSocialItem
import io.brasarel.sdk.model.TStyles
import io.brasarel.sdk.model.TTextItem
import io.brasarel.sdk.model.TVideoItem
import io.brasarel.sdk.model.media.Image
import io.brasarel.sdk.model.media.Video
import io.brasarel.sdk.v2.domain.entities.AudioEntity
import io.brasarel.sdk.v2.domain.entities.ContentEntity
import io.brasarel.sdk.v2.domain.entities.GalleryPageEntity
import io.brasarel.sdk.v2.domain.entities.ImageEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.entities.VideoEntity

/**
 * Every item builder fills the shared fields the same way: channelId is fixed at -1 and author is
 * always null.
 */
private fun article(entity: PostEntity, article: ContentEntity.Article) = TArticleItem(
    cardId = entity.id,
    storyId = entity.storyId,
    channelId = -1,
    userId = entity.author?.id ?: -1,
    created = entity.created,
    updated = entity.updated,
    posted = entity.posted,
    reactions = reactions(entity.reactions),
    headline = entity.healine,
    author = null,
    styles = TStyles(null, false),
    commentsCount = entity.commentsCount,
    options = ItemOptions(entity.options.allowComment),
    mixName = entity.storyName,
    url = article.url,
    title = article.title,
    abstract = article.abstract,
    source = article.sourse,
    image = article.image?.toTImage()
)

/**
 * Reached from toTItem only when the first gallery page is an Audio page, so both casts hold. Only
 * that first page is read: its description becomes text, its optional image becomes a TMedia, and
 * its audio is required. title and subHeadline come from the gallery's own text and abstract, and
 * pages after the first are ignored.
 */
private fun audio(entity: PostEntity, gallery: ContentEntity.Gallery) = TAudioItem(
    cardId = entity.id,
    storyId = entity.storyId,
    channelId = -1,
    userId = entity.author?.id ?: -1,
    created = entity.created,
    updated = entity.updated,
    posted = entity.posted,
    reactions = reactions(entity.reactions),
    headline = entity.healine,
    author = null,
    styles = TStyles(null, false),
    commentsCount = entity.commentsCount,
    options = ItemOptions(entity.options.allowComment),
    mixName = entity.storyName,
    text = gallery.gallery.firstOrNull()?.description,
    title = gallery.text,
    image = (gallery.gallery.first() as GalleryPageEntity.Audio).image?.toTImage(),
    audio = (gallery.gallery.first() as GalleryPageEntity.Audio).audio.toAudio(),
    source = gallery.sourse,
    subHeadline = gallery.abstract,
)

/**
 * The main image is taken from the first page, which must be an Image page, but gallery keeps every
 * Image page in the gallery, the first included, and silently drops other page types.
 */
private fun image(entity: PostEntity, gallery: ContentEntity.Gallery) = TImageItem(
    cardId = entity.id,
    storyId = entity.storyId,
    channelId = -1,
    userId = entity.author?.id ?: -1,
    created = entity.created,
    updated = entity.updated,
    posted = entity.posted,
    reactions = reactions(entity.reactions),
    headline = entity.healine,
    author = null,
    styles = TStyles(null, false),
    commentsCount = entity.commentsCount,
    options = ItemOptions(entity.options.allowComment),
    mixName = entity.storyName,
    text = gallery.gallery.firstOrNull()?.description,
    title = gallery.text,
    image = (gallery.gallery.first() as GalleryPageEntity.Image).image.toTImage(),
    source = gallery.sourse,
    subHeadline = gallery.abstract,
    gallery = gallery.gallery
        .filterIsInstance<GalleryPageEntity.Image>()
        .map { image ->
            TPage(
                type = TPage.Type.Image,
                title = image.title,
                description = image.description,
                image = image.image.toTImage(),
            )
        }
)

/**
 * Widens each of the six counts with toLong(), so a like count of 3 becomes 3L, and maps the own
 * reaction onto the Reaction constant of the same name.
 */
private fun reactions(reactions: PostEntity.Reactions) = Reactions(
    like = reactions.like.toLong(),
    love = reactions.love.toLong(),
    haha = reactions.haha.toLong(),
    wow = reactions.wow.toLong(),
    sad = reactions.sad.toLong(),
    angry = reactions.angry.toLong(),
    mine = when (reactions.own) {
        // The when is used as a value and has no else branch, so it must cover every
        // PostEntity.Reaction constant plus null; a new constant stops compilation until a branch
        // is added here. A null own leaves mine null.
        PostEntity.Reaction.Like -> Reaction.Like
        PostEntity.Reaction.Love -> Reaction.Love
        PostEntity.Reaction.Haha -> Reaction.Haha
        PostEntity.Reaction.Wow -> Reaction.Wow
        PostEntity.Reaction.Sad -> Reaction.Sad
        PostEntity.Reaction.Angry -> Reaction.Angry
        null -> null
    }
)

/**
 * Copies the quote fields one to one; the person image and the quote image are both optional and
 * become TMedia only when present.
 */
private fun social(entity: PostEntity, social: ContentEntity.Social) = TSocialItem(
    cardId = entity.id,
    storyId = entity.storyId,
    channelId = -1,
    userId = entity.author?.id ?: -1,
    created = entity.created,
    updated = entity.updated,
    posted = entity.posted,
    reactions = reactions(entity.reactions),
    headline = entity.healine,
    author = null,
    styles = TStyles(null, false),
    commentsCount = entity.commentsCount,
    options = ItemOptions(entity.options.allowComment),
    mixName = entity.storyName,
    url = social.quoteUrl,
    quote = social.quoteText,
    quotePerson = social.quotePersonName,
    quotePersonHandle = social.quotePersonHandle,
    quoteSource = social.quoteSource,
    quoteCreated = social.quoteCreated,
    quoteAvatar = social.quotePersonImage?.toTImage(),
    image = social.quoteImage?.toTImage(),
)

/**
 * Unlike the gallery builders, text is taken from the content itself rather than from a page
 * description, while abstract again becomes subHeadline.
 */
private fun text(entity: PostEntity, text: ContentEntity.Text) = TTextItem(
    cardId = entity.id,
    storyId = entity.storyId,
    channelId = -1,
    userId = entity.author?.id ?: -1,
    created = entity.created,
    updated = entity.updated,
    posted = entity.posted,
    reactions = reactions(entity.reactions),
    headline = entity.healine,
    author = null,
    styles = TStyles(null, false),
    commentsCount = entity.commentsCount,
    options = ItemOptions(entity.options.allowComment),
    mixName = entity.storyName,
    source = text.sourse,
    text = text.text,
    subHeadline = text.abstract
)

/**
 * Reached from toTItem only when the first gallery page is a Video page, so both casts hold and
 * later pages are ignored. Unlike the other builders, the optional preview image goes through
 * toImage and becomes an Image rather than a TMedia, while the video itself is required.
 */
private fun video(entity: PostEntity, gallery: ContentEntity.Gallery) = TVideoItem(
    cardId = entity.id,
    storyId = entity.storyId,
    channelId = -1,
    userId = entity.author?.id ?: -1,
    created = entity.created,
    updated = entity.updated,
    posted = entity.posted,
    reactions = reactions(entity.reactions),
    headline = entity.healine,
    author = null,
    styles = TStyles(null, false),
    commentsCount = entity.commentsCount,
    options = ItemOptions(entity.options.allowComment),
    mixName = entity.storyName,
    text = gallery.gallery.firstOrNull()?.description,
    title = gallery.text,
    image = (gallery.gallery.first() as GalleryPageEntity.Video).image?.toImage(),
    video = (gallery.gallery.first() as GalleryPageEntity.Video).video.toVideo(),
    source = gallery.sourse,
    subHeadline = gallery.abstract,
)

private fun ImageEntity.toTImage() = TMedia(
    id = id,
    url = url,
    thumb = thumb,
    status = TMedia.TStatus.Success,
    width = size.width,
    height = size.height,
    rightholder = copiright.rightholder,
    copyright = copiright.statusCopyright
)

/**
 * Same mapping as toTImage but to Image, used only for video previews; id goes through toInt()
 * instead of being passed as is, and statusCopyright keeps its name.
 */
private fun ImageEntity.toImage() = Image(
    id = id.toInt(),
    url = url,
    thumb = thumb,
    status = MediaStatus.Success,
    width = size.width,
    height = size.height,
    rightholder = copiright.rightholder,
    statusCopyright = copiright.statusCopyright
)

/**
 * Carries over id, url, thumb and size, with status fixed at Success like the other media
 * converters.
 */
private fun VideoEntity.toVideo() = Video(
    id = id,
    url = url,
    thumb = thumb,
    status = MediaStatus.Success,
    width = size.width,
    height = size.height,
)

/**
 * Same shape as toVideo plus duration, which is converted with toLong().
 */
private fun AudioEntity.toAudio() = MediaAudio(
    id = id,
    url = url,
    thumb = thumb,
    status = MediaStatus.Success,
    width = size.width,
    height = size.height,
    duration = duration.toLong()
)

// The kind of a gallery item is decided by its first page.
fun PostEntity.toTItem(): TItem = when (val content = this.content) {
    is ContentEntity.Article -> article(this, content)
    is ContentEntity.Gallery -> when (content.gallery[0]) {
        is GalleryPageEntity.Audio -> audio(this, content)
        is GalleryPageEntity.Image -> image(this, content)
        is GalleryPageEntity.Video -> video(this, content)
    }
    is ContentEntity.Social -> social(this, content)
    is ContentEntity.Text -> text(this, content)
}
