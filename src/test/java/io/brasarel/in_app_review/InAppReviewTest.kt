/*
 * Checks IsNeedToShowInAppReview against a Configuration stub and a real PrefsManager whose
 * launchCount the test sets directly. With x_sessions at 3, the review is due from launch 3. After
 * SetRemindMeAboutInAppReview at that point, it is due again only from launch 6. A disabled
 * configuration never makes it due, and the dialog's don't-ask action stops it at any later count.
 * Each test starts Koin through start, and tearDown stops it.
 */
package io.brasarel.in_app_review

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.config.Configuration
import io.brasarel.in_app_review.data.inAppReviewDataModule
import io.brasarel.in_app_review.domain.usecase.IsNeedToShowInAppReview
import io.brasarel.in_app_review.domain.usecase.SetRemindMeAboutInAppReview
import io.brasarel.in_app_review.ui.InAppReviewDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

// A plain Application: the app's own would start Koin with every module itself.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppReviewTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This one PrefsManager is handed to Koin as a single, so the test's writes to launchCount are
     * what the use cases read.
     */
    private val prefs = PrefsManager(app)

    private class TestConfiguration(enabled: Boolean, sessions: Int) : Configuration {
        override val inAppReview = object : Configuration.InAppReview {
            override val isEnabled = enabled
            override val x_sessions = sessions
        }
        override val web get() = TODO()
        override val userAgent get() = TODO()
        override val app get() = TODO()
        override val auth get() = TODO()
        override val chat get() = TODO()
        override val abuseReports get() = TODO()
        override val profile get() = TODO()
    }

    private fun start(config: Configuration) {
        // The data module gets two extra definitions here: the given Configuration and the test's
        // PrefsManager.
        startKoin { modules(inAppReviewDataModule, module { single<Configuration> { config }; single { prefs } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun isNeeded() = runBlocking { get<IsNeedToShowInAppReview>(IsNeedToShowInAppReview::class.java).invoke() }

    @Test
    fun showsFromTheConfiguredLaunch_andAgainOnlyAfterAsManyLaunchesAfterRemindMe() {
        start(TestConfiguration(enabled = true, sessions = 3))
        // 2 is one launch short of x_sessions = 3.
        prefs.launchCount = 2
        assertFalse(isNeeded())
        prefs.launchCount = 3
        assertTrue(isNeeded())

        // Remind-me is set at launch 3. With 3 sessions the next showing is due at 3 + 3 = 6, so
        // launch 5 is still too early.
        runBlocking { get<SetRemindMeAboutInAppReview>(SetRemindMeAboutInAppReview::class.java).invoke() }
        prefs.launchCount = 5
        assertFalse(isNeeded())
        prefs.launchCount = 6
        assertTrue(isNeeded())
    }

    @Test
    fun disabledConfigurationNeverShows() {
        start(TestConfiguration(enabled = false, sessions = 1))
        // With review disabled, even 10 launches, well past the single session asked for, do not
        // make it due.
        prefs.launchCount = 10
        assertFalse(isNeeded())
    }

    @Test
    fun dontAskInTheDialogStopsThePopupForGood() {
        start(TestConfiguration(enabled = true, sessions = 3))
        prefs.launchCount = 4
        assertTrue(isNeeded())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = InAppReviewDialog()
        dialog.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        // After the click, the dialog must close, and not even 100 launches may make the review
        // due again.
        dialog.requireView().findViewById<TextView>(io.brasarel.in_app_review.ui.R.id.iar_dont_ask).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isAdded)
        prefs.launchCount = 100
        assertFalse(isNeeded())
    }
}
