/*
 * Wraps an ExoPlayer with a media session, a player notification and a once-a-second timeline
 * ticker, and turns player events into callbacks the host assigns for state, track, timeline and
 * notification events. The player, notification manager and session are created lazily. The first
 * use of the player builds the other two and binds them to it. setTrack loads a URL, prepares it
 * and can start playback. The inner Listener maps ExoPlayer states to four States and starts or
 * stops the Handler ticker. release tears down the player, ticker, session and notification
 * binding.
 */
package io.brasarel.lib.media

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context.NOTIFICATION_SERVICE
import android.graphics.Bitmap
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kotlin.properties.Delegates

class MediaPlayer(private val app: Application) {
    private val nm by lazy { app.getSystemService(NOTIFICATION_SERVICE) as NotificationManager }
    var onNotificationPosted: (notificationId: Int, notification: Notification, ongoing: Boolean) -> Unit = { _, _, _ -> }
    var onNotificationCancelled: (notificationId: Int, dismissedByUser: Boolean) -> Unit = { _, _ -> }

    var onStateChanged: (state: State) -> Unit = {}

    /**
     * Fires onTrackChanged only when the new Track differs by data-class equality, so setting an
     * identical Track again stays silent.
     */
    private var track: Track? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            onTrackChanged(new)
        }
    }
    var onTrackChanged: (track: Track?) -> Unit = {}

    private val player: ExoPlayer by lazy { createPlayer() }
    private val playerNotificationManager: PlayerNotificationManager by lazy { createNotificationManager() }
    private val mediaSession by lazy { MediaSessionCompat(app, "${app.packageName}.media-player") }
    private val mediaSessionConnector by lazy { MediaSessionConnector(mediaSession) }

    /**
     * State values are singleton objects, so onStateChanged fires only on a real transition, such
     * as Paused to Playing.
     */
    var state: State by Delegates.observable(initialValue = State.Idle) { _, old, new ->
        if (old != new) {
            onStateChanged(new)
        }
    }

    var onTimelineChanged: (position: Long, duration: Long) -> Unit = { _, _ -> }

    var createPendingIntent: () -> PendingIntent? = { null }

    private fun channel(): String {
        val id = "brasarel_audio"
        // Notification channels exist only from API 26, so older devices just get the id back.
        // Re-creating an existing channel id does not duplicate it.
        if (SDK_INT >= O) {
            nm.createNotificationChannel(NotificationChannel(
                id,
                "MediaAudio Player",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                sound
            })
        }
        return id
    }

    private fun createNotificationManager(): PlayerNotificationManager {
        // 38906 is the notification id that the NotificationListener callbacks report back.
        PlayerNotificationManager.Builder(app, 38906, channel()).apply {
            setMediaDescriptionAdapter(DescriptionAdapter())
            setNotificationListener(NotificationListener())
        }.build().apply {
            setMediaSessionToken(mediaSession.sessionToken)
            return this
        }
    }

    private fun createPlayer(): ExoPlayer =
        ExoPlayer.Builder(app).build().apply {
            addListener(Listener())
            // This runs inside the player's lazy initializer, so the first call to any control
            // also builds the notification manager, session and connector and binds them.
            playerNotificationManager.setPlayer(this)
            mediaSessionConnector.setPlayer(this)
        }

    fun backward() {
        player.seekBack()
    }

    fun forward() {
        player.seekForward()
    }

    fun pause() {
        player.pause()
    }

    fun play() {
        player.play()
    }

    fun release() {
        player.release()
        // Stops the once-a-second ticker so it no longer reschedules itself.
        handler.removeCallbacks(updateRunnable)
        mediaSession.release()
        playerNotificationManager.setPlayer(null)
    }

    fun replay() {
        // Restarts from the beginning whatever the current state is, including Finished.
        player.seekTo(0)
        player.play()
    }

    fun seek(position: Long) {
        player.seekTo(position)
        // Reports the requested position at once rather than waiting up to a second for the
        // ticker.
        onTimelineChanged(position, player.duration)
    }

    fun stop() {
        player.stop()
        // Sets Idle directly instead of relying on the mapping in onPlaybackStateChanged.
        state = State.Idle
    }

    private inner class Listener : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            mediaSession.isActive = isPlaying
            // Reruns the state mapping because a pause or resume changes isPlaying without always
            // changing playbackState, and the State and ticker must follow.
            onPlaybackStateChanged(player.playbackState)
            mediaSession.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                        player.currentPosition,
                        1f
                    ).build()
            )
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            Log.d(
                TAG,
                "onPlaybackStateChanged() called with: playbackState = $playbackState"
            )
            // Only playWhenReady combined with a state gives a non-Paused result. For example,
            // READY with playWhenReady false gives Paused, and IDLE with playWhenReady false also
            // gives Paused, not Idle.
            state = when {
                player.playWhenReady && playbackState == Player.STATE_IDLE -> State.Idle
                player.playWhenReady && playbackState == Player.STATE_READY -> State.Playing
                player.playWhenReady && playbackState == Player.STATE_BUFFERING -> State.Playing
                player.playWhenReady && playbackState == Player.STATE_ENDED -> State.Finished
                else -> State.Paused
            }
            // Only one pending timeline update at a time
            handler.removeCallbacks(updateRunnable)
            // The ticker restarts only while actually playing, so pausing leaves it removed.
            if (player.isPlaying) handler.post(updateRunnable)
        }
    }

    /**
     * The class must be constructed on a thread with a Looper, otherwise the non-null assertion
     * throws.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private val updateRunnable = object : Runnable {
        override fun run() {
            val position = player.currentPosition
            val duration = player.duration
            Log.d(
                TAG,
                "run(position${position}, duration:${duration}, state: $state) "
            )
            onTimelineChanged(
                position,
                duration
            )
            // Reschedules itself every 1000 ms until removeCallbacks stops it.
            handler.postDelayed(this, 1_000)
        }
    }

    private inner class DescriptionAdapter :
        PlayerNotificationManager.MediaDescriptionAdapter {

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return createPendingIntent()
        }

        override fun getCurrentContentText(player: Player) = track?.subtitle
        /**
         * Falls back to "audio" when no track has been set.
         */
        override fun getCurrentContentTitle(player: Player) = track?.title ?: "audio"
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // The returned Bitmap is the icon shown now. A bitmap delivered later through the
            // lambda is passed to callback.onBitmap.
            return ImageLoadHelper.load(app, track?.image) {
                callback.onBitmap(it)
            }
        }
    }

    private inner class NotificationListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationCancelled(
            notificationId: Int,
            dismissedByUser: Boolean
        ) {
            // The qualifier is needed because this override has the same name as the outer
            // property it forwards to.
            this@MediaPlayer.onNotificationCancelled(notificationId, dismissedByUser)

        }

        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            this@MediaPlayer.onNotificationPosted(notificationId, notification, ongoing)

        }
    }

    fun setTrack(track: Track, autoPlay: Boolean = true) {
        this.track = track
        val uri = MediaItem.fromUri(track.url)
        player.setMediaItem(uri)
        player.prepare()
        // Binds the notification manager to the player again, since release sets it to null.
        playerNotificationManager.setPlayer(player)
        if (autoPlay) player.play()
    }

    /**
     * Every field takes part in equality, which decides whether onTrackChanged fires.
     */
    data class Track(
        val id: Long,
        val title: String,
        val subtitle: String?,
        val url: String,
        val image: String?
    )

    sealed class State {
        object Idle : State()
        object Playing : State()
        object Paused : State()
        object Finished : State()
    }

    companion object {
        private val TAG = MediaPlayer::class.simpleName
    }
}
