/*
 * Exposes the settings rows and the demo-user state to the screen. Both deactivation and logout
 * end in Brasarel.onSessionExpired.
 */
package io.brasarel.app.v2.presentation.ui.settings

import androidx.lifecycle.LiveData

import io.brasarel.app.common.AppViewModel
import io.brasarel.profile.domain.use_case.DeactivateUserAccount
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData

import org.koin.core.component.inject

class SettingsViewModel : AppViewModel() {
    private val getPreferences by inject<GetPreferences>()
    private val isUserDemoLiveData by inject<IsUserDemoLiveData>()
    private val deactivateUserAccount by inject<DeactivateUserAccount>()
    /**
     * Built once when the view model is created, so later registration changes don't update it.
     */
    val prefs: List<Preference> = getPreferences()
    val isUserDemo: LiveData<Boolean> = isUserDemoLiveData()
    /**
     * Ends the session only when the deactivation use case returns true.
     */
    suspend fun deactivateAccount() {
        if (deactivateUserAccount()) Brasarel.onSessionExpired()
    }

    fun logout() {
        // Brasarel.logout (run by onSessionExpired) tells the server first, then wipes local data.
        Brasarel.onSessionExpired()
    }
}
