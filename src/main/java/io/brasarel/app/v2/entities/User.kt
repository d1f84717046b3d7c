/*
 * Holds a user profile: identity and contact fields, optional text fields, grouped social links
 * and location, and an access role whose raw string maps to a display string resource.
 */
package io.brasarel.app.v2.entities

import io.brasarel.app.R

/**
 * Only id and isMe are mutable; omitted bio, phone, department and position default to an empty
 * string.
 */
data class User(var id: Long, val name: String, val email: String, val avatar: String?, val bio: String? = "",
                val phone: String? = "", val department: String? = "", val position: String? = "",
                var isMe: Boolean = false, val links: Links = Links(), val location: Location = Location(),
                val role: Role? = null, val personality: String? = null) {

    enum class Role(val rawName: String, val resId: Int) {
        Staff("staff-access", R.string.label_role_staff),
        Admin("admin", R.string.label_role_admin),
        Editor("editor", R.string.label_role_editor),
        EditorLimited("editor-limited", R.string.label_role_editor_limited),
        Reader("reader", R.string.label_role_reader);

        companion object {
            /**
             * Matches rawName ignoring case, so "EDITOR-LIMITED" yields EditorLimited; a null or
             * unknown string yields null rather than throwing.
             */
            fun valueFrom(s: String?): Role? = Role.values().firstOrNull { t -> t.rawName.equals(s, true) }
        }
    }

    data class Links(val facebook: String? = null, val instagram: String? = null, val youtube: String? = null,
                     val tiktok: String? = null, val twitter: String? = null, val snapchat: String? = null)

    data class Location(val text: String? = null, val country: String? = null, val state: String? = null, val city: String? = null)
}
