/*
 * Runs DeactivateUserAccount from profileDataModule against a StubServer, through a Retrofit
 * registered under retrofit_jackson that sends the signed-in user's token. The use case returns
 * true on success, after which the server knows no user for that token. A second call, with the
 * session gone, returns false rather than throwing.
 */
package io.brasarel.profile

import io.brasarel.profile.data.profileDataModule
import io.brasarel.profile.domain.use_case.DeactivateUserAccount
import io.brasarel.sdk.messaging.apis.ApiFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import stub.server.StubServer

class DeactivateUserAccountTest {
    private val server = StubServer.start()
    /**
     * Set in setUp and read by the client's token lambda.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        token = server.state.signIn(server.state.addUser("ann@example.com", "secret", "Ann").id)
        val client = ApiFactory.client(
            ApiFactory.Configuration("", "app", "android", "1.0", ApiFactory.Configuration.Level.None),
            { token }, { "" },
        )
        startKoin {
            modules(profileDataModule, module {
                single(named("retrofit_jackson")) { ApiFactory.retrofit(server.url, client) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun deactivatesTheAccount_andAFailedCallCountsAsNotDeactivated() = runBlocking {
        val deactivate = get<DeactivateUserAccount>(DeactivateUserAccount::class.java)

        assertTrue(deactivate())
        assertNull(server.state.userForToken(token))
        // The session is gone now, so the server refuses the second call.
        assertFalse(deactivate())
    }
}
