/*
 * Wraps the Brasarel SDK publish service for the sharing dialogs. getUploadDestanationsList
 * fetches upload destinations, passing refresh through, and reshapes them into two group lists:
 * stories grouped by channel, and writable chats grouped by channel. parseUrl runs the service
 * call on the IO dispatcher, so callers on the main thread do not block.
 */
package io.brasarel.app.ui.sharing

import io.brasarel.app.ui.BaseViewModel
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.model.sharing.DesctinationGroup
import io.brasarel.sdk.model.sharing.Destination
import io.brasarel.sdk.services.PublishManager
import io.brasarel.sdk.sharing.drafts.Draft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftViewModel : BaseViewModel() {

    private val mPublishedService = Brasarel.getPublishService()

    /**
     * Returns a pair of story groups and chat groups. Only story groups are narrowed by channelId.
     * For channels 1 and 2 with channelId 2, stories holds one group and chats holds two.
     */
    suspend fun getUploadDestanationsList(
        refresh: Boolean,
        channelId: Long?
    ): Pair<List<DesctinationGroup>, List<DesctinationGroup>> {

        val list = mPublishedService.getUploadDestinations(refresh)
        val stories = list.channels.mapNotNull {
            if (channelId != null && it.channelId != channelId)
                // Returning null makes mapNotNull drop channels that do not match channelId.
                return@mapNotNull null
            DesctinationGroup(
                id = it.channelId,
                type = DesctinationGroup.Type.Channel,
                title = it.name,
                destinations = it.stories.map { story ->
                    Destination(
                        id = story.storyId,
                        type = Destination.Type.Story,
                        title = story.title,
                        published = story.published
                    )
                }
            )
        }

        // Only chats the user may write to
        val chats = list.channels.map { channel ->
            DesctinationGroup(
                id = channel.channelId,
                type = DesctinationGroup.Type.Channel,
                title = channel.name,
                destinations = (list.chats[channel.channelId] ?: emptyList())
                    .filter { it.access?.write == true }
                    .map { chat ->
                        Destination(
                            id = chat.chatId,
                            type = Destination.Type.Chat,
                            title = chat.name,
                            published = true
                        )
                    }
            )
        }


        return stories to chats
    }

    suspend fun parseUrl(url: String): Draft = withContext(Dispatchers.IO) {
        mPublishedService.parseUrl(url)
    }
}
