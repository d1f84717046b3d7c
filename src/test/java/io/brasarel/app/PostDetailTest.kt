/*
 * Four tests each sign in with a post seeded through the lambda given to `signedInWith`, open that
 * post from its feed card, and check the opened screen, the stub server's state or both. Each
 * lambda receives the story to add posts to. The comments test fixes a phone-sized screen and
 * native graphics so that its view-bounds checks run on real layout sizes. The reactions test
 * reads a SmilesView's private field through reflection, because that view draws its title itself.
 */
package io.brasarel.app

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stub.server.Post

// A post opened from the feed: its content in the detail screen, its comments, its reactions.
@RunWith(RobolectricTestRunner::class)
class PostDetailTest : AppHost() {

    /**
     * The sentence is 44 characters with its trailing space. Ten copies make 440, and trimming
     * leaves 439, long enough that the card offers "read more".
     */
    private val longText = "The whole story of the day, told at length. ".repeat(10).trim()

    @Test
    fun readMoreOnATextPostShowsItsHeadlineAndWholeText() {
        // The lambda runs before the feed is shown, with the story id that `addPost` needs.
        val activity = signedInWith("text@example.com") { story ->
            server.state.addPost(story, headline = "Big announcement", text = longText)
        }
        assertTrue(activity.card("Big announcement").shownTexts().contains(activity.getString(R.string.action_read_more)))
        activity.card("Big announcement").findViewById<View>(R.id.readMoreAction).performClick()
        val detail = activity.openedDetail()
        // The detail screen fills in its text after it opens, so the test waits for the full text
        // before asserting.
        settle { detail.shownTexts().contains(longText) }
        assertTrue(detail.shownTexts().containsAll(listOf("Big announcement", longText)))
    }

    @Test
    fun readMoreOnAnImagePostShowsItsPictureCaptionAndText() {
        val activity = signedInWith("image@example.com") { story ->
            val pic = server.state.addMedia(png(), "image/png", 40, 30)
            server.state.addPost(story, type = "image", headline = "Photo of the day", text = longText, fields = mapOf(
                "image" to pic.id,
                "gallery" to listOf(mapOf("title" to "Sunrise", "description" to "Sunrise over the bay", "image" to pic.id)),
            ))
        }
        activity.card("Photo of the day").findViewById<View>(R.id.readMoreAction).performClick()
        val detail = activity.openedDetail()
        settle { detail.shownTexts().contains("Sunrise over the bay") }
        assertTrue(detail.shownTexts().containsAll(listOf("Photo of the day", "Sunrise over the bay", longText)))
        assertTrue(detail.findViewById<View>(R.id.imImage).isShown)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCommentSentFromTheCommentsScreenAppearsInItsListAndReachesTheServer() {
        // The post is assigned inside the lambda and read after it, hence `lateinit`.
        lateinit var post: Post
        val activity = signedInWith("comment@example.com") { story ->
            post = server.state.addPost(story, headline = "Open for comments", text = "Tell us")
            // Bob's comment exists before the screen opens, so the list starts with one entry.
            server.state.addComment(post.id, server.state.addUser("bob@example.com", "x", "Bob").id, "First!")
        }
        activity.card("Open for comments").findViewById<View>(R.id.tvComments).performClick()
        val comments = activity.openedDetail()
        settle { comments.shownTexts().any { it.contains("First!") } }
        // On a phone's screen the comment's text stands in the list's visible area, which is on the screen.
        val list = comments.findViewById<RecyclerView>(R.id.rvComments)
        assertTrue(list.liesWithin(comments.window.decorView))
        val first = list.descendants().first { it is TextView && it.isShown && it.text.contains("First!") }
        // On failure, the message prints both rectangles.
        assertTrue("${first.windowRect()} in ${list.windowRect()}", first.liesWithin(list))
        assertTrue(comments.shownTexts().contains(comments.getString(R.string.action_reply)))
        assertNotNull(comments.findViewById<ImageView>(R.id.imSend).drawable)
        comments.findViewById<EditText>(R.id.etComment).setText("Well said")
        comments.findViewById<View>(R.id.imSend).performClick()
        settle { list.shownTexts().any { it.contains("Well said") } }
        assertTrue(list.shownTexts().any { it.contains("Well said") })
        // The input box is cleared once the comment is sent.
        assertEquals("", comments.findViewById<EditText>(R.id.etComment).text.toString())
        // Comments are filtered to this post and compared in order: the seeded one first, then the
        // one just sent.
        assertEquals(listOf("First!", "Well said"), server.state.comments.values.filter { it.postId == post.id }.map { it.content })
        // Reply tapped, then the screen left before the list's delayed scroll to the comment runs.
        list.descendants().first { it is TextView && it.isShown && it.text.toString() == comments.getString(R.string.action_reply) }.performClick()
        // No assertion follows. The test passes as long as tearing down the screen and then
        // running a second of queued main-looper work throws nothing.
        controllers.last().pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun aReactionChosenOnAFeedCardChangesItsCount() {
        lateinit var post: Post
        val activity = signedInWith("react@example.com") { story ->
            post = server.state.addPost(story, headline = "React to me", text = "Please")
            // Cat's "like" makes the card start at one reaction.
            server.state.react(post.id, server.state.addUser("cat@example.com", "x", "Cat").id, "like")
        }
        val card = activity.card("React to me")
        assertEquals("1 reaction", card.findViewById<View>(R.id.smilesView).endTitle())
        card.findViewById<View>(R.id.tvReactions).performClick()
        // Tapping the reactions label opens a popup window, which Robolectric records on the
        // application.
        val popup = shadowOf(activity.application).latestPopupWindow
        // Each of the six reaction icons must have a drawable.
        listOf(R.id.imLike, R.id.imLove, R.id.imHaha, R.id.imWow, R.id.imSorry, R.id.imAngry).forEach { assertNotNull(popup.contentView.findViewById<ImageView>(it).drawable) }
        popup.contentView.findViewById<View>(R.id.imLove).performClick()
        // After "love" is chosen, the title counts the user's own reaction plus Cat's.
        settle { activity.card("React to me").findViewById<View>(R.id.smilesView).endTitle() == "You and 1 other" }
        assertEquals("You and 1 other", activity.card("React to me").findViewById<View>(R.id.smilesView).endTitle())
        // The same Post object is checked after the server handles the reaction. It must now hold
        // two reactions, with "love" as the last value.
        assertEquals("love", post.reactions.values.last())
        assertEquals(2, post.reactions.size)
    }

    /** The title a SmilesView draws after its emojis (it draws it itself, so no TextView holds it). */
    private fun View.endTitle(): String = javaClass.getDeclaredField("endTitle").apply { isAccessible = true }.get(this) as String
}
