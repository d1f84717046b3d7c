/*
 * Signs a user in by one of five methods, then syncs the FCM token and the channel list. Each
 * Method variant selects the user repository call that yields the UserEntity. A non-empty channel
 * list updates Brasarel's active channel and user state and is returned with the user. An empty
 * list clears local state and throws.
 */
package io.brasarel.sdk.v2.domain.usecases.auth

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.errors.UserDontHaveAnyChannelsException
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository

class SignIn(
    private val userRepo: UserRepository,
    private val firebaseRepo: FirebaseRepository,
    private val repo: ContentRepository
) {

    sealed class Method {
        data class Demo(val email: String, val pass: String) : Method()
        data class Email(val email: String, val pass: String, val otpCode: String? = null) : Method()
        data class Google(val token: String) : Method()
        data class Facebook(val token: String) : Method()
        data class MagicLink(val token: String) : Method()
    }

    suspend operator fun invoke(method: Method): Pair<UserEntity, List<Channel>> {
        // Demo and Email share the email sign-in call, but Demo always passes a null OTP code.
        val user = when (method) {
            is Method.Demo -> userRepo.signInWithEmail(method.email, method.pass, null)

            is Method.Email -> userRepo.signInWithEmail(method.email, method.pass, method.otpCode)

            is Method.Google -> userRepo.signUpWithGoogle(method.token)

            is Method.Facebook -> userRepo.signUpWithFacebook(method.token)

            is Method.MagicLink -> userRepo.signUpWithMagicLink(method.token)
        }

        firebaseRepo.clear()

        val token = firebaseRepo.getFcmToken()
        val fid = firebaseRepo.getFcmId()
        // The token is sent only when both token and id are non-null; if either is missing, the
        // update is skipped without error.
        if (token != null && fid != null) {
            userRepo.updateFcmToken(token, fid)
        }

        val channels = repo.updateChannels()
        if (channels.isNotEmpty()) {
            // Keeps the current active channel if it is still listed; for example, ids [3, 5] with
            // active channel 9 reset it to 3.
            if (channels.none { it.id == Brasarel.activeChannel }) {
                Brasarel.activeChannel = channels.first().id
            }

            // Positional copy: the first field becomes true, the second is true for every method
            // except Demo, and the third is true when any channel can be edited.
            Brasarel.updateUserState { it.copy(
                true,
                method !is Method.Demo,
                channels.any { ch -> ch.canEdit }
            ) }

            when (method) {
                is Method.Demo -> userRepo.setUserTypeDemo()
                is Method.Email -> userRepo.setUserTypeRegistered()
                is Method.Google -> userRepo.setUserTypeRegistered()
                is Method.Facebook -> userRepo.setUserTypeRegistered()
                is Method.MagicLink -> userRepo.setUserTypeRegistered()
            }

            return Pair(user, channels)
        } else {
            // Cleanup runs before the exception, so the caller sees the throw only after Firebase,
            // the user repository and every database table are cleared.
            firebaseRepo.clear()
            userRepo.clear()
            repo.db.clearAllTables()

            throw UserDontHaveAnyChannelsException()
        }
    }
}
