/*
 * Runs the in-app message flow against a StubServer. Koin wires inAppMessageDataModule to a
 * Retrofit aimed at the stub and to a fake tracker that records event names.
 * GetInAppMessageUseCase fetches the seeded message, and InAppMessageDialog is shown for its id in
 * a plain FragmentActivity. A button click closes the dialog and, for an open-url action, starts a
 * view Intent. The test then polls the server's request log for the POST that completes the
 * message. Koin starts in setUp and stops in tearDown together with the server, so each test gets
 * a fresh graph.
 */
package io.brasarel.iam

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import io.brasarel.analytics.UserEventTracker
import io.brasarel.iam.domain.interactors.GetInAppMessageUseCase
import io.brasarel.iam.ui.InAppMessageDialog
import io.brasarel.iam.ui.InAppMessageDialogArgs
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.kit.iam.data.inAppMessageDataModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.InAppMessageButton
import stub.server.StubServer
import stub.server.addInAppMessage

// A plain Application: the app's own would start Koin with every module itself.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppMessageTest {
    /**
     * The server starts when the test instance is built, so setUp can already sign in the user
     * held in the next field.
     */
    private val server = StubServer.start()
    private val user = server.state.addUser("ann@example.com", "secret", "Ann")
    /**
     * Collects the names passed to the fake UserEventTracker, in the order they are tracked.
     */
    private val tracked = mutableListOf<String>()

    @Before
    fun setUp() {
        // The token lambda passed to ApiFactory.client returns this token.
        val token = server.state.signIn(user.id)
        val client = ApiFactory.client(
            ApiFactory.Configuration("", "app", "android", "1.0", ApiFactory.Configuration.Level.None),
            { token }, { "" },
        )
        startKoin {
            modules(inAppMessageDataModule, module {
                // A Retrofit built on the stub server's url is registered under the
                // retrofit_jackson name, so the message calls reach the stub.
                single(named("retrofit_jackson")) { ApiFactory.retrofit(server.url, client) }
                single<UserEventTracker> {
                    object : UserEventTracker {
                        override fun track(name: String, bundle: Bundle) { tracked += name }
                    }
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * runBlocking turns the suspend use case into a plain call that returns its Result.
     */
    private fun fetch() = runBlocking { get<GetInAppMessageUseCase>(GetInAppMessageUseCase::class.java).invoke() }

    /**
     * Passes the id through the dialog's navigation args bundle and runs the fragment transaction
     * at once. It then idles the main looper so the view exists before the test looks up its
     * buttons.
     */
    private fun show(id: Long): Pair<FragmentActivity, InAppMessageDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = InAppMessageDialog().apply { arguments = InAppMessageDialogArgs(id).toBundle() }
        dialog.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    /** Waits for the completion the dialog posts in the background after closing. */
    private fun awaitCompleted(id: Long) {
        // Polls for at most 5 seconds, every 20 ms. On timeout it returns without error, and the
        // completedBy assertion after it decides the test.
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            // Reads requestLog while holding the lock on server.state, and matches the completion
            // POST by a path prefix that contains the message id.
            if (synchronized(server.state) { server.state.requestLog.any { it.startsWith("POST /api/v3/in-app-messages/$id") } }) return
            Thread.sleep(20)
        }
    }

    @Test
    fun openUrlButtonOpensAnExternalLinkInTheBrowserAndCompletesTheMessage() {
        // The link is URL-encoded into the url parameter of the action, and the opened Intent must
        // carry it decoded again.
        val zoom = "https://us02web.zoom.us/j/123456"
        val seeded = server.state.addInAppMessage(
            "Town hall", "Join us at 3 pm",
            primary = InAppMessageButton("Join", "action://open-url?url=" + java.net.URLEncoder.encode(zoom, "utf-8")),
            secondary = InAppMessageButton("Later", "action://cancel"),
        )
        // getOrThrow fails the test at once if the fetch did not succeed.
        val message = fetch().getOrThrow()
        assertEquals(seeded.id, message.id)

        val (activity, dialog) = show(message.id)
        val primary = dialog.requireView().findViewById<Button>(io.brasarel.iam.ui.R.id.btnPrimary)
        assertEquals("Join", primary.text.toString())
        primary.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(zoom, opened.dataString)
        // isAdded being false shows the click also dismissed the dialog.
        assertFalse(dialog.isAdded)
        awaitCompleted(message.id)
        assertTrue(user.id in seeded.completedBy)
        // Once completed, the message is no longer served, so a fresh fetch yields a failure.
        assertTrue(fetch().isFailure)
    }

    @Test
    fun cancelButtonClosesTheDialogAndCompletesTheMessage() {
        // Only a primary button is given, and its action is cancel.
        val seeded = server.state.addInAppMessage("Welcome", "Glad you are here", primary = InAppMessageButton("OK", "action://cancel"))
        val message = fetch().getOrThrow()

        val (activity, dialog) = show(message.id)
        dialog.requireView().findViewById<Button>(io.brasarel.iam.ui.R.id.btnPrimary).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isAdded)
        // A cancel action starts no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        awaitCompleted(message.id)
        assertTrue(user.id in seeded.completedBy)
        // Shown, dismissed, then the button click, each tracked once.
        assertEquals(3, tracked.size)
    }
}
