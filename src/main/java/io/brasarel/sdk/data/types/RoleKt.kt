/*
 * Maps each Role to its wire string, matching its Gson name; the when has no else, so a new Role
 * needs a case here.
 */
@file:JvmName("RoleKt")

package io.brasarel.sdk.data.types

val Role.raw: String
    get() = when (this) {
        Role.Owner -> "owner"
        Role.Admin -> "admin"
        Role.Editor -> "editor"
        Role.EditorLimited -> "editor-limited"
        Role.Reader -> "reader"
        Role.Staff -> "staff-access"
    }
