/*
 * Exposes one article post and its reaction and comment state as cold flows built on repo. post
 * picks its source from storyId and chatId. reactions pairs live reactions with the post's
 * showReactions option. comments follows the story's post list.
 */
package io.brasarel.app.v2.presentation.ui.previews.article

import android.util.Log
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class ArticleDetailViewModel(private val storyId: Long, private val chatId: Long, internal val postId: Long) :
    BaseContentViewModel() {

    // Loads the post from its story, or from a chat attachment when no story is given
    val post = flow {
        // -1 means no story. If chatId is also -1, post emits null, so reactions never emits.
        if (storyId == -1L) {
            if (chatId != -1L)
                emit(repo.getAttachment(chatId, postId)?.post)
            else
                emit(null)
        } else
            emit(repo.getPost(storyId, postId)?.post)
    }

    val reactions = combine(
        repo.observeReactions(postId).filterNotNull(),
        post.filterNotNull()
    ) { reactions, story ->
        Log.d("ArticleDetailViewModel", "reactions: $reactions")
        reactions to story.options.showReactions
    }

    /**
     * Lists that lack postId are dropped by mapNotNull.
     */
    val comments = repo.observePosts(storyId)
        .mapNotNull { posts -> posts.find { it.post.id == postId }?.post }
        .map { it.options.showComments to it.commentsCount }
}
