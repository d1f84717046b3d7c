/*
 * Seeds a post headed "Cheap watches here" in the user's channel and reports it from the feed
 * card's menu. The test picks the first reason, writes "Spam" as the comment and submits. It then
 * checks that the stub recorded exactly one report, of type "post", carrying the post's id as a
 * string.
 */
package io.brasarel.app

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.server.abuseReports

// Reporting a post of the feed: the card's menu, Report, a reason and a comment, sent to the abuse reports service.
@RunWith(RobolectricTestRunner::class)
class ReportAbuseTest : AppHost() {

    @Test
    fun aPostReportedFromTheFeedReachesTheAbuseReportsService() {
        val news = userOfChannel("kim@example.com", "Kim").second
        val post = server.state.addPost(server.state.addStory(news.id, "Daily").id, headline = "Cheap watches here", text = "buy now")
        System.setProperty("brasarel.abuse_reports_host", server.url + "/api/v1")
        val activity = launchSignedIn("kim@example.com", "secret")
        activity.cardMenu("Cheap watches here", R.string.report)

        // This parses as (childCount ?: 0) > 0, so a dialog without a list counts as zero reasons
        // and the wait continues.
        settle { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.reasonsList)?.childCount ?: 0 > 0 }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RecyclerView>(R.id.reasonsList).getChildAt(0).performClick()
        // The comment field is only waited for after a reason has been picked.
        settle { dialog.findViewById<EditText>(R.id.comment).isShown }
        dialog.findViewById<EditText>(R.id.comment).setText("Spam")
        dialog.findViewById<View>(R.id.report_view).findViewById<View>(R.id.submit).performClick()
        // After this wait, single() below also fails if a second report came in.
        settle { server.state.abuseReports.isNotEmpty() }

        val sent = server.state.abuseReports.single()
        assertEquals("post", sent.get("type").asString)
        assertEquals(post.id.toString(), sent.get("postId").asString)
    }

    /**
     * Only the property is cleared here; the stub's recorded reports are not.
     */
    @org.junit.After
    fun forgetReportsHost() { System.clearProperty("brasarel.abuse_reports_host") }
}
