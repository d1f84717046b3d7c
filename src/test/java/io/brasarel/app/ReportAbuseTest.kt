package io.brasarel.app

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.abuseReports

// Reporting a post of the feed: the card's menu, Report, a reason and a comment, sent to the abuse reports service.
@RunWith(RobolectricTestRunner::class)
class ReportAbuseTest : AppHost() {

    @Test
    fun aPostReportedFromTheFeedReachesTheAbuseReportsService() {
        val kim = server.state.addUser("kim@example.com", "secret", "Kim")
        val news = server.state.addChannel("News").also { server.state.setRole(it.id, kim.id, "reader") }
        val post = server.state.addPost(server.state.addStory(news.id, "Daily").id, headline = "Cheap watches here", text = "buy now")
        System.setProperty("brasarel.abuse_reports_host", server.url + "/api/v1")
        val activity = launchSignedIn("kim@example.com", "secret")
        settle { activity.shownTexts().contains("Cheap watches here") }

        activity.rowShowing("Cheap watches here").findViewById<View>(R.id.more).performClick()
        settle { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.descendants().filterIsInstance<ListView>().single()
        val report = (0 until menu.childCount).single { menu.getChildAt(it).descendants().any { v -> v is TextView && v.text.toString() == activity.getString(R.string.report) } }
        menu.performItemClick(menu.getChildAt(report), report, menu.adapter.getItemId(report))

        settle { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.reasonsList)?.childCount ?: 0 > 0 }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RecyclerView>(R.id.reasonsList).getChildAt(0).performClick()
        settle { dialog.findViewById<EditText>(R.id.comment).isShown }
        dialog.findViewById<EditText>(R.id.comment).setText("Spam")
        dialog.findViewById<View>(R.id.report_view).findViewById<View>(R.id.submit).performClick()
        settle { server.state.abuseReports.isNotEmpty() }

        val sent = server.state.abuseReports.single()
        assertEquals("post", sent.get("type").asString)
        assertEquals(post.id.toString(), sent.get("postId").asString)
    }

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    @org.junit.After
    fun forgetReportsHost() { System.clearProperty("brasarel.abuse_reports_host") }

    /** The list row (a RecyclerView's child) that shows [text]. */
    private fun android.app.Activity.rowShowing(text: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(window.decorView)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }
}
