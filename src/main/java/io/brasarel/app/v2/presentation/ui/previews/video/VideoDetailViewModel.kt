package io.brasarel.app.v2.presentation.ui.previews.video

import io.brasarel.app.LocaleUtil
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.data.db.tables.PostTable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * -1L marks an absent id.
 */
class VideoDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long
) : BaseContentViewModel() {

    // Story posts are looked up by story id; without one, the post is a chat attachment.
    private val post = flow<PostTable?> {
        // With both ids -1L this emits one null, which filterNotNull drops downstream, so
        // reactions and translation never emit.
        if (storyId == -1L) {
            emit(if (chatId != -1L) repo.getAttachment(chatId, postId)?.post else null)
        } else {
            emit(repo.getPost(storyId, postId)?.post)
        }
    }

    /**
     * post is a cold flow, so every collector reruns the repository lookup.
     */
    val reactions = combine(repo.observeReactions(postId).filterNotNull(), post.filterNotNull()) { reactionsTable, postTable ->
        reactionsTable to postTable.options.showReactions
    }

    /**
     * Updates without a post matching postId are skipped, not emitted.
     */
    val comments = repo.observePosts(storyId)
        .mapNotNull { posts -> posts.firstOrNull { it.post.id == postId }?.post }
        .map { it.options.showComments to it.commentsCount }

    val translation =
        post.filterNotNull().flatMapLatest {
            // The language is read once per post, so later locale changes aren't reflected here.
            repo.db.translationDao().observe(it.id, it.version, LocaleUtil.getLanguage())
        }

    /**
     * Emits only after both post and translation have emitted.
     */
    val postWithTranslation = combine(post.filterNotNull(), translation) { postTable, translationEntity ->
        postTable to translationEntity
    }

}
