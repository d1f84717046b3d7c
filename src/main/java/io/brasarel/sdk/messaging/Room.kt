/*
 * Derives channel names from a chat id: 42 gives chat.42, chat.42.changes and read-receipts.42,
 * and all leaves out the receipts channel.
 */
package io.brasarel.sdk.messaging

internal data class Room constructor(
    val id: TChatId
) {
    val descriptors = Descriptors(id)

    internal class Descriptors(
        id: TChatId
    ) {
        val messages = "chat.$id"
        val changes = "$messages.changes"
        val receipts = "read-receipts.$id"
        val all = listOf(
            messages,
            changes
        )
    }
}
