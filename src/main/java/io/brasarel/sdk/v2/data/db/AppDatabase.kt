/*
 * Room database that backs the user, users, comments and settings caches by passing each interface
 * call to one of four DAOs, with Transformations.map wrapping DAO LiveData where a widened or
 * Boolean type is needed. The companion create opens the database file with the migration chain
 * from migrations(context). Its creation callback copies a logged-in user from the older storage
 * into the user, users and settings tables. saveCurrentUser writes the current user into the users
 * table too, so lookups by id also find it.
 */
package io.brasarel.sdk.v2.data.db

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import io.brasarel.sdk.v2.data.db.cache.CommentsCache
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.data.db.cache.UsersCache
import io.brasarel.sdk.v2.data.db.comments.CommentsDao
import io.brasarel.sdk.v2.data.db.comments.CommentTable
import io.brasarel.sdk.v2.data.db.comments.CommentView
import io.brasarel.sdk.v2.data.db.comments.CommentsDraftTable
import io.brasarel.sdk.v2.data.db.settings.SettingsDao
import io.brasarel.sdk.v2.data.db.settings.SettingsTable
import io.brasarel.sdk.v2.data.db.user.UserDao
import io.brasarel.sdk.v2.data.db.user.UserTable
import io.brasarel.sdk.v2.data.db.users.UsersDao
import io.brasarel.sdk.v2.data.db.users.UsersTable
import io.brasarel.sdk.v2.data.entities.user.IUserData

/**
 * Raising version needs a migration in migrations(context) that ends at the new number; otherwise
 * Room refuses to open a file made by an older version.
 */
@Database(
        entities = [
        UserTable::class,
        UsersTable::class,
        CommentTable::class,
        CommentsDraftTable::class,
        SettingsTable::class
        ],
        views = [
        CommentView::class
        ],
        version = 7,
        exportSchema = true
)
/**
 * Lets any entity of this database keep Date fields, which are stored as Long columns.
 */
@TypeConverters(
        GenericTypeConverter::class
)
@Deprecated("")
abstract class AppDatabase : RoomDatabase(), UserCache, UsersCache, CommentsCache, SettingsDB {

    /**
     * Room generates these DAO implementations, and every cache method below goes through one of
     * them.
     */
    abstract fun userDao(): UserDao
    abstract fun usersDao(): UsersDao
    abstract fun commentsDao(): CommentsDao
    abstract fun settingsDao(): SettingsDao

    override suspend fun getUser(id: Long): IUserData? = usersDao().getUser(id)
    override suspend fun getUsers(ids: List<Long>): List<IUserData> = usersDao().getUsers(ids)
    override suspend fun getUsers(): List<IUserData> = usersDao().getUsers()

    /**
     * The identity lambda only retypes the DAO's LiveData as LiveData<IUserData?>, and it emits
     * whenever the underlying query emits.
     */
    override fun getUserLD(id: Long): LiveData<IUserData?> = Transformations.map(usersDao().getUserLiveData(id)) { it }
    /**
     * A missing draft row gives null rather than an empty string.
     */
    override suspend fun getCommentDraft(commentId: Long): String? = commentsDao().getDraft(commentId)?.text
    override suspend fun saveCommentDraft(commentId: Long, text: String) {
        commentsDao().saveDraft(CommentsDraftTable(commentId, text))
    }

    /**
     * Clears only through usersDao, so the user table holding the current user is not touched
     * here.
     */
    override suspend fun clearAllUsers() = usersDao().deleteAll()


    override suspend fun saveUsers(data: List<IUserData>) {
        // Each IUserData is turned into a UsersTable row before the batch save.
        usersDao().saveUsers(data.map { UsersTable(it) })
    }


    /**
     * Observes the user table, which is separate from the users lookup cache read by getUserLD.
     */
    override fun getCurrentUserLiveData(): LiveData<IUserData?> = Transformations.map(userDao().getUserLD()) { it }
    override suspend fun getCurrentUser(): IUserData? = userDao().getUser()

    /**
     * The user is written to both tables: user serves getCurrentUser, while users serves
     * getUser(id) and getUsers, so the current user is found either way.
     */
    override suspend fun saveCurrentUser(data: IUserData) {
        userDao().saveUser(UserTable(data))
        usersDao().saveUsers(listOf(UsersTable(data)))
    }


    override suspend fun getUserToken(): String? {
        return settingsDao().getUserToken()
    }

    override suspend fun saveToken(token: String) {
        settingsDao().saveToken(token)
    }

    override suspend fun isUserDemo(): Boolean {
        return settingsDao().isDemoUser()
    }

    override suspend fun isUserDemoLiveData(): LiveData<Boolean> {
        // The Boolean is true only when the stored user type equals the Demo value, so a missing
        // or different value maps to false.
        return Transformations.map(settingsDao().isUserDemoLiveData()) { it == SettingsTable.UserType.Demo.value }
    }

    override suspend fun isUserRegistered(): Boolean {
        return settingsDao().isRegistered()
    }

    override suspend fun isUserLoggedIn(): Boolean {
        return settingsDao().isLoggedIn()
    }

    override suspend fun isUserRegisteredLiveData(): LiveData<Boolean> {
        // Observes the same user-type source as isUserDemoLiveData but is true only when the value
        // equals Registered.
        return Transformations.map(settingsDao().isUserDemoLiveData()) { it == SettingsTable.UserType.Registered.value }
    }

    override suspend fun setUserTypeDemo() = settingsDao().setUserTypeDemo()
    override suspend fun setUserTypeRegistered() = settingsDao().setUserTypeRegistered()

    companion object {
        // Opens app_database.db, or creates it if absent; the spread operator passes each
        // Migration from migrations(context) as a separate vararg.
        fun create(context: Context): AppDatabase {
            return Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "app_database.db"

            ).addMigrations(* migrations(context)
            ).addCallback(object : Callback() {
                // Room calls onCreate only when it creates the file fresh, not after a migration,
                // so only a fresh database is seeded from Migrations_4_5.OldUserStorage.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    try {
                        //  get old Storage data
                        val oldStorage = Migrations_4_5.OldUserStorage(context)

                        oldStorage.also {
                            // Nothing is copied unless the old storage exists and reports a
                            // logged-in user; a null storage also returns here.
                            if (it?.isLoggedIn != true) return@also
                            // The same eight values go into both user and users, with the old
                            // website field stored in the bio column.
                            val oldUser = it
                            // save old user data to new user table

                            db.execSQL("INSERT OR REPLACE INTO `user` (id,name,email,avatar,bio,phone,department,position) VALUES(?,?,?,?,?,?,?,?)", arrayOf(
                                    oldUser.userId,
                                    oldUser.userName,
                                    oldUser.userEmail,
                                    oldUser.userAvatar,
                                    oldUser.userWebsite,
                                    oldUser.userPhone,
                                    oldUser.userDepartment,
                                    oldUser.userPosition
                            ))

                            // in users
                            db.execSQL("INSERT OR REPLACE INTO `users` (id,name,email,avatar,bio,phone,department,position) VALUES(?,?,?,?,?,?,?,?)", arrayOf(
                                    oldUser.userId,
                                    oldUser.userName,
                                    oldUser.userEmail,
                                    oldUser.userAvatar,
                                    oldUser.userWebsite,
                                    oldUser.userPhone,
                                    oldUser.userDepartment,
                                    oldUser.userPosition
                            ))

                            // A token setting is written only when the old storage holds one, and
                            // INSERT OR REPLACE overwrites any conflicting row.
                            oldUser.token?.also { token ->
                                db.execSQL("INSERT OR REPLACE INTO settings (name,value) VALUES ('token',?)", arrayOf<Any?>(token))
                            }

                            // Every copied user gets a user_type row, so the settings-based demo
                            // and registered checks have a value to read after the first launch.
                            if (oldUser.isDemo) {
                                db.execSQL("INSERT OR REPLACE INTO settings(name,value) VALUES ('user_type','demo')")
                            } else {
                                db.execSQL("INSERT OR REPLACE INTO settings(name,value) VALUES ('user_type','registered')")
                            }
                        }
                    } catch (ex: Exception) {

                    }
                }

            }).build()
        }
    }
}
