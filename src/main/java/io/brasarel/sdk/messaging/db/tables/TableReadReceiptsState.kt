/*
 * Holds only a chatId and has no Room annotations.
 */
package io.brasarel.sdk.messaging.db.tables

class TableReadReceiptsState(
    val chatId: Long,
)
