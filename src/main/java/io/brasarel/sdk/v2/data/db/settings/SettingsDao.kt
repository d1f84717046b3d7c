/*
 * Room access to a name/value settings table. The internal __query reads one value by name, and
 * __save writes a row with REPLACE on conflict. The other methods wrap these two for the auth
 * token and the user type.
 */
package io.brasarel.sdk.v2.data.db.settings

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SettingsDao {
    /**
     * Reads the value of the setting named [column]; each setting is one row keyed by name.
     */
    @Query("select value from ${SettingsTable.TABLE} where name = :column")
    suspend fun __query(column: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun __save(settings: SettingsTable)

    /**
     * Room re-runs this query when the table changes, so observers see user type changes made
     * through setUserTypeDemo or setUserTypeRegistered.
     */
    @Query("select value from ${SettingsTable.TABLE} where name = :column")
    fun isUserDemoLiveData(column: String = SettingsTable.Property.UserType.column): LiveData<String>

    suspend fun getUserToken() = __query(SettingsTable.Property.Token.column)

    suspend fun saveToken(token: String) =
        __save(SettingsTable(column = SettingsTable.Property.Token.column, value = token))

    /**
     * Compares the raw stored string with the Demo value.
     */
    suspend fun isDemoUser() =
        __query(SettingsTable.Property.UserType.column) == SettingsTable.UserType.Demo.value

    suspend fun isRegistered() =
        __query(SettingsTable.Property.UserType.column) == SettingsTable.UserType.Registered.value

    suspend fun setUserTypeDemo() =
        __save(SettingsTable(SettingsTable.Property.UserType.column, SettingsTable.UserType.Demo.value))

    suspend fun setUserTypeRegistered() =
        __save(SettingsTable(SettingsTable.Property.UserType.column, SettingsTable.UserType.Registered.value))

    /**
     * Only checks that a token row exists; what the token holds is not checked.
     */
    suspend fun isLoggedIn() = getUserToken() != null
}
