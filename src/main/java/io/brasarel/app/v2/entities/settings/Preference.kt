/*
 * Closed set of preference entries: two data-free singletons, plus email and link variants
 * carrying the text each row needs.
 */
package io.brasarel.app.v2.entities.settings

sealed class Preference {
  object NotificationPreference : Preference()
  data class EmailPreference(
    val title: String,
    val email: String,
    val subject: String,
    val body: String
  ) : Preference()
  data class LinkPreference(
    val title: String,
    val link: String
  ) : Preference()
  object AppInfoPreference : Preference()
}
