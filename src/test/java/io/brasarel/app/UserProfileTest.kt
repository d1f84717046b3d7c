/*
 * Signs a user in and navigates to another user's profile, or to their own, through the nav
 * controller of the current screen. The profile appears as a dialog and is read from
 * ShadowDialog.getLatestDialog rather than the activity. The tests check its texts, its report and
 * create-chat actions, and the completion hint on an empty profile. The create-chat test also
 * reads the stub server's chats to confirm a direct chat with both users was made.
 */
package io.brasarel.app

import androidx.navigation.fragment.findNavController
import io.brasarel.app.ui.chat.ChatFragment
import io.brasarel.app.v2.presentation.ui.user.UserProfileFragment
import io.brasarel.navigation.Deeplinks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

// Another user's profile, opened by the app's profile route nav://profile/{userId}.
@RunWith(RobolectricTestRunner::class)
class UserProfileTest : AppHost() {

    /**
     * The qualifiers fix a phone-sized screen, and native graphics gives the views real drawing
     * and bounds for liesWithin to compare.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anotherUsersProfileShowsTheirDetailsAndOffersAReport() {
        userOfChannel("gil@example.com", "Gil")
        // Bio and position are set on the server's user before sign-in, and both must appear among
        // the dialog's texts.
        val hal = server.state.addUser("hal@example.com", "secret", "Hal Jordan").apply { bio = "Test pilot"; position = "Pilot" }
        val activity = launchSignedIn("gil@example.com", "secret")

        activity.screen()!!.findNavController().navigate(Deeplinks.UserProfile(hal.id))
        // The settle condition covers everything asserted afterwards: the report action is shown
        // and all three texts are present.
        settle {
            val shown = ShadowDialog.getLatestDialog()
            shown?.findViewById<android.view.View>(R.id.report_abuse)?.isShown == true &&
                shown.shownTexts().containsAll(listOf("Hal Jordan", "Test pilot", "Pilot"))
        }
        // The nav destination is checked as well as the dialog, so the dialog is tied to the
        // userProfileFragment destination.
        val profile = activity.screen()!!.findNavController().currentDestination
        assertTrue(profile?.id == R.id.userProfileFragment)
        val dialog = ShadowDialog.getLatestDialog()
        val texts = dialog.shownTexts()
        // Passing texts.toString() as the message prints what the dialog did show when a text is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Hal Jordan", "Test pilot", "Pilot")))
        assertTrue(dialog.findViewById<android.view.View>(R.id.report_abuse).isShown)
        // On a phone's screen the name stands on the screen, with the avatar drawn above it at its own size.
        val avatar = dialog.findViewById<android.widget.ImageView>(R.id.userAvatar)
        // The avatar drawable gets its own wait, separate from the texts.
        settle { avatar.drawable != null }
        assertTrue(avatar.drawable != null && avatar.liesWithin(dialog.window!!.decorView))
        assertTrue(dialog.findViewById<android.view.View>(R.id.userName).liesWithin(dialog.window!!.decorView))
    }

    @Test
    fun theCreateChatActionOnAProfileOpensADirectChatWithThatUser() {
        val (ivy, news) = userOfChannel("ivy@example.com", "Ivy")
        // The second user gets the reader role in the same channel, which is the channel the p2p
        // chat is looked up in below.
        val jon = server.state.addUser("jon@example.com", "secret", "Jon Snow").also { server.state.setRole(news.id, it.id, "reader") }
        val activity = launchSignedIn("ivy@example.com", "secret")

        activity.screen()!!.findNavController().navigate(Deeplinks.UserProfile(jon.id))
        settle { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.create_chat)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.create_chat).performClick()

        settle { activity.screen() is ChatFragment }
        assertTrue(activity.screen() is ChatFragment)
        // single fails unless exactly one p2p chat exists in that channel, so a duplicate chat
        // made by the click also fails here.
        val chat = server.state.chats.values.single { it.type == "p2p" && it.channelId == news.id }
        assertEquals(setOf(ivy.id, jon.id), chat.members.keys)
        assertEquals(R.id.nav_chat, activity.screen()!!.findNavController().currentDestination?.id)
    }

    @Test
    fun anEmptyOwnProfileAsksToBeCompleted() {
        // Destructuring keeps only the first value of the pair, the user. No bio or position is
        // set for this user.
        val (kim) = userOfChannel("kim@example.com", "Kim")
        val activity = launchSignedIn("kim@example.com", "secret")

        activity.screen()!!.findNavController().navigate(Deeplinks.UserProfile(kim.id))
        // Returns the profile_message text inside complete_hint only while complete_hint is shown,
        // else null. The settle therefore ends only once the hint is visible.
        fun hint(): android.widget.TextView? = ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.complete_hint)
            ?.takeIf { it.isShown }?.findViewById(R.id.profile_message)
        settle { hint() != null }
        // The hint must start with "Photo | ". The actual text serves as the failure message.
        assertTrue(hint()?.text.toString(), hint()?.text?.startsWith("Photo | ") == true)
    }
}
