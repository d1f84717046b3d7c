/*
 * Declares the id, name and nullable avatar that a user type exposes.
 */
package io.brasarel.sdk.domain.entity

interface IUser {
    val id: Long
    val name: String
    val avatar: String?
}
