/*
 * Paging RemoteMediator that fills the local store with a chat's history, newest first. REFRESH
 * starts from the current time, and APPEND continues from the oldest loaded item. loadHistory then
 * writes older messages, and its count decides when pagination ends.
 */
package io.brasarel.sdk.messaging

import android.util.Log

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.views.FullMessageView
import io.brasarel.sdk.messaging.actions.loadHistory

@OptIn(ExperimentalPagingApi::class)
class MessagesMediator(private val chatId : Long) :
    RemoteMediator<Int, FullMessageView>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FullMessageView>
    ): MediatorResult {
        Log.d("MessagesMediator", "load() called with: loadType = $loadType")
        val timetoken = when (loadType) {
            // History is loaded from newest to oldest, so there is nothing to fetch before the
            // first page.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // PubNub timetokens count 100-nanosecond units, so milliseconds times 10,000 gives the
            // current time as a timetoken; for example, 1,000 ms becomes 10,000,000.
            LoadType.REFRESH -> System.currentTimeMillis() * 10_000
            LoadType.APPEND -> {
                // The last item's id is used as the timetoken for the next request. If nothing has
                // loaded yet, it reports success without ending pagination.
                val lastMessage = state.lastItemOrNull() ?: return MediatorResult.Success( endOfPaginationReached = false)
                lastMessage.id
            }
        }
        val messageReceived = Brasarel.messaging.loadHistory(chatId, timetoken)
        Log.d("MessagesMediator", "load messages before :$timetoken, count=$messageReceived")

        // The end of pagination is reported when no messages come back (-1: the channel was absent).
        return MediatorResult.Success(endOfPaginationReached = messageReceived <= 0)
    }
}
