/*
 * Builds forward targets: for each channel, a ForwardGroup holding its chats whose permissions are
 * Admin or Member. invoke reads the current channel list once, maps each channel through
 * loadForwardGroup with pmap, emits a single result and logs the elapsed time.
 */
package io.brasarel.sdk.v2.domain.usecases

import android.util.Log
import io.kit.base.pmap
import io.brasarel.sdk.chat.domain.repo.ChatRepository
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.v2.domain.entities.forward.ForwardGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetForwardTargets(
    private val channelsRepo: ContentRepository,
    private val chatsRepo: ChatRepository,
) {


    private suspend fun loadForwardGroup(ch: Channel): ForwardGroup {
        // `.first` is a property access on the returned value, not the Flow operator; chats with
        // other permission levels are dropped.
        val chats = chatsRepo.loadChatsFromRemote(ch.id).first.filter {
            it.permissions == Chat.Access.Admin || it.permissions == Chat.Access.Member
        }

        return ForwardGroup(ch.id, ch.title, chats)
    }

    operator fun invoke(): Flow<Pair<List<ForwardGroup>, Boolean>> {
        return flow {
            val start = System.currentTimeMillis()
            // Only one snapshot is taken, so later channel changes do not re-run this flow.
            val channels = channelsRepo.observeChannels().first()
            // check for chats
            val groups = channels.pmap { loadForwardGroup(it) }
            emit(groups to false)
            Log.d("GetForwardTargets", "Preload all ${System.currentTimeMillis() - start} ms")
        }
    }

}
