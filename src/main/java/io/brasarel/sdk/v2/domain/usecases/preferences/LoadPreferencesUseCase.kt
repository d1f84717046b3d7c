/*
 * Passes the forum id straight to the preferences repository and returns its preference list, with
 * no filtering or caching of its own.
 */
package io.brasarel.sdk.v2.domain.usecases.preferences

import io.brasarel.sdk.domain.usecases.UseCase
import io.brasarel.sdk.v2.domain.entities.PreferenceEntity
import io.brasarel.sdk.v2.domain.repos.PreferencesRepository

class LoadPreferencesUseCase(private val repository: PreferencesRepository) : UseCase<Int, List<PreferenceEntity>>() {
    override fun invoke(forumId: Int): List<PreferenceEntity> {
        return repository.loadPreferences(forumId)
    }
}
