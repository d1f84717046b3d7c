/*
 * Synchronously loads the preference entities for an Int type code.
 */
package io.brasarel.sdk.v2.domain.repos

import io.brasarel.sdk.v2.domain.entities.PreferenceEntity

interface PreferencesRepository {

    fun loadPreferences(type: Int): List<PreferenceEntity>

}
