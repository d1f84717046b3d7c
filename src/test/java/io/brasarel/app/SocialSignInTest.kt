package io.brasarel.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import io.brasarel.app.ui.login.WelcomeScreen
import io.brasarel.app.v2.signup.TermsOfUseDialog
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.sdk.Brasarel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.issueProviderToken

// Google sign-in from the sign-in popup (SignUpDialog), launched as the Regular-mode callers launch it (FeedFragment,
// ChatTabsFragment, CommentsFragment, MainFragment): the terms are accepted, the Google sign-in screen (Play services,
// which can't run here) answers with the account it signed in, and the app registers with its ID token.
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest : AppHost() {

    /** The intent [activity] started for a result and has not yet had answered, once it is there. */
    private fun startedBy(activity: Activity): Intent {
        settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /**
     * Starts the app, opens the sign-in popup as the Regular-mode callers do, picks Google, accepts the terms and answers
     * the Google sign-in screen with the account of [email] carrying [idToken]. Returns the main activity, the popup,
     * the popup's intent and the result SignUpDialog.launch gives (once the popup's result is delivered).
     */
    private fun signInWithGoogle(email: String, idToken: String): GoogleRun {
        val main = launch()
        settle { main.screen() is WelcomeScreen }
        val run = GoogleRun(main)
        main.lifecycleScope.launch { run.result = SignUpDialog.launch(main) }
        run.popupIntent = startedBy(main)
        val popup = start(SignUpDialog::class.java, run.popupIntent)
        run.popup = popup
        settle { popup.findViewById<TextView>(R.id.tvOptionGoogle)?.isShown == true }
        popup.findViewById<TextView>(R.id.tvOptionGoogle).performClick()

        val termsIntent = startedBy(popup)
        val terms = start(TermsOfUseDialog::class.java, termsIntent)
        terms.findViewById<TextView>(R.id.agree).performClick()
        shadowOf(popup).receiveResult(termsIntent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)

        // What Play services' sign-in screen returns: the signed-in account (with the ID token the app asked for) and a
        // success status, under the keys GoogleSignIn.getSignedInAccountFromIntent reads. zaa is the library's own
        // factory (id, idToken, email, displayName, givenName, familyName, photoUrl, expiry s, obfuscated id, scopes).
        val googleIntent = startedBy(popup)
        val account = GoogleSignInAccount.zaa("id-$email", idToken, email, null, null, null,
            null as Uri?, System.currentTimeMillis() / 1000 + 3600, "obfuscated-$email", emptySet())
        shadowOf(popup).receiveResult(googleIntent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        return run
    }

    private class GoogleRun(val main: MainActivity) {
        lateinit var popup: SignUpDialog
        lateinit var popupIntent: Intent
        var result: SignUpDialog.Result? = null
    }

    @Test
    fun googleSignInRegistersTheAccountOfItsTokenAndClosesThePopupSignedIn() {
        server.state.addChannel("Open news")
        server.state.issueProviderToken("google", "google-id-token-gil", "gil@example.com", "Gil")
        val run = signInWithGoogle("gil@example.com", "google-id-token-gil")

        settle { run.popup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(run.popup).resultCode)
        shadowOf(run.main).receiveResult(run.popupIntent, shadowOf(run.popup).resultCode, shadowOf(run.popup).resultIntent)
        settle { run.result != null }
        assertEquals(SignUpDialog.Result.LoggedIn, run.result)
        assertEquals(Brasarel.UserState(isLoggedIn = true, isRegistered = true, isEditor = false), Brasarel.userState.value)
        val gil = server.state.userByEmail("gil@example.com")!!
        assertEquals("Gil", gil.name)
        assertTrue(server.state.sessions.containsValue(gil.id))
    }

    @Test
    fun aTokenTheBackendCannotVerifyKeepsThePopupOpenWithTheErrorAndNobodySignedIn() {
        server.state.addChannel("Open news")
        val run = signInWithGoogle("hal@example.com", "google-id-token-not-issued")

        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(run.popup.getString(R.string.error_unknown_error), ShadowToast.getTextOfLatestToast())
        assertTrue(server.state.requestLog.any { it.startsWith("POST ") && "register/google" in it && it.endsWith("400") })
        assertFalse(run.popup.isFinishing)
        assertNull(server.state.userByEmail("hal@example.com"))
    }
}
