/*
 * A closed set of settings row kinds. The objects carry no data, while Link and Email hold text
 * read from the raw resource.
 */
package io.brasarel.app.v2.presentation.ui.settings

sealed class Preference {
    object Notification : Preference()
    data class Link(val title: String, val link: String) : Preference()
    data class Email(
        val title: String,
        val email: String,
        val subject: String,
        val body: String
    ) : Preference()

    object InviteFrends : Preference()
    object BuildInfo : Preference()
    object DeactivateAccount : Preference()
}
