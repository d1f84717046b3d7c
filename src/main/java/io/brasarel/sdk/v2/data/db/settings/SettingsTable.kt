package io.brasarel.sdk.v2.data.db.settings

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One name/value row per setting; the name is the key, so saving a setting again replaces it.
 */
@Entity(tableName = SettingsTable.TABLE)
data class SettingsTable(
    @PrimaryKey
    @ColumnInfo(name = "name")
    val column: String,
    @ColumnInfo(name = "value")
    val value: String
) {
    /** Setting names stored in the name column. */
    enum class Property(val column: String) {
        /**
         * These are the values stored in the name column. The user_type row holds a UserType value
         * string.
         */
        Token("token"),
        UserType("user_type")
    }

    /** Values stored for the user_type setting. */
    enum class UserType(val value: String) {
        Demo("demo"),
        Registered("registered")
    }

    companion object {
        const val TABLE = "settings"
    }
}
