/*
 * Exposes the members of one chat as a flow, narrowed by a search query that the UI writes into
 * query.
 */
package io.brasarel.app.ui.chat_members

import androidx.lifecycle.ViewModel
import io.brasarel.sdk.domain.usecases.chat.GetChatMemberFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatMembersViewModel(
    private val chatId: Long
) : ViewModel(), KoinComponent {

    val query = MutableStateFlow("")
    private val getChatMemberFlow : GetChatMemberFlow by inject()

    /**
     * Each new member list or query value emits a fresh filtered list. Only members with access
     * who are not deleted are kept, and names match case-insensitively, so an empty query keeps
     * every such member.
     */
    val members = getChatMemberFlow(chatId).let { getMembers ->
        combine(getMembers, query) { m, q ->
            m.filter { it.name.contains(q, true) && it.hasAccess && !it.deleted }
        }
    }

}
