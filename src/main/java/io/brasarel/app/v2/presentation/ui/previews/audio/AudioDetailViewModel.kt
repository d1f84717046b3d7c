/*
 * Builds the flows an audio post detail screen collects: the post loaded once, its reactions,
 * comment settings and a stored translation. Every public flow except comments waits for a
 * non-null post.
 */
package io.brasarel.app.v2.presentation.ui.previews.audio

import io.brasarel.app.LocaleUtil
import io.brasarel.app.ui.BaseContentViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class AudioDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long
) : BaseContentViewModel() {

    // Loads the post from its story, or from a chat attachment when there is no story
    private val post = flow {
        val post =  when {
            storyId == -1L -> {
                when {
                    // With neither a story nor a chat id, null is emitted and the flow ends, so
                    // the dependent flows never emit.
                    chatId == -1L -> {
                        emit(null)
                        return@flow
                    }
                    else -> repo.getAttachment(chatId, postId)
                }
            }
            else -> repo.getPost(storyId, postId)
        }
        emit(post?.post)
    }

    val reactions = repo.observeReactions(postId).filterNotNull()
        .combine(post.filterNotNull()) { reactions, post ->
            reactions to post.options.showReactions
        }

    /**
     * Comments follow the story's live post list and emit only while that list holds a post with
     * postId.
     */
    val comments = repo.observePosts(storyId)
        .mapNotNull { it.find { it.post.id == postId }?.post }
        .map { podcastPost -> podcastPost.options.showComments to podcastPost.commentsCount }

    val translation = post.filterNotNull()
        .flatMapLatest { repo.db.translationDao().observe(it.id, it.version, LocaleUtil.getLanguage()) }

    /**
     * Since post is a cold flow, this flow and translation each rerun the load when collected.
     */
    val postWithTranslation = post.filterNotNull()
        .combine(translation) { post, translation ->
            post to translation
        }

}
