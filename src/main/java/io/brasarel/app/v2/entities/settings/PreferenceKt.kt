/*
 * Converts SDK preference entities into the app's Preference variants by copying title, link,
 * email, subject and body field by field.
 */
@file:JvmName("PreferenceKt")

package io.brasarel.app.v2.entities.settings

import io.brasarel.sdk.v2.domain.entities.PreferenceEntity

/**
 * Smart casts pick the subtype-specific overload below for each branch.
 */
fun PreferenceEntity.toPreference(): Preference = when (this) {
  is PreferenceEntity.LinkPreference -> toPreference()
  is PreferenceEntity.EmailPreference -> toPreference()
}

fun PreferenceEntity.LinkPreference.toPreference() = Preference.LinkPreference(title = title, link = link)
fun PreferenceEntity.EmailPreference.toPreference() = Preference.EmailPreference(title, email, subject, body)
