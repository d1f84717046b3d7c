/*
 * Checks email sign-in through UserRepositoryImpl against the stub server. A wrong password must
 * throw CredentialsUnknownException and leave no token stored. The right password must return that
 * user and store a token the server maps back to them. After that, getMe must answer as the same
 * user.
 */
package io.brasarel.sdk

import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.v2.data.api.MediaService
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.api.user.UserService
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import io.brasarel.sdk.v2.data.repository.user.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// UserRepositoryImpl as RepositoryModules builds it: UserApi on the app's Retrofit, the v2 database
// as user cache and settings store.
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val w = SdkWiring()
    private val repo = UserRepositoryImpl(
        UserApi(w.retrofit.create(UserService::class.java)),
        MediaApi(w.retrofit.create(MediaService::class.java), w.app),
        w.userDb, w.userDb,
    )

    @After
    fun tearDown() = w.close()

    @Test
    fun wrongPasswordIsRefused_rightOneStoresASessionTokenOfThatUser() = runBlocking {
        val ann = w.server.state.addUser("ann@example.com", "secret", "Ann")

        // The empty catch is the expected path. Any other exception fails the test, and reaching
        // fail means the wrong password was accepted.
        try {
            repo.signInWithEmail("ann@example.com", "wrong", null)
            fail("signed in with a wrong password")
        } catch (e: CredentialsUnknownException) {
        }
        assertNull(repo.getUserToken())

        val me = repo.signInWithEmail("ann@example.com", "secret", null)
        assertEquals(ann.id to "Ann", me.id to me.name)
        // The server resolves the stored token back to Ann. This shows it is a session issued for
        // her, not just any non-null string.
        assertEquals(ann.id, w.server.state.userForToken(repo.getUserToken())?.id)
        assertEquals(ann.id, repo.getMe().id)
    }
}
