/*
 * Maps a chat entity to a copy whose permissions are ChatAccess.None, keeping other fields; null
 * stays null.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.types.ChatAccess

internal object LeaveChatClearAccess1: Function1<ChatEntity?, ChatEntity?> {
    override fun invoke(it: ChatEntity?): ChatEntity? = it?.copy(permissions = ChatAccess.None)
}
