package io.brasarel.sdk.data.db.tables

/**
 * Self and other are nullable, so either side may be absent.
 */
data class ReceiptsEntity(
    val chatId: Long,
    val self: Long?,
    val other: Long?
)
