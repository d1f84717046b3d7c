/*
 * Passes through the repository's PagingSource of direct-chat previews, keyed by Int, and asks the
 * repository again on each invoke.
 */
package io.brasarel.sdk.domain.usecases.chat

import androidx.paging.PagingSource
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.data.repo.ChatRepository

internal class GetDirectChats(
    private val repo: ChatRepository
) {

    operator fun invoke(): PagingSource<Int, ChatPreview> = repo.observeDirectChats()
}
