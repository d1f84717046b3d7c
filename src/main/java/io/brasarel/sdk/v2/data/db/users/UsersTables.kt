package io.brasarel.sdk.v2.data.db.users

/**
 * Table name of the users cache, for SQL written outside UsersDao.
 */
object UsersTables {
    /**
     * This is const so SQL in annotations can be built on it.
     */
    const val USERS_TABLE_NAME = "users"
}
