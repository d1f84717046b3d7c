/*
 * Backs the sign-up screen's authentication. Each sign-in entry point wraps its credentials in a
 * SignIn.Method variant, runs the injected SignIn use case inside invokeIO, maps the returned user
 * with toUser and passes the channel list through unchanged. Sign-up, the logged-in check, channel
 * saving and data refresh each go to their own injected collaborator.
 */
package io.brasarel.app.v2.signup

import io.brasarel.app.common.AppViewModel
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.auth.SignIn
import io.brasarel.sdk.v2.domain.usecases.auth.SignUp
import io.brasarel.sdk.v2.domain.usecases.channels.SaveActiveChannel
import org.koin.core.component.inject

/**
 * Dependencies come from Koin's inject delegate, so each is looked up lazily on first use, not at
 * construction.
 */
class SignUpViewModel : AppViewModel() {
    private val signIn: SignIn by inject()
    private val signUp: SignUp by inject()
    private val _saveActiveChannel: SaveActiveChannel by inject()
    private val _repo: ContentRepository by inject()

    suspend fun isSignedIn(): Boolean = invokeIO {
        Brasarel.isLoggedIn()
    }

    /**
     * Not suspending: it returns whatever the SaveActiveChannel use case returns for this id.
     */
    fun saveActiveChannel(channelId: Long) = _saveActiveChannel(channelId)

    /**
     * Same flow as signInWithEmail, but the Demo method is passed.
     */
    suspend fun signInDemoAcount(
            email: String,
            password: String
    ): Pair<User, List<Channel>> = invokeIO {
        signIn(
                SignIn.Method.Demo(
                        email = email,
                        pass = password
                )
        ).let { (user, channels) ->
            user.toUser() to channels
        }
    }

    suspend fun signInWithEmail(
            email: String,
            password: String
    ): Pair<User, List<Channel>> = invokeIO {
        signIn(
                SignIn.Method.Email(
                        email = email,
                        pass = password
                )
        ).let { (user, channels) ->
            user.toUser() to channels
        }
    }

    suspend fun signInWithFacebook(accessToken: String): Pair<User, List<Channel>> = invokeIO {
        signIn(
                SignIn.Method.Facebook(token = accessToken)
        ).let { (user, channels) ->
            user.toUser() to channels
        }
    }

    suspend fun signInWithGoogle(accessToken: String): Pair<User, List<Channel>> = invokeIO {
        signIn(
                SignIn.Method.Google(token = accessToken)
        ).let { (user, channels) ->
            user.toUser() to channels
        }
    }

    /**
     * The SignUp result is discarded, so callers get only completion and no user or channels.
     */
    suspend fun signUpWithEmail(
            name: String,
            email: String
    ) {
        invokeIO {
            signUp(
                    SignUp.Method.Email(
                            name,
                            email
                    )
            )
        }
    }

    /**
     * Not wrapped in invokeIO like the other calls, so refresh runs in the caller's coroutine
     * context.
     */
    suspend fun syncUserData(channelId: Long) {
        _repo.refresh(channelId)
    }
}
