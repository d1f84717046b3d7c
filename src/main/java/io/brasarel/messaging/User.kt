/*
 * Holds a user's numeric id, name and optional avatar, and exposes the id as a string uuid.
 */
package io.brasarel.messaging

data class User(val id: Long, val name: String, val avatar: String?) {

    val uuid: String
        get() = id.toString()

}
