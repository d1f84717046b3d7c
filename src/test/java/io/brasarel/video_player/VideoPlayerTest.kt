/*
 * Drives the video player classes under Robolectric. It covers VideoPlayerActivity started from
 * the intent its launch helper builds, EmbeddedVideoPlayerView with autoplay off, and the embedded
 * view's switch to fullscreen and back. setVideoSource takes the source and an autoplay flag. The
 * tests read the outcome from player.playWhenReady and from whether the preview and play button
 * are visible. Each test releases the player in a finally block, so a failed assertion still frees
 * it.
 */
package io.brasarel.video_player

import android.app.Application
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {
    /**
     * The tests check only which URI the player is given and whether it is set to play; they never
     * check that the clip loads.
     */
    private val url = "asset:///clip.m3u8"

    /**
     * The app theme is applied to the host activity that the player views use as their context.
     */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(io.brasarel.app.R.style.AppTheme) }

    @Test
    fun activityStartsPlayingTheUrlItWasLaunchedWith() {
        val host = host()
        VideoPlayerActivity.launch(host, VideoSource(url, null))
        // Robolectric records the intent instead of starting the activity, and the test then
        // builds VideoPlayerActivity from that recorded intent.
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        val view = activity.findViewById<FullscreenVideoPlayerView>(R.id.video_view)
        try {
            // The current media item's URI must equal the launch URL, which shows the source
            // passed through the intent unchanged.
            assertEquals(Uri.parse(url), view.player.currentMediaItem!!.localConfiguration!!.uri)
            assertTrue(view.player.playWhenReady)
            // The fullscreen activity hides the preview because it starts playing at once.
            assertEquals(View.GONE, view.findViewById<View>(R.id.lib_nav_video_preview).visibility)
        } finally {
            view.player.release()
        }
    }

    @Test
    fun withoutAutoplayTheTappedPreviewStartsPlayback() {
        val view = EmbeddedVideoPlayerView(host())
        try {
            // With autoplay set to false, the preview and the play button stay visible and the
            // player is not set to play.
            view.setVideoSource(VideoSource(url, null), false)
            val preview = view.findViewById<View>(R.id.lib_nav_video_preview)
            assertEquals(View.VISIBLE, preview.visibility)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.lib_vp_play_btn).visibility)
            assertFalse(view.player.playWhenReady)

            // One click on the preview hides both the preview and the button and sets the player
            // to play.
            preview.performClick()
            assertEquals(View.GONE, preview.visibility)
            assertEquals(View.GONE, view.findViewById<View>(R.id.lib_vp_play_btn).visibility)
            assertTrue(view.player.playWhenReady)
        } finally {
            view.player.release()
        }
    }

    @Test
    fun fullscreenMovesThePlayerIntoAnOverlayAndBack() {
        val activity = host()
        val view = EmbeddedVideoPlayerView(activity)
        activity.setContentView(view)
        try {
            view.setVideoSource(VideoSource(url, null), true)
            // The inline PlayerView is kept here to check later that the player leaves it and
            // comes back.
            val inline = view.findViewById<PlayerView>(R.id.lib_vp_video_view)

            // Entering fullscreen adds an overlay PlayerView to the activity and hands it the same
            // player instance, leaving the inline view empty. It also lets the sensor choose the
            // orientation.
            view.findViewById<View>(R.id.lib_vp_enter_fullscreen).performClick()
            val overlay = activity.findViewById<PlayerView>(R.id.lib_vp_overlay_video_player)
            assertSame(view.player, overlay.player)
            assertNull(inline.player)
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)

            activity.findViewById<View>(R.id.lib_vp_overlay_exit_fullscreen).performClick()
            // Exiting finishes through work on the main looper, so the looper is idled before
            // checking that the overlay was removed.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(activity.findViewById<View>(R.id.lib_vp_overlay_video_player))
            assertSame(view.player, inline.player)
            // Back inline, the activity is locked to portrait again.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        } finally {
            view.player.release()
        }
    }
}
