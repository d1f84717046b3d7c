package io.brasarel.app

import android.util.Log
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import io.brasarel.app.ui.login.WelcomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

// MainActivity's start asks Play for an app update. Here, as on a device without the Play Store, Play's answer is
// that its store is not found: the check logs the failure and the app carries on to its first screen.
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest : AppHost() {

    @Test
    fun withoutThePlayStoreTheUpdateCheckLogsItsFailureAndTheAppCarriesOn() {
        val activity = launch()
        // Waits for both the log entry and the first screen, as either may come first.
        settle { ShadowLog.getLogsForTag("UpdateManager").isNotEmpty() && activity.screen() is WelcomeScreen }

        // single(): exactly one entry under this tag, so the check does not retry.
        val failure = ShadowLog.getLogsForTag("UpdateManager").single()
        assertEquals(Log.ERROR, failure.type)
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, (failure.throwable as InstallException).errorCode)
        assertTrue(activity.screen() is WelcomeScreen)
        // The failed check must not close the activity.
        assertFalse(activity.isFinishing)
    }
}
