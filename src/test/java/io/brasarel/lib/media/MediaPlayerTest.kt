/*
 * Checks MediaPlayer's callbacks using a track whose file does not exist. Setting the track twice
 * without autoplay, the second time with an equal copy, reports the change once and leaves the
 * player Paused. stop then moves it to Idle, and the state callback must have seen exactly Paused
 * and then Idle.
 */
package io.brasarel.lib.media

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPlayerTest {

    @Test
    fun setTrack_withoutAutoPlay_reportsTheTrackOnce_andPausedUntilStopped() {
        val player = MediaPlayer(RuntimeEnvironment.getApplication())
        val tracks = mutableListOf<MediaPlayer.Track?>()
        val states = mutableListOf<MediaPlayer.State>()
        player.onTrackChanged = { tracks += it }
        player.onStateChanged = { states += it }
        val track = MediaPlayer.Track(1, "Episode 1", null, "file:///nonexistent/episode1.mp3", null)

        player.setTrack(track, autoPlay = false)
        // copy() makes a separate object equal to the first, and only one track change may be
        // reported for the pair.
        player.setTrack(track.copy(), autoPlay = false)
        // Idling the main looper runs anything the player posted before the assertions read its
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(track), tracks)
        assertEquals(MediaPlayer.State.Paused, player.state)

        player.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaPlayer.State.Idle, player.state)
        assertEquals(listOf(MediaPlayer.State.Paused, MediaPlayer.State.Idle), states)
        player.release()
    }
}
