/*
 * Read-only member contract implemented by each member class; avatar may be null.
 */
package io.brasarel.sdk.model.members

interface IMember {
    val id: Long
    val email: String
    val name: String
    val initials: String
    val avatar: String?
}
