/*
 * Moves playback between an embedded PlayerView and a temporary overlay added to the host
 * activity's root view, and hides the system bars while the overlay is up. enterFullscreen
 * inflates the overlay, switches the player's output to it, lets the sensor choose orientation and
 * hides the bars. exitFullscreen undoes those steps and clears the overlay fields. The three
 * nullable fields are set only between the two calls, so exitFullscreen returns early unless
 * enterFullscreen has run.
 */
package io.brasarel.video_player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.exoplayer2.ui.PlayerView

class FullscreenManager(
    val context: Context,
    val playerView: PlayerView,
) {
    private var overlay: View? = null
    private var overlayPlayerView: PlayerView? = null
    private var overlayExitFullscreen: ImageView? = null

    private fun hideSystemUI(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        // The bars stay hidden but come back briefly when the user swipes from a screen edge.
        WindowInsetsControllerCompat(activity.window, activity.getRoot()!!).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun showSystemUI(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        WindowInsetsControllerCompat(
            activity.window,
            activity.getRoot()!!
        ).show(WindowInsetsCompat.Type.systemBars())
    }

    fun enterFullscreen() {
        val activity = context.getActivity() ?: return
        val player = playerView.player ?: return
        val root = activity.getRoot() ?: return

        // Inflating with attachToRoot false and then adding the view explicitly gives the overlay
        // layout params from the root.
        overlay = LayoutInflater.from(context).inflate(R.layout.lib_vp_fullscreen_overlay_player, root, false).apply {
            root.addView(this)
        }
        overlayPlayerView = overlay?.findViewById(R.id.lib_vp_overlay_video_player)
        overlayExitFullscreen = overlay?.findViewById<ImageView>(R.id.lib_vp_overlay_exit_fullscreen)

        overlayExitFullscreen?.setOnClickListener { exitFullscreen() }

        // Moves the same player instance from the embedded view to the overlay, so playback
        // continues without preparing the source again.
        PlayerView.switchTargetView(player, playerView, overlayPlayerView)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        this.hideSystemUI(activity)
    }

    fun exitFullscreen() {
        val activity = context.getActivity() ?: return
        val overlayPlayerView = this.overlayPlayerView ?: return
        val player = overlayPlayerView.player ?: return
        val root = activity.getRoot() ?: return

        PlayerView.switchTargetView(player, overlayPlayerView, playerView)
        root.removeView(overlay)

        overlay = null
        this.overlayPlayerView = null
        overlayExitFullscreen = null

        // On exit, orientation is set to portrait rather than to whatever it was before entering.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        this.showSystemUI(activity)
    }
}
