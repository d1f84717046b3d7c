/*
 * Holds one UserPreferences built from the given context; userPref hands it out and clean wipes
 * its stored keys.
 */
package io.brasarel.sdk.db

import android.app.Application
import android.content.Context

class Database(context: Context) {

    companion object {
        fun create(app: Application): Database = Database(app)
    }

    private var userPref: UserPreferences = UserPreferences(context)

    fun clean() {
        userPref.clean()
    }

    fun userPref(): UserPreferences = userPref
}
