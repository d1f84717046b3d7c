/*
 * Maps server error responses to SDK exceptions. SdkWiring supplies the test server, a token
 * store, the client and a Retrofit instance, and it is closed after each test. A signed-in user
 * calls services that fail on purpose. thrownBy checks the exception type each call raises. A
 * non-JSON error body passed to ErrorHandler must reach the receiver unchanged.
 */
package io.brasarel.sdk

import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.ItemNotFoundException
import io.brasarel.sdk.errors.UserDontHaveAnyChannelsException
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import io.brasarel.sdk.v2.data.api.comments.CommentsService
import io.brasarel.sdk.v2.data.api.user.UserService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import kotlin.coroutines.EmptyCoroutineContext
import retrofit2.converter.jackson.JacksonConverterFactory

// The app's OkHttp client (ApiHelper.okHttpClient, with ErrorInterceptor) against the server's
// real 401 / 404 / 422 error bodies: each becomes the SDK's typed exception.
@RunWith(RobolectricTestRunner::class)
class HttpErrorMappingTest {
    private val w = SdkWiring()

    @After
    fun tearDown() = w.close()

    /**
     * The reified type allows the is-check at runtime. Any other throwable is wrapped in an
     * AssertionError that keeps it as the cause.
     */
    private inline fun <reified E : Throwable> thrownBy(block: () -> Unit): E {
        try { block() } catch (e: Throwable) { if (e is E) return e; throw AssertionError("expected ${E::class.simpleName}, got $e", e) }
        // fail() always throws. The throw after it only gives the function a return path the
        // compiler accepts.
        fail("nothing thrown, expected ${E::class.simpleName}"); throw IllegalStateException()
    }

    @Test
    fun serverErrorBodiesBecomeTheSdksExceptions() = runBlocking {
        val s = w.server.state
        val ann = s.addUser("ann@example.com", "secret", "Ann")
        val story = s.addStory(s.addChannel("News").id, "Daily")
        val post = s.addPost(story.id, headline = "Hello", text = "x")
        // Ann's token is stored, so the failing calls below are refused for their content, not for
        // a missing sign-in.
        w.userDb.saveToken(s.signIn(ann.id))
        val comments = w.retrofit.create(CommentsService::class.java)
        // ContentApi gets its own Retrofit on the same client, so the same error mapping applies
        // to it.
        val content = Retrofit.Builder().baseUrl(Brasarel.configuration.api_host + "\\api\\v3\\").client(w.client)
            .addConverterFactory(JacksonConverterFactory.create(ApiFactory.mapper)).build().create(ContentApi::class.java)

        // 401 Unauthorized / "Credentials unknown"
        thrownBy<CredentialsUnknownException> { runBlocking { w.retrofit.create(UserService::class.java).loadTFAConfig("nobody@example.com") } }
        // 404 Not found / "This item is not found"
        thrownBy<ItemNotFoundException> { runBlocking { comments.getComments(story.id, post.id + 99) } }
        // 404 Not found / "channel does not exist"
        thrownBy<UserDontHaveAnyChannelsException> { runBlocking { content.loadFeed(4242) } }
        // 422 FieldValidationError / "Validation errors" with [{key, code, message}]
        val invalid = thrownBy<FieldValidationException> { runBlocking { comments.postComment(story.id, post.id, "  ") } }
        assertEquals(listOf(FieldValidationException.FieldError("comment", "required", "Comment is empty")), invalid.errors)
        // With one field error, the exception message equals that error's message.
        assertEquals("Comment is empty", invalid.message)
    }

    @Test
    fun anErrorBodyThatIsNotJsonReachesTheReceiverAsItCame() {
        // The body is HTML, so there is no JSON error to map.
        val http = HttpException(Response.error<Any>(404, "<html>Not found</html>".toResponseBody()))
        var received: Throwable? = null
        ErrorHandler { received = it }.handleException(EmptyCoroutineContext, http)
        // assertSame requires the very same instance, neither wrapped nor mapped to another
        // exception.
        assertSame(http, received)
    }
}
