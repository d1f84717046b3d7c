/*
 * Signs a user in over a seeded stub server, opens one post of each remaining content type from
 * its feed card, and checks the detail screen and its player. In each test, signedInWith's block
 * seeds the story's posts and, for media posts, keeps the media id in a local var so the
 * assertions can rebuild the address the server serves it at with url(). The card's opening view
 * is clicked, openedDetail() gives the screen it started, and the test waits with settle on what
 * it then asserts. The assertions cover the shown texts, the player's media item, the started
 * service or activity, and the WebView's last loaded URL.
 */
package io.brasarel.app

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import io.brasarel.app.media.AudioPlayerService
import io.brasarel.app.media.Track
import io.brasarel.app.v2.DetailActivity
import io.brasarel.video_player.EmbeddedVideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Posts of each remaining type opened from the feed: what the detail screen shows and what it hands its player.
@RunWith(RobolectricTestRunner::class)
class ContentDetailTest : AppHost() {

    /**
     * Six copies of one sentence with the last trailing space trimmed. contains() on shownTexts
     * compares whole strings, so a match means one view on the detail screen shows this text
     * entire.
     */
    private val longText = "Everything about it, told at length for those who want to know. ".repeat(6).trim()

    /**
     * For example, media id 3 gives "<baseUrl>/media/3". The tests compare this string with the
     * URLs the player, the audio service and the PDF viewer receive.
     */
    private fun url(mediaId: Long) = "${server.state.baseUrl}/media/$mediaId"

    @Test
    fun aVideoPostShowsItsTextsAndGivesThePlayerItsVideo() {
        // Stays 0 unless signedInWith runs the seeding block, which sets it to the id of the
        // seeded video.
        var video = 0L
        val activity = signedInWith("video@example.com") { story ->
            video = server.state.addMedia(ByteArray(64), "video/mp4", 640, 360).id
            // The post refers to its video only by media id under "video", so the player can get
            // url(video) only from the id.
            server.state.addPost(story, type = "video", headline = "Match highlights", title = "Second half", text = longText,
                fields = mapOf("video" to video))
        }
        // The detail is opened through the card's read-more action, not by tapping the card.
        activity.card("Match highlights").findViewById<View>(R.id.readMoreAction).performClick()
        val detail = activity.openedDetail()
        settle { detail.shownTexts().contains(longText) }
        assertTrue(detail.shownTexts().containsAll(listOf("Match highlights", "Second half", longText)))
        // currentMediaItem and localConfiguration may be null. The safe calls then give the string
        // "null", so the assertion fails instead of throwing.
        val player = detail.findViewById<EmbeddedVideoPlayerView>(R.id.pvPlayer).player
        assertEquals(url(video), player.currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun anAudioPostShowsItsTextsAndItsPlayerPlaysItsAudio() {
        var audio = 0L
        val activity = signedInWith("audio@example.com") { story ->
            audio = server.state.addMedia(ByteArray(64), "audio/mpeg").id
            // Besides its audio, the post carries a 40×30 PNG as its image, added to the server
            // inline.
            server.state.addPost(story, type = "audio", headline = "Morning podcast", title = "Episode 12", text = longText,
                fields = mapOf("audio" to audio, "image" to server.state.addMedia(png(), "image/png", 40, 30).id))
        }
        activity.card("Morning podcast").findViewById<View>(R.id.readMoreAction).performClick()
        val detail = activity.openedDetail()
        settle { detail.shownTexts().contains(longText) }
        assertTrue(detail.shownTexts().containsAll(listOf("Morning podcast", "Episode 12", longText)))
        // The track title shows the post's headline, not its title "Episode 12".
        assertEquals("Morning podcast", detail.findViewById<TextView>(R.id.trackTitle).text.toString())
        detail.findViewById<View>(R.id.trackPreviewPlayPauseBtn).performClick()
        // Services started or bound so far; the Facebook SDK also binds Play services' advertising id service.
        val started = shadowOf(detail.application).allStartedServices.single { it.component != null }
        assertEquals(AudioPlayerService::class.java.name, started.component?.className)
        // The track is read back from the service intent's "extra_track" parcel, and its url must
        // be the audio's media address.
        assertEquals(url(audio), started.getParcelableExtra<Track>("extra_track")?.url)
    }

    @Test
    fun anArticlePostOpensItsPageWithItsTitle() {
        // The story's second post: every test seeds at least one post per story, so its id is not the story's.
        val activity = signedInWith("article@example.com") { story ->
            server.state.addPost(story, type = "article", headline = "Harbour history", title = "How the breakwater was built",
                fields = mapOf("url" to "https://news.example/breakwater", "sourceName" to "News Example"))
            // Only this second post's card, found by its title, is opened.
            server.state.addPost(story, type = "article", headline = "Worth reading", title = "The long read",
                fields = mapOf("url" to "https://news.example/long-read", "sourceName" to "News Example"))
        }
        activity.card("The long read").findViewById<View>(R.id.articleView).performClick()
        val detail = activity.openedDetail()
        val web = detail.findViewById<WebView>(R.id.wbBrowser)
        // lastLoadedUrl stays null until the WebView is asked to load a page, so the test waits
        // for it before comparing.
        settle { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://news.example/long-read", shadowOf(web).lastLoadedUrl)
        // The toolbar takes the post's title, not its headline "Worth reading".
        assertEquals("The long read", detail.findViewById<Toolbar>(R.id.toolbar).title.toString())
    }

    @Test
    fun aSocialPostOpensTheQuotedPage() {
        val activity = signedInWith("social@example.com") { story ->
            server.state.addPost(story, type = "quote", headline = "They said it",
                fields = mapOf("quote" to "Ship it on Friday", "quotePerson" to "Dana", "quotePersonHandle" to "@dana",
                    "quoteSource" to "twitter", "url" to "https://social.example/dana/1"))
        }
        // A quote card is found by its quote text, since the post has no title.
        activity.card("Ship it on Friday").findViewById<View>(R.id.socialView).performClick()
        val detail = activity.openedDetail()
        val web = detail.findViewById<WebView>(R.id.wbBrowser)
        settle { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://social.example/dana/1", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aPdfPostShowsItsTextsAndItsLinkOpensTheDocument() {
        var pdf = 0L
        val activity = signedInWith("pdf@example.com") { story ->
            pdf = server.state.addMedia("%PDF-1.4\n%%EOF\n".toByteArray(), "application/pdf", filename = "report.pdf").id
            server.state.addPost(story, type = "pdf", headline = "Annual report", title = "Figures for the year", text = longText,
                fields = mapOf("pdf" to pdf))
        }
        activity.card("Annual report").findViewById<View>(R.id.readMoreAction).performClick()
        val detail = activity.openedDetail()
        settle { detail.shownTexts().contains(longText) }
        assertTrue(detail.shownTexts().containsAll(listOf("Annual report", "Figures for the year", "report.pdf", longText)))
        detail.findViewById<View>(R.id.pdf_link).performClick()
        // nextStartedActivity is null if nothing was started, and the safe call then fails the
        // class-name assertion.
        val viewer = shadowOf(detail).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, viewer.component?.className)
        // The PDF link reopens DetailActivity with the media's address as its "url" extra.
        assertEquals(url(pdf), viewer.getStringExtra("url"))
    }

    @Test
    fun theGalleryViewerShowsEachImageWithItsCaption() {
        val activity = signedInWith("gallery@example.com") { story ->
            val pages = listOf("Dawn", "Noon", "Dusk").map { mapOf("title" to it, "description" to "$it at the bay", "image" to server.state.addMedia(png(), "image/png", 40, 30).id) }
            // Three gallery pages, each with its own image media. The post's main image is the
            // first page's image.
            server.state.addPost(story, type = "image", headline = "A day in pictures", fields = mapOf("image" to pages[0]["image"], "gallery" to pages))
        }
        activity.card("A day in pictures").findViewById<View>(R.id.gallery).performClick()
        val viewer = activity.openedDetail()
        settle { viewer.shownTexts().contains("Dawn at the bay") }
        // The counter is 1-based: page index 0 reads "Image 1 of 3".
        assertTrue(viewer.shownTexts().containsAll(listOf("Image 1 of 3", "Dawn at the bay")))
        // Jumps to index 1 without animation, so the counter should read "Image 2 of 3" and the
        // caption should become Noon's.
        viewer.findViewById<ViewPager2>(R.id.galleryPager).setCurrentItem(1, false)
        settle { viewer.shownTexts().contains("Noon at the bay") }
        assertTrue(viewer.shownTexts().containsAll(listOf("Image 2 of 3", "Noon at the bay")))
    }
}
