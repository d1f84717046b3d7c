/*
 * Lists the six roles a Channel can hold in its role field.
 */
package io.brasarel.sdk.domain.entity

enum class Role {
    Admin,
    Editor,
    EditorLimited,
    StaffAccess,
    Reader,
    Unknown,
}
