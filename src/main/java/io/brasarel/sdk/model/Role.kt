/*
 * Lists the member roles that Gson reads from JSON, including hyphenated keys such as
 * "editor-limited" and "staff-access".
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

enum class Role {

    @SerializedName("admin")
    Admin,

    @SerializedName("editor")
    Editor,

    @SerializedName("editor-limited")
    EditorLimited,

    @SerializedName("staff-access")
    StaffAccess,

    @SerializedName("reader")
    Reader
}
