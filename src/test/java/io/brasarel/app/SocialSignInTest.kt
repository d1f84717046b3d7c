package io.brasarel.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.facebook.FacebookActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.issueProviderToken

// Google and Facebook sign-in from the sign-in popup (SignUpDialog), launched as the Regular-mode callers launch it
// (FeedFragment, ChatTabsFragment, CommentsFragment, MainFragment): the terms are accepted, the provider's sign-in
// (Play services' screen, Facebook's login page, which can't run here) answers with the account it signed in, and the
// app registers with the provider's token.
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest : AppHost() {

    /** The intent [activity] started for a result and has not yet had answered, once it is there. */
    private fun startedBy(activity: Activity): Intent {
        // Waits for the intent, then takes it, so the same intent is not returned twice.
        settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /**
     * Starts the app, opens the sign-in popup as the Regular-mode callers do, picks the sign-in [option] and accepts
     * the terms. Holds the main activity, the popup, the popup's intent and the result SignUpDialog.launch gives (once
     * the popup's result is delivered).
     */
    private fun pickInPopup(option: Int): SignInRun {
        val main = launch()
        settle { main.screen() is WelcomeScreen }
        val run = SignInRun(main)
        // SignUpDialog.launch suspends until the popup's result reaches the main activity, which
        // the test delivers by hand. Until then result stays null.
        main.lifecycleScope.launch { run.result = SignUpDialog.launch(main) }
        run.popupIntent = startedBy(main)
        // Robolectric doesn't start the popup itself, so it is started here with the intent the
        // main activity sent.
        val popup = start(SignUpDialog::class.java, run.popupIntent)
        run.popup = popup
        settle { popup.findViewById<TextView>(option)?.isShown == true }
        popup.findViewById<TextView>(option).performClick()

        // Picking an option first starts the terms for a result.
        val termsIntent = startedBy(popup)
        val terms = start(TermsOfUseDialog::class.java, termsIntent)
        terms.findViewById<TextView>(R.id.agree).performClick()
        // Hands the terms' result back to the popup as the platform would, which moves the popup
        // on to the provider's sign-in.
        shadowOf(popup).receiveResult(termsIntent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        return run
    }

    /** Signs in with Google, whose sign-in screen answers with the account of [email] carrying [idToken]. */
    private fun signInWithGoogle(email: String, idToken: String): SignInRun {
        val run = pickInPopup(R.id.tvOptionGoogle)
        // What Play services' sign-in screen returns: the signed-in account (with the ID token the app asked for) and a
        // success status, under the keys GoogleSignIn.getSignedInAccountFromIntent reads. zaa is the library's own
        // factory (id, idToken, email, displayName, givenName, familyName, photoUrl, expiry s, obfuscated id, scopes).
        val googleIntent = startedBy(run.popup)
        // Expiry is in seconds, one hour ahead: currentTimeMillis() / 1000 + 3600.
        val account = GoogleSignInAccount.zaa("id-$email", idToken, email, null, null, null,
            null as Uri?, System.currentTimeMillis() / 1000 + 3600, "obfuscated-$email", emptySet())
        shadowOf(run.popup).receiveResult(googleIntent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        return run
    }

    /**
     * Signs in with Facebook: the SDK's login screen (FacebookActivity, started by LoginManager through the popup's
     * activity result registry) has no Facebook app or Custom Tabs here and signs in in its web dialog, which would
     * load Facebook's login page. What that page does once the user [userId] has signed in stands for Facebook: it
     * redirects to fbconnect://success with the [accessToken] and the signed request that carries the user's id.
     */
    private fun signInWithFacebook(userId: String, accessToken: String): SignInRun {
        val run = pickInPopup(R.id.tvOptionFacebook)
        // As on a phone without the Facebook app: an intent to the app's login finds nothing to start, and INTERNET,
        // which the manifest asks for, is granted.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        val loginIntent = startedBy(run.popup)
        // The popup is the caller, so the login's result can be handed back to it.
        val login = start(FacebookActivity::class.java, loginIntent, caller = run.popup)
        var page: WebView? = null
        // The web dialog appears asynchronously. Its WebView is taken from the latest dialog's
        // view tree.
        settle {
            page = ShadowDialog.getLatestDialog()?.window?.decorView?.descendants()?.filterIsInstance<WebView>()?.firstOrNull()
            page != null
        }
        // The signed request is "signature.<base64 payload>". For user "1001" the payload is
        // {"user_id":"1001"}. Uri.encode keeps +, / and = intact inside the URL fragment.
        val signedRequest = "signature." + Base64.encodeToString("""{"user_id":"$userId"}""".toByteArray(), Base64.NO_WRAP)
        // Calling the client directly with the success redirect replaces what the login page would
        // do after sign-in.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page,
            "fbconnect://success#access_token=$accessToken&expires_in=3600&signed_request=${Uri.encode(signedRequest)}")
        // The login screen finishes once it has handled the redirect, and only then are its result
        // code and intent final.
        settle { login.isFinishing }
        shadowOf(run.popup).receiveResult(loginIntent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        return run
    }

    /**
     * popup and popupIntent are set in pickInPopup before any use. result stays null until launch
     * returns.
     */
    private class SignInRun(val main: MainActivity) {
        lateinit var popup: SignUpDialog
        lateinit var popupIntent: Intent
        var result: SignUpDialog.Result? = null
    }

    /** The popup closes signed in, and the account the provider vouched for is registered with a session. */
    private fun assertSignedInAs(run: SignInRun, email: String, name: String) {
        settle { run.popup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(run.popup).resultCode)
        // Delivering the popup's result to the main activity lets the pending SignUpDialog.launch
        // return.
        shadowOf(run.main).receiveResult(run.popupIntent, shadowOf(run.popup).resultCode, shadowOf(run.popup).resultIntent)
        settle { run.result != null }
        assertEquals(SignUpDialog.Result.LoggedIn, run.result)
        // Signed in and registered through a provider, but not an editor.
        assertEquals(Brasarel.UserState(isLoggedIn = true, isRegistered = true, isEditor = false), Brasarel.userState.value)
        val user = server.state.userByEmail(email)!!
        assertEquals(name, user.name)
        assertTrue(server.state.sessions.containsValue(user.id))
    }

    @Test
    fun googleSignInRegistersTheAccountOfItsTokenAndClosesThePopupSignedIn() {
        server.state.addChannel("Open news")
        // Only a token issued to the stub server is accepted at registration, and it maps to this
        // e-mail and name.
        server.state.issueProviderToken("google", "google-id-token-gil", "gil@example.com", "Gil")
        assertSignedInAs(signInWithGoogle("gil@example.com", "google-id-token-gil"), "gil@example.com", "Gil")
    }

    @Test
    fun facebookSignInRegistersTheAccountOfItsAccessTokenAndClosesThePopupSignedIn() {
        server.state.addChannel("Open news")
        server.state.issueProviderToken("facebook", "facebook-access-token-fay", "fay@example.com", "Fay")
        // The e-mail and name come from the issued access token, not from the user id in the
        // signed request.
        assertSignedInAs(signInWithFacebook("1001", "facebook-access-token-fay"), "fay@example.com", "Fay")
    }

    @Test
    fun aTokenTheBackendCannotVerifyKeepsThePopupOpenWithTheErrorAndNobodySignedIn() {
        server.state.addChannel("Open news")
        // This token was never issued, so the backend refuses the registration.
        val run = signInWithGoogle("hal@example.com", "google-id-token-not-issued")

        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(run.popup.getString(R.string.error_unknown_error), ShadowToast.getTextOfLatestToast())
        // The refusal is a 400 answer to a POST on the Google registration path.
        assertTrue(server.state.requestLog.any { it.startsWith("POST ") && "register/google" in it && it.endsWith("400") })
        assertFalse(run.popup.isFinishing)
        // A refused token creates no account.
        assertNull(server.state.userByEmail("hal@example.com"))
    }
}
