/*
 * Maps a cached chat row to a copy with Banned permissions; null stays null.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.types.ChatAccess

internal val PubnubMessagingServiceEventHandlerOnBannedFromChat: (ChatEntity?) -> ChatEntity? =
    { it?.copy(permissions = ChatAccess.Banned) }
