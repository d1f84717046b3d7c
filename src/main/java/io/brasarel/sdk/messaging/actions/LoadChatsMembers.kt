/*
 * Loads the members of each listed chat in turn, saves all pairs in one saveMembers call, and logs
 * the total member count and elapsed time. An empty chat list saves an empty list.
 */
package io.brasarel.sdk.messaging.actions

import android.util.Log
import io.brasarel.sdk.domain.repo.MembersRepository

@Deprecated("")
internal class LoadChatsMembers(
    private val repo: MembersRepository
) {
    suspend operator fun invoke(
        tenantId: Long,
        chatsIds: List<Long>
    ) {
        // The elapsed time in the log covers both the loading and the saving.
        val now = System.currentTimeMillis()
        val all = chatsIds.map { chatId ->
            chatId to repo.loadMembers(tenantId, chatId)
        }

        repo.saveMembers(all)

        Log.d(
            "LoadChatsMembers", "loaded ${all.map { it.second }.flatten()
                .size} in ${System.currentTimeMillis() - now} ms"
        )
    }
}
