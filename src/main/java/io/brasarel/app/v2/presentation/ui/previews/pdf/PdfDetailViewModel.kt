/*
 * Exposes a PDF post's details as flows built on one cold lookup of the post. It comes from a
 * story or from a chat attachment. Reactions, translation and the combined post-with-translation
 * flow each derive from that lookup, while comments follow the story's observed post list instead.
 */
package io.brasarel.app.v2.presentation.ui.previews.pdf

import io.brasarel.app.LocaleUtil
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest

class PdfDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    internal val postId: Long,
) : BaseContentViewModel() {

    // Loads the post from its story, or from the chat attachment when there is no story
    private val post =
        flow<PostTable?> {
            // storyId -1 selects the chat path; a null post from any branch is dropped downstream
            // by filterNotNull, leaving dependent flows silent.
            if (storyId == -1L) {
                if (chatId != -1L) {
                    val result = repo.getAttachment(chatId, postId)
                    emit(result?.post)
                } else {
                    emit(null)
                }
            } else {
                val result = repo.getPost(storyId, postId)
                emit(result?.post)
            }
        }

    /**
     * Re-emits on each new reactions value, paired with the post's showReactions flag.
     */
    val reactions: Flow<Pair<ReactionsTable, Boolean>> =
        combine(
            repo.observeReactions(postId).filterNotNull(),
            post.filterNotNull(),
        ) { reactions, post ->
            reactions to post.options.showReactions
        }

    /**
     * Emissions where postId is absent from the list are skipped, so nothing appears until the
     * post is present.
     */
    val comments =
        repo.observePosts(storyId)
            .mapNotNull { posts ->
                posts.find { it.post.id == postId }?.post
            }
            .map {
                it.options.showComments to it.commentsCount
            }

    /**
     * Since post is a cold flow, each collector here and in postWithTranslation runs its own
     * lookup.
     */
    val translation: Flow<TranslationEntity?> = post
        .filterNotNull()
        .transformLatest { post ->
            emitAll(repo.db.translationDao().observe(post.id, post.version, LocaleUtil.getLanguage()))
        }

    /**
     * Emits once both flows have emitted; the translation is null while none is stored.
     */
    val postWithTranslation = combine(post.filterNotNull(), translation) { post, translation ->
        post to translation
    }

}
