/*
 * Holds the profile screen's state in a StateFlow that starts at Loading. The init block replaces
 * that value with a fixed Loaded profile. Because StateFlow replays only its latest value,
 * collectors see Loaded first.
 */
package io.brasarel.profile.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileViewModel : ViewModel() {

    /**
     * Sealed so the fragment's when over State stays exhaustive: Loading, Loaded with profile
     * fields, or Failure.
     */
    sealed class State {
        object Loading: State()
        class Loaded(
            val userId: Long,
            val userName: String,
            val email: String,
            val phone: String?,
            val department: String?,
            val position: String?,
            val location: String?,
            val userBio: String?,
            val facebook: String?,
            val instagram: String?,
            val twitter: String?,
            val snapchat: String?,
            val tiktok: String?,
            val youtube: String?
        ) : State()
        object Failure: State()
    }

    /**
     * Kept private so only this ViewModel writes state, while asStateFlow exposes a read-only
     * view.
     */
    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state.asStateFlow()

    init {
        _state.apply {
            // Runs in the constructor, before anyone can collect, so the initial Loading value is
            // never observed.
            value = State.Loaded(
                userId = 1L,
                userName = "User name",
                email = "user@email.com",
                phone = "+380-00-00-000",
                department = "Mobile",
                position = "Solution Architect",
                location = "Berlin ",
                userBio = "like to make something",
                facebook = "111",
                instagram = "222",
                twitter = "333",
                snapchat = "444",
                tiktok = "555",
                youtube = "666"
            )
        }
    }
}
