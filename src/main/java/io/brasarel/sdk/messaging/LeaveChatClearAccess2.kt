/*
 * Same mapping as LeaveChatClearAccess1: copies the entity with ChatAccess.None permissions and
 * passes null through unchanged.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.types.ChatAccess

internal object LeaveChatClearAccess2 : Function1<ChatEntity?, ChatEntity?> {
    override fun invoke(it: ChatEntity?): ChatEntity? = it?.copy(permissions = ChatAccess.None)
}
