/*
 * Builds the image list that a gallery viewer shows for one post, plus the post's comment and
 * reaction display settings. The post is loaded once, either from its story or as a chat
 * attachment. Each post it emits drives a live translation query for its id, version and the
 * current language. Post and translation are combined and mapped by content type into Image
 * entries, where a shown translation's caption takes precedence over the stored one.
 */
package io.brasarel.app.v2.ui.previews.gallery

import io.brasarel.app.LocaleUtil
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class GalleryViewerModel(
    private val storyId: Long, private val chatId: Long, val postId: Long
) : BaseContentViewModel() {

    // Loads the post from its story, or as a chat attachment when no story id is given
    val post: Flow<PostTable> = flow {
        // A story id of -1 means the post is looked up among chat attachments; if the chat id is
        // also -1, null is emitted and then filtered out, so post never emits.
        if (storyId == -1L) {
            if (chatId != -1L) {
                val post = repo.getAttachment(chatId, postId)
                emit(post?.post)
            } else {
                emit(null)
            }
        } else {
            val post = repo.getPost(storyId, postId)
            emit(post?.post)
        }
    }.filterNotNull()

    /**
     * transformLatest drops the previous translation observation whenever a new post arrives.
     */
    val translation = post.filterNotNull().transformLatest {
        emitAll(repo.db.translationDao().observe(it.id, it.version, LocaleUtil.getLanguage()))
    }

    /**
     * combine emits only after both post and translation have emitted at least once, so gallery
     * stays empty until the translation query produces a value.
     */
    val postWithTranslation = combine(
        post.filterNotNull(),
        translation
    ) { post, translation -> post to translation }

    val gallery = postWithTranslation.map { (c, t) ->
        mapPost(c, t)
    }

    /**
     * Emits nothing while the story holds no post with this id.
     */
    val comments = repo.observePosts(storyId)
        .map { it.firstOrNull { it.post.id == postId }?.post }
        .filterNotNull()
        .map {
            it.options.showComments to it.commentsCount
        }

    val reactions = combine(
        repo.observeReactions(postId).filterNotNull(),
        post.filterNotNull()
    ) { r, p -> r to p.options.showReactions }

    /**
     * Content types without a gallery form (Thread, Video, Article and Text) give an empty list.
     */
    fun mapPost(it: PostTable, t: TranslationEntity?) = when (val c = it.content) {
        is PostTableContent.Audio -> c.toGallery(t)
        is PostTableContent.Gallery -> c.toGallery(t)
        is PostTableContent.Social -> c.toGallery(t)
        is PostTableContent.Thread -> emptyList()
        is PostTableContent.Video -> emptyList()
        is PostTableContent.Article -> emptyList()
        is PostTableContent.Text -> emptyList()
        is PostTableContent.Pdf -> c.toGallery(t)
    }

    fun PostTableContent.Pdf.toGallery(t: TranslationEntity?): List<Image> {
        val f = t?.fields as? TranslationEntity.Fields.Audio
        // The translated caption is used only when the translation is marked to show; otherwise
        // the content's own caption applies.
        val caption = if (t?.show == true) {
            f?.caption
        } else {
            null
        }
        return if (preview != null) {
            listOf(Image(preview!!.url, preview!!.holder, caption ?: this.caption))
        } else if (this.preview?.url != null) {
            listOf(Image(this.preview?.url ?: "", this.preview?.holder, caption ?: this.caption))
        } else {
            emptyList()
        }
    }


    fun PostTableContent.Audio.toGallery(t: TranslationEntity?): List<Image> {
        val caption = (t?.fields as? TranslationEntity.Fields.Audio)?.takeIf { t.show }?.caption
        // A preview image wins over the audio thumbnail, and with neither the list is empty.
        return if (this.preview != null) {
            listOf(Image(this.preview!!.url, this.preview!!.holder, caption ?: this.caption))
        } else if (audio?.thumb != null) {
            listOf(Image(audio!!.thumb!!, audio!!.holder, caption ?: this.caption))
        } else {
            emptyList()
        }
    }

    fun PostTableContent.Gallery.toGallery(t: TranslationEntity?): List<Image> {
        // Captions are matched by index, so with three images and two translated captions, the
        // third falls back to its description.
        val captions = (t?.fields as? TranslationEntity.Fields.Gallery)?.takeIf { t.show }?.captions
        return gallery.mapIndexed { i, it ->
            Image(it.image.url, it.image.holder, captions?.getOrNull(i) ?: it.description)
        }
    }

    fun PostTableContent.Social.toGallery(t: TranslationEntity?): List<Image> {
        // Social images never get a caption, and the translation is ignored.
        return images.map {
            Image(it.url, it.holder, null)
        }
    }

    class Image(val image: String, val copyright: String?, val caption: String?)
}
