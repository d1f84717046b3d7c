/*
 * A ViewModel that forwards to three Koin-injected use cases for the deeplink flow: checking
 * registration, saving the active channel by id, and signing in with a magic link token. Every
 * method suspends, so callers need a coroutine scope.
 */
package io.brasarel.app.navigation

import androidx.lifecycle.ViewModel
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.usecases.auth.SignIn
import io.brasarel.sdk.v2.domain.usecases.channels.SaveActiveChannel
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeeplinkHandlerViewModel: ViewModel(), KoinComponent {

    private val isUserRegistered: IsUserRegistered by inject()
    private val singIn: SignIn by inject()
    private val saveActiveChannel: SaveActiveChannel by inject()

    suspend fun isLoggedIn(): Boolean{
        return isUserRegistered()
    }

    suspend fun setChannel(channelId: Long){
        saveActiveChannel(channelId)
    }

    /**
     * Returns the signed-in user together with their channel list, exactly as the SignIn use case
     * produces them.
     */
    suspend fun singInWithMagicLink(magicLinkToken: String): Pair<UserEntity, List<Channel>> {
        return singIn(SignIn.Method.MagicLink(magicLinkToken))
    }
}
