/*
 * Wraps a lazily built ExoPlayer that plays one track at a time and reports its progress to
 * registered MediaService listeners. setTrack stores the track, picks an HLS or progressive source
 * from its url, and prepares it paused; play and pause only flip playWhenReady. PlayerListener
 * turns ExoPlayer state changes into the State enum. A 100 ms coroutine loop pushes that state,
 * plus position and duration, to each listener until release cancels the job.
 */
package io.brasarel.app.media.player

import android.app.Application
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import io.kit.base.LOG
import io.brasarel.app.media.data.Track
import io.brasarel.app.media.service.MediaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MediaPlayer(val app: Application) {
    enum class State { Stopped, Prepating, Buffering, Playing, Paused }
    private val TAG = "MediaPlayer"

    private val job = SupervisorJob()
    /**
     * Runs on the main thread, which the player and listeners are touched from; job is
     * attached to this scope, so cancelling it stops the polling.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Written only by PlayerListener; each poll in updateCallbacks reads it.
     */
    var state = State.Stopped
    private var track: Track? = null

    private val mediaListners: MutableList<MediaService.MediaListener> = mutableListOf()

    init {
        // Polls every 100 ms until release(), so listeners get position updates even
        // when the player state does not change.
        scope.launch {
            while (true) {
                delay(100)
                updateCallbacks()
            }
        }
    }

    /**
     * Created on first use; the polling loop does not touch it while no track is set.
     */
    val player: ExoPlayer by lazy { createPlayerInstance() };
    private val trackSelector = DefaultTrackSelector(app);

    private fun createPlayerInstance(): ExoPlayer {
        return ExoPlayer.Builder(app).build().also {
            it.addListener(PlayerListener())
        }
    }
    fun play() {
        player.playWhenReady = true
    }

    private fun updateCallbacks() {
        // Nothing is reported until setTrack has run at least once.
        val track = track ?: return
        mediaListners.forEach {
            it.onChanged(track, state, player.contentPosition, player.duration)
        }
    }

    fun registerCallback(callback: MediaService.MediaListener) {
        mediaListners.add(callback)
    }

    fun pause(){
        player.playWhenReady = false
    }

    fun stop(){

    }

    fun seekBy(offset: Long) {
        // A negative offset moves back: at 30000 ms, an offset of -10000 seeks to 20000 ms.
        player.seekTo(player.currentPosition + offset)
    }

    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    /**
     *  Set track media item for playback
     */
    fun setTrack(track: Track) {
        this.track = track
        val uri = Uri.parse(track.url)
        // Only a url ending exactly in .m3u8 is treated as HLS; a url with a query string after
        // the extension, as in a.m3u8?x=1, goes to the progressive branch.
        val source: BaseMediaSource = when {
            track.url.endsWith(".m3u8") -> {
                val dataSource = DefaultDataSourceFactory(app, app.packageName, null)
                HlsMediaSource.Factory(dataSource).createMediaSource(MediaItem.fromUri(uri))
            }
            else -> {
                val dataSource = DefaultDataSourceFactory(app, app.packageName, null)
                ProgressiveMediaSource.Factory(dataSource).createMediaSource(MediaItem.fromUri(uri))
            }
        }
        // Cleared before prepare so that a newly set track loads without starting; play() starts
        // it.
        player.playWhenReady = false
        player.prepare(source)
    }

    fun unregisterCallback(callback: MediaService.MediaListener) {
        mediaListners.remove(callback)
    }

    fun release() {
        // Stops the position polling loop launched in init.
        job.cancel()
    }

    inner class PlayerListener : Player.Listener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // BUFFERING and READY both split on playWhenReady: READY with playWhenReady false
            // gives Paused, and BUFFERING with it false gives Prepating. IDLE and ENDED both map
            // to Stopped, and any other value throws.
            state = when (playbackState) {
                /**
                 *  Stopped
                 */
                com.google.android.exoplayer2.Player.STATE_IDLE -> State.Stopped
                com.google.android.exoplayer2.Player.STATE_BUFFERING -> when (playWhenReady) {
                    false -> State.Prepating
                    true -> State.Buffering
                }
                com.google.android.exoplayer2.Player.STATE_READY -> when (playWhenReady) {
                    true -> State.Playing
                    false -> State.Paused
                }
                /**
                 *  Stopped
                 */
                com.google.android.exoplayer2.Player.STATE_ENDED -> State.Stopped

                else -> throw NotImplementedError("An operation is not implemented: ${"Unknown State"}")
            }
            LOG.d(TAG, "onPlayerStateChanged (playWhenReady:$playWhenReady, state:$state )")
        }

    }

}
