/*
 * Sealed set of titled preference entries, one holding a link and one holding an email address
 * with subject and body.
 */
package io.brasarel.sdk.v2.domain.entities

sealed class PreferenceEntity(val title: String) {
    class LinkPreference(title: String, val link: String) : PreferenceEntity(title)
    class EmailPreference(title: String, val email: String, val subject: String, val body: String) : PreferenceEntity(title)
}
