/*
 * Room row holding one user's access level in one chat, keyed jointly by userId and chatId.
 */
package io.brasarel.sdk.messaging.db.tables

import androidx.room.Entity
import io.brasarel.sdk.types.DB

@Entity(tableName = "access", primaryKeys = ["userId", "chatId"])
class TableAccess(
    val userId: Long,
    val chatId: Long,
    val access: DB.MemberAccess,
    val deleted: Boolean
) {

}
