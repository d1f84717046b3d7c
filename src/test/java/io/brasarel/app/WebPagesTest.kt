package io.brasarel.app

import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.brasarel.app.ui.quiz.QuizCompletePopup
import io.brasarel.app.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

// In-app web pages: the channel dashboard in WebActivity, and a quiz article whose page closes with a result popup.
@RunWith(RobolectricTestRunner::class)
class WebPagesTest : AppHost() {

    @Test
    fun theDashboardButtonOpensTheChannelsDashboardInTheWebScreen() {
        val ed = server.state.addUser("dash@example.com", "secret", "Ed")
        // The subdomain given here is what the loaded dashboard URL is later checked against. The
        // editor role is set on the channel's id for Ed.
        server.state.addChannel("Staff room", subdomain = "staff", everyone = null).also { server.state.setRole(it.id, ed.id, "editor") }
        val activity = launchSignedIn("dash@example.com", "secret")

        // settle waits until the channel name is on screen, so the main screen has loaded before
        // the button is clicked.
        settle { activity.shownTexts().contains("Staff room") }
        activity.findViewById<View>(R.id.mainDashboardBtn).performClick()
        // The shadow only records the intent, so WebActivity is started from it by hand below.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        val web = start(WebActivity::class.java, intent)
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.previewWebView)).lastLoadedUrl.startsWith("https://staff."))
        assertEquals("Dashboard", web.findViewById<Toolbar>(R.id.toolbar).title.toString())

        // A link of the page to another app's intent opens only what a browser may open.
        val page = web.findViewById<WebView>(R.id.previewWebView)
        // A true return means the WebView does not load this URL itself. The app starts an intent
        // for it instead, which the next lines inspect.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "intent://maps/#Intent;scheme=geo;package=com.example.maps;end"))
        val opened = shadowOf(web).nextStartedActivity
        assertEquals("com.example.maps", opened.`package`)
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))
        // A video of the page asked for in full screen is put over the screen.
        val video = View(web)
        // The callback is empty because the test never leaves full screen.
        shadowOf(page).webChromeClient.onShowCustomView(video, WebChromeClient.CustomViewCallback { })
        // Being attached to the window shows the view was added into the activity's view
        // hierarchy.
        assertTrue(video.isAttachedToWindow)
    }

    @Test
    fun aQuizArticleThatClosesWithAResultShowsThePopupAndLeaves() {
        // The second element of the returned pair is used as the channel that receives the story.
        val news = userOfChannel("quiz@example.com", "Ann").second
        server.state.addPost(server.state.addStory(news.id, "Daily").id, type = "article", title = "Weekly quiz",
            fields = mapOf("url" to "https://quiz.example/weekly", "sourceName" to "Quiz"))
        val activity = launchSignedIn("quiz@example.com", "secret")
        settle { activity.shownTexts().contains("Weekly quiz") }
        activity.card("Weekly quiz").findViewById<View>(R.id.articleView).performClick()
        val detail = activity.openedDetail()
        val page = detail.findViewById<WebView>(R.id.wbBrowser)
        // Waits until the article URL has been handed to the WebView, so its client is in place.
        settle { shadowOf(page).lastLoadedUrl != null }

        val result = """{"image":{"url":"https://quiz.example/medal.png","width":10,"height":10},"title":"Well done","message":"8 of 10 right","action":{"title":"Great","action":"done"}}"""
        // The JSON is URL-encoded so its quotes and braces survive as one query parameter.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "app://close?data=" + URLEncoder.encode(result, "utf-8"))
        // The wait lasts until the popup fragment exists and has inflated its view, because
        // requireView below would throw otherwise.
        settle { detail.supportFragmentManager.fragments.any { it is QuizCompletePopup && it.view != null } }
        val popup = detail.supportFragmentManager.fragments.filterIsInstance<QuizCompletePopup>().single().requireView()
        assertEquals("Well done", popup.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("8 of 10 right", popup.findViewById<TextView>(R.id.message).text.toString())
        // The primary button carries the action "done" from the JSON, and pressing it is expected
        // to finish the detail screen.
        popup.findViewById<View>(R.id.btnPrimary).performClick()
        settle { detail.isFinishing }
        assertTrue(detail.isFinishing)
    }
}
