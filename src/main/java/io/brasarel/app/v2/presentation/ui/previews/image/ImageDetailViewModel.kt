/*
 * Exposes the flows behind an image post's detail screen. The post is looked up from a story or
 * from a chat attachment, and reaction visibility, a translation for the current language and a
 * post-plus-translation pair are derived from it. These derived flows drop a missing post, so they
 * never emit when neither id is set. The comment flag and count instead come from watching the
 * story's post list.
 */
package io.brasarel.app.v2.presentation.ui.previews.image

import io.brasarel.app.LocaleUtil
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class ImageDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long
) : BaseContentViewModel() {

    /**
     * Cold flow, so each collector runs its own lookup. storyId wins over chatId, and -1 marks an
     * unset id.
     */
    private val post: Flow<PostTable?> = flow {
        emit(
            when {
                storyId != -1L -> repo.getPost(storyId, postId)
                chatId != -1L -> repo.getAttachment(chatId, postId)
                else -> null
            }?.post
        )
    }

    val reactions: Flow<Pair<ReactionsTable, Boolean>> = combine(
        repo.observeReactions(postId).filterNotNull(),
        post.filterNotNull(),
    ) { reactions, post ->
        (reactions to post.options.showReactions)
    }

    /**
     * Emits only while the story's list holds a post whose id equals postId.
     */
    val comments: Flow<Pair<Boolean, Int>> = repo.observePosts(storyId).mapNotNull {
        it.firstOrNull { it.post.id == postId }?.post
    }.map {
        it.options.showComments to it.commentsCount
    }

    /**
     * Translation lookup is keyed by post id, post version and the device language.
     */
    val translation: Flow<TranslationEntity?> = post.filterNotNull().flatMapLatest {
        repo.db.translationDao().observe(it.id, it.version, LocaleUtil.getLanguage())
    }

    val postWithTranslation: Flow<Pair<PostTable, TranslationEntity?>> =
        combine(post.filterNotNull(), translation) { post, translation ->
            post to translation
        }
}
