package io.brasarel.sdk.messaging

import io.brasarel.sdk.data.db.tables.ChatEntity

internal class ReceivePushesEntityCopy(
    private val enabled: Boolean
): (ChatEntity?) -> ChatEntity? {
    /**
     * A null entity stays null; otherwise only receivePush changes.
     */
    override fun invoke(entity: ChatEntity?) = entity?.copy(receivePush = enabled)
}
