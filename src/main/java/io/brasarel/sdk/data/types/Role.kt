/*
 * User roles with their Gson wire names, for example EditorLimited as editor-limited and Staff as
 * staff-access. The Role.raw extension returns the same strings.
 */
package io.brasarel.sdk.data.types

import com.google.gson.annotations.SerializedName

enum class Role {
    @SerializedName("owner")
    Owner,

    @SerializedName("admin")
    Admin,

    @SerializedName("editor")
    Editor,

    @SerializedName("editor-limited")
    EditorLimited,

    @SerializedName("reader")
    Reader,

    @SerializedName("staff-access")
    Staff,

}
