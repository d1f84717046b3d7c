package io.brasarel.app

import android.content.Context
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

// The app counts its launches; from the IAR_X_SESSIONS-th (5) on, the main screen asks for a review (nav://in-app-review-popup).
@RunWith(RobolectricTestRunner::class)
class InAppReviewPopupTest : AppHost() {

    @Test
    fun theFifthLaunchAsksForAReviewOnTheMainScreen() {
        val launches = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        assertEquals(1, launches.getInt("launch-counter", -1))
        // As if this were the fifth start: four earlier ones counted before it.
        launches.edit().putInt("launch-counter", 5).commit()
        userOfChannel("ivy@example.com", "Ivy")
        launchSignedIn("ivy@example.com", "secret")

        fun dontAsk(): TextView? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.iar_dont_ask)
        settle { dontAsk()?.isShown == true }
        assertTrue(dontAsk()?.isShown == true)
    }
}
