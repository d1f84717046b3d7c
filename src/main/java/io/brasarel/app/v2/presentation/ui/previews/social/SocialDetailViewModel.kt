/*
 * Loads one item and exposes it, with its reaction and comment state, as flows. post looks the
 * item up once: in the story when storyId is set, otherwise as a chat attachment, otherwise it
 * emits null. reactions pairs each non-null reaction update with the post's showReactions flag.
 * comments pairs showComments with the item's comment count.
 */
package io.brasarel.app.v2.presentation.ui.previews.social

import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class SocialDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long,
) : BaseContentViewModel() {

    // Loads the item from its story, or as a chat attachment when no story is given
    val post = flow {
        val post = when {
            storyId != -1L -> repo.getPost(channelId = storyId, postId = postId)
            chatId != -1L -> repo.getAttachment(channelId = chatId, postId = postId)
            else -> null
        }
        emit(post?.post)
    }

    /**
     * post is a cold flow, so combining it here runs the lookup again for this collector.
     */
    val reactions = repo.observeReactions(postId).filterNotNull().combine(post.filterNotNull()) { reaction, post ->
        reaction to post.options.showReactions
    }

    /**
     * An update whose list lacks the item is dropped by mapNotNull rather than emitted.
     */
    val comments = repo.observePosts(storyId).mapNotNull { entity -> entity.firstOrNull { it.post.id == postId }?.post }.map { it.options.showComments to it.commentsCount }

}
