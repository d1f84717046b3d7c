/*
 * Refreshes a channel's content on the IO dispatcher. It loads channels and sets the user's editor
 * flag, then picks the channel. Next it requests that channel's stories, feed and notifications,
 * and the pinned story when needed. Finally it prints the elapsed milliseconds.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("")
class ContentSync(
    private val repo: ContentRepository
) {

    suspend operator fun invoke(channelId: Long) = withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()

        val channels = repo.getChannels(true, true, true)
        // isEditor becomes true if any channel can be edited, and false for an empty list.
        Brasarel.updateUserState { it.copy(isEditor = channels.any { it.canEdit() }) }
        // Uses the requested channel if it is present. Otherwise it takes the first channel and
        // makes it active: for id 7 with channels [3, 5], it picks 3 and calls
        // setActiveChannel(3). An empty list throws.
        val channel = channels.find { it.id == channelId }
            ?: channels.firstOrNull()?.also { Brasarel.setActiveChannel(it.id) }
            ?: throw IllegalStateException("channel not found")

        val stories =
            repo.getStoriesWithItems(channel.id, true)
        repo.getFeed(channel.id, 0)
        repo.getTopNotifications(channel.id, true)

        // Load the pinned story separately when it is not among the loaded stories
        val pinnedId = channel.pinned
        if (pinnedId != null && stories.none { it.first.id == pinnedId }) {
            repo.fetchStoryItems(pinnedId)
        }
        println("ExecutionTime ContentSyncUseCase ${System.currentTimeMillis() - startTime} ms")
    }
}
