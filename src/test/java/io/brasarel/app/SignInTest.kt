/*
 * Each test drives the app's own sign-in screens against the stub server, from launch through
 * signIn with an e-mail and password. From there it runs one of five paths: a plain account that
 * reaches the channel list and the main screen, a wrong password, a passcode check for an account
 * with two-factor, a forced two-factor setup, and the recovery code screen. Refused input must
 * show the unknown-credentials message. wrongCode supplies a passcode the server is sure to
 * reject.
 */
package io.brasarel.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.ui.auth.TwoFARecoveryScreen
import io.brasarel.app.ui.auth.TwoFASetupScreen
import io.brasarel.app.ui.auth.TwoFAVerificationScreen
import io.brasarel.app.ui.start.channels.StartChannelsScreen
import io.brasarel.app.ui.start.login.LoginScreen
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// The enterprise sign-in that the app is built with: welcome screen, e-mail and password, passcode, channel list.
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppHost() {

    /** A six-digit code that [secret] does not give now (nor half a minute either side). */
    private fun wrongCode(secret: String): String {
        // The three codes the secret gives at now - 30 s, now and now + 30 s count as valid. At
        // most three of the four fixed candidates can be among them, so first always finds one.
        // For example, if the valid codes are 111111, 555555 and 999999, this returns "222222".
        val now = System.currentTimeMillis()
        val valid = (-1..1).map { server.state.totp(secret, now + it * 30_000L) }
        return listOf("111111", "222222", "333333", "444444").first { it !in valid }
    }

    @Test
    fun knownAccountReachesTheChannelListThenTheMainScreen() {
        val ann = userOfChannel("ann@example.com", "Ann").first
        // Ann reads a second channel as well, so the channel list can have a row at index 1.
        server.state.addChannel("Sports", everyone = null).also { server.state.setRole(it.id, ann.id, "reader") }
        val activity = launch()
        activity.signIn("ann@example.com", "secret")
        settle { activity.screen() is StartChannelsScreen && activity.findViewById<RecyclerView>(R.id.channelsRecyclerRv).childCount > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.channelsRecyclerRv)
        assertTrue(activity.screen() is StartChannelsScreen)
        // The second row is clicked.
        list.getChildAt(1).performClick()
        settle { activity.screen() is MainFragment }
        assertTrue(activity.screen() is MainFragment)
    }

    @Test
    fun wrongPasswordShowsTheUnknownCredentialsMessage() {
        server.state.addUser("bob@example.com", "secret", "Bob")
        val activity = launch()
        activity.signIn("bob@example.com", "wrong")
        // The wrong password must show a dialog, not a toast.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.brasarel_error_unknown_credentials),
            dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertTrue(activity.screen() is LoginScreen)
        // The login screen stays in place with its e-mail and password hints, the
        // forgotten-password link and the login button shown.
        assertTrue(activity.shownTexts().containsAll(listOf(R.string.sign_hint_email, R.string.sign_hint_password, R.string.sign_forgot_password, R.string.login).map(activity::getString)))
        // Layout check: the password field must end at or above the login button's top.
        assertTrue(activity.findViewById<View>(R.id.password).bottom <= activity.findViewById<View>(R.id.loginLoginBtn).top)
    }

    @Test
    fun anAccountWithTwoFactorAsksForThePasscodeRefusesAnEmptyOrWrongOneAndSignsInWithIt() {
        val cy = userOfChannel("cy@example.com", "Cy", channelName = "Only").first
        // enableTwoFactor returns the secret that wrongCode and server.state.totp work from.
        val secret = server.state.enableTwoFactor(cy.id)
        val activity = launch()
        activity.signIn("cy@example.com", "secret")
        settle { activity.screen() is TwoFAVerificationScreen }
        assertTrue(activity.screen() is TwoFAVerificationScreen)
        assertTrue(activity.shownTexts().containsAll(listOf(R.string.action_verify, R.string.action_use_recovery_code).map(activity::getString)))

        // No settle before checking the toast: the empty passcode is refused at once, without a
        // request.
        activity.findViewById<TextView>(R.id.verification_action_validate).performClick()
        assertEquals(activity.getString(R.string.brasarel_2fa_error_no_passcode), ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.verification_passcode).setText(wrongCode(secret))
        activity.findViewById<TextView>(R.id.verification_action_validate).performClick()
        val refused = activity.getString(R.string.brasarel_error_unknown_credentials)
        settle { activity.shownTexts().contains(refused) }
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().contains(refused))

        // totp with no time gives the code for the current moment, which the server accepts.
        activity.findViewById<EditText>(R.id.verification_passcode).setText(server.state.totp(secret))
        activity.findViewById<TextView>(R.id.verification_action_validate).performClick()
        settle { activity.screen() is MainFragment }
        assertTrue(activity.screen() is MainFragment)
    }

    @Test
    fun whenTheOrganisationRequiresTwoFactorTheSetupScreenShowsTheSecretAndItsCodeSignsIn() {
        val dee = userOfChannel("dee@example.com", "Dee", channelName = "Only").first
        // The organisation setting is reset in finally, so it does not carry over even when an
        // assertion here fails.
        server.state.organisation.twoFactorForce = "All"
        try {
            val activity = launch()
            activity.signIn("dee@example.com", "secret")
            settle { activity.screen() is TwoFASetupScreen }
            val secret = activity.findViewById<EditText>(R.id.auth_user_secret).text.toString()
            // The secret the setup screen shows must be the one the server holds as pending for
            // Dee.
            assertEquals(server.state.userByEmail("dee@example.com")!!.pendingSecret, secret)
            assertTrue(activity.shownTexts().containsAll(listOf(R.string.chat_message_copy, R.string.action_open_authenticator_app, R.string.action_show_qr_code,
                R.string.login, R.string.action_cancel, R.string.action_contact_support).map(activity::getString)))

            // A wrong code on the setup screen is refused as well.
            activity.findViewById<EditText>(R.id.auth_otp_code).setText(wrongCode(secret))
            activity.findViewById<TextView>(R.id.auth_action_login).performClick()
            val refused = activity.getString(R.string.brasarel_error_unknown_credentials)
            settle { activity.shownTexts().contains(refused) }
            assertTrue(activity.shownTexts().toString(), activity.shownTexts().contains(refused))

            activity.findViewById<EditText>(R.id.auth_otp_code).setText(server.state.totp(secret))
            activity.findViewById<TextView>(R.id.auth_action_login).performClick()
            settle { activity.screen() is MainFragment }
            assertTrue(activity.screen() is MainFragment)
            // Once signed in, the pending secret has become Dee's secret, as read from the user
            // object userOfChannel returned.
            assertEquals(secret, dee.totpSecret)
        } finally {
            server.state.organisation.twoFactorForce = "None"
        }
    }

    @Test
    fun theVerificationScreenLeadsToTheRecoveryCodeScreenWhichRefusesAWrongCode() {
        // Eve has two-factor on; her secret is not needed, since only the recovery code path is
        // tried.
        val eve = userOfChannel("eve@example.com", "Eve", channelName = "Only").first
        server.state.enableTwoFactor(eve.id)
        val activity = launch()
        activity.signIn("eve@example.com", "secret")
        settle { activity.screen() is TwoFAVerificationScreen }
        activity.findViewById<TextView>(R.id.verification_action_help).performClick()
        settle { activity.screen() is TwoFARecoveryScreen }
        assertTrue(activity.screen() is TwoFARecoveryScreen)
        assertTrue(activity.shownTexts().containsAll(listOf(R.string.action_verify, R.string.action_contact_support).map(activity::getString)))

        // An arbitrary string is sent as the recovery code and must get the unknown-credentials
        // message.
        activity.findViewById<EditText>(R.id.recovery_passcode).setText("not-a-recovery-code")
        activity.findViewById<TextView>(R.id.recovery_action_validate).performClick()
        val refused = activity.getString(R.string.brasarel_error_unknown_credentials)
        settle { activity.shownTexts().contains(refused) }
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().contains(refused))
    }
}
