/*
 * Fetches the next 20 posts of a channel, optionally after wiping the stored feed, saves posts and
 * reactions in one transaction, then publishes success.
 */
package io.brasarel.sdk.data.repo

import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope

internal class LoadFeedBlock(
    private val clear: Boolean,
    private val repository: ContentRepository,
    private val channel: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (clear) {
            repository.db.feedDao().clear()
        }

        // Stored row count is the paging offset: after a clear it is 0, so items 0 to 19 are
        // requested.
        val skip = repository.db.feedDao().size()
        val result = repository.api.loadFeed(channel, skip, 20)
        val posts = result.data
            .mapNotNull { MapperUtil.Posts.map(it) }
        repository.db.withTransaction {
            // New posts are placed after the ones already stored
            posts.forEachIndexed { index, pair ->
                pair.first.position = index + skip
                pair.first.channel = channel
            }
            repository.db.feedDao().apply {
                savePosts(posts.map { it.first })
                saveReactions(posts.map { it.second })
            }
        }
        // The end flag checks the raw page, before mapping drops any items.
        repository.feedState.value =
            ContentRepository.LoadState.Success(false, result.data.isEmpty())
    }
}
