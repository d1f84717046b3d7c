package io.brasarel.sdk.data.repo

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.channels.ChannelTable

// Marks the user as able to edit when any of the given channels allows editing.
internal class ChannelEditState(private val channels: List<ChannelTable>) : ((Brasarel.UserState) -> Brasarel.UserState) {

    /**
     * Editing stays allowed while at least one channel permits it; an empty list yields false.
     */
    override fun invoke(state: Brasarel.UserState): Brasarel.UserState {
        return state.copy(isEditor = channels.any { it.canEdit() })
    }
}
