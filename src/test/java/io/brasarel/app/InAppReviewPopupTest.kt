package io.brasarel.app

import android.widget.TextView
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

// The app counts its starts; from the IAR_X_SESSIONS-th (5) on, the main screen asks for a review (nav://in-app-review-popup).
@RunWith(RobolectricTestRunner::class)
class InAppReviewPopupTest : AppHost() {

    @Test
    fun theFifthStartAsksForAReviewOnTheMainScreen() {
        userOfChannel("ivy@example.com", "Ivy")
        fun dontAsk(): TextView? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.iar_dont_ask)

        // The first start signs in; the second to fourth go straight to the main screen, the fourth still without asking.
        launchSignedIn("ivy@example.com", "secret")
        repeat(2) { launch().apply { settle { screen() is MainFragment } } }
        launch().apply { settle { screen() is MainFragment && dontAsk() != null } }
        assertNull(dontAsk())

        launch()
        settle { dontAsk()?.isShown == true }
        assertTrue(dontAsk()?.isShown == true)
        // Back does not close it: it goes only by a choice.
        ShadowDialog.getLatestDialog().onBackPressed()
        settle()
        assertTrue(dontAsk()?.isShown == true)
    }
}
