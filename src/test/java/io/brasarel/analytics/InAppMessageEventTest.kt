/*
 * Checks how InAppMessageEvent becomes an analytics Bundle: its event name, the trimming of long
 * text, the placeholder for a missing extra and the string each action maps to.
 */
package io.brasarel.analytics

import io.brasarel.analytics.InAppMessageEvent.ActionType
import io.brasarel.analytics.InAppMessageEvent.UserAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppMessageEventTest {

    @Test
    fun toBundle_trimsLongTexts_andFillsMissingExtras() {
        val longTitle = "t".repeat(150)
        val event = InAppMessageEvent(42, longTitle, "Hello", ActionType.Link, null, ActionType.Close, "https://example.com", UserAction.Dismiss)

        val bundle = event.toBundle()

        assertEquals("iam", event.event)
        assertEquals("42", bundle.getString("iam_id"))
        // The 150-character title comes back as its first 95 characters plus three dots, 98
        // characters in all.
        assertEquals("t".repeat(95) + "...", bundle.getString("iam_title"))
        assertEquals("Hello", bundle.getString("iam_message"))
        assertEquals("link", bundle.getString("iam_primary_action"))
        // The null fifth constructor argument is sent as this placeholder.
        assertEquals("[empty]", bundle.getString("iam_primary_extra"))
        // ActionType.Close is sent as cancel, not close.
        assertEquals("cancel", bundle.getString("iam_secondary_action"))
        assertEquals("https://example.com", bundle.getString("iam_secondary_extra"))
        assertEquals("dissmiss", bundle.getString("iam_action"))
    }
}
