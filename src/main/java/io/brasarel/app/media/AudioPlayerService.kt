/*
 * Runs a lazily built MediaPlayer inside an Android service and takes commands as intents made by
 * the companion's factory functions. Intents with a known action map to one player call each; any
 * other non-null intent is treated as a start request carrying a Track extra. Player callbacks
 * copy the current track id, position, duration and state into companion fields, which AudioPlayer
 * reads. An ongoing notification makes the service foreground; a cancelled notification or a
 * removed task stops and releases the player, stops the service and resets the shared fields to
 * Idle and -1.
 */
package io.brasarel.app.media

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import io.brasarel.app.MainActivity
import io.brasarel.lib.media.MediaPlayer

class AudioPlayerService : Service() {

    /**
     * Built on first access, so the callbacks below are wired before any command reaches the
     * player.
     */
    private val player: MediaPlayer by lazy {
        MediaPlayer(application).apply {
            onNotificationPosted = this@AudioPlayerService::onNotificationPosted
            onNotificationCancelled = this@AudioPlayerService::onNotificationCancelled
            onStateChanged = this@AudioPlayerService::onStateChanged
            // The PendingIntent returned here opens MainActivity with its parent stack rebuilt.
            createPendingIntent = {
                val flags = when {
                    // FLAG_IMMUTABLE exists only from API 23, so older devices get
                    // FLAG_UPDATE_CURRENT alone.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else ->
                        PendingIntent.FLAG_UPDATE_CURRENT
                }

                val stackBuilder = TaskStackBuilder.create(this@AudioPlayerService)
                val resultIntent = MainActivity.launchIntent(this@AudioPlayerService)
                stackBuilder.addNextIntentWithParentStack(resultIntent)
                stackBuilder.getPendingIntent(0, flags)
            }
            // A new track restarts the timeline at 0/0; a null track sets the id to -1, so no
            // audio id matches it.
            onTrackChanged = {track ->
                sharedTrackId = track?.id ?: -1L
                sharedTrackPosition = 0L
                sharedTrackDuration = 0L
            }
            // Keeps the shared position and duration current for AudioPlayer.getPosition and
            // getDuration.
            onTimelineChanged = {position, duration ->
                sharedTrackPosition = position
                sharedTrackDuration = duration
            }
        }
    }

    internal fun onNotificationCancelled(id: Int, dismissedByUser: Boolean) {
        Log.d("AudioPlayerService", "dismissedByUser = $dismissedByUser")
        // The player is released after stopping, so the service stops itself rather than reusing
        // it.
        player.stop()
        player.release()
        stopSelf()

        // Resets to -1 rather than the 0 used on a track change; any real id then reads as Idle
        // with position 0.
        sharedTrackState = AudioPlayer.State.Idle
        sharedTrackId = -1L
        sharedTrackDuration = -1L
        sharedTrackPosition = -1L
    }

    internal fun onNotificationPosted(id: Int, notification: Notification, ongoing: Boolean) {
        Log.d("AudioPlayerService", "ongoing = $ongoing")
        // startForeground keeps the service alive while playback notification is ongoing;
        // stopForeground(false) leaves foreground but keeps the notification shown.
        if (ongoing)
            startForeground(id, notification)
        else
            stopForeground(false)
    }

    internal fun onStateChanged(state: MediaPlayer.State) {
        // Maps each player state to the matching AudioPlayer state; the when must list every
        // MediaPlayer.State to compile as an expression.
        sharedTrackState = when (state) {
            MediaPlayer.State.Idle -> AudioPlayer.State.Idle
            MediaPlayer.State.Paused -> AudioPlayer.State.Paused
            MediaPlayer.State.Playing -> AudioPlayer.State.Playing
            MediaPlayer.State.Finished -> AudioPlayer.State.Finished
        }
    }

    private fun start(intent: Intent) {
        // An intent without a Track extra is ignored before the player is touched, so it does not
        // create the lazy player.
        val track = intent.getParcelableExtra<Track>(EXTRA_TRACK) ?: return
        Log.d("AudioPlayerService", "start() called with: track = $track")
        // A null title becomes an empty string; the image comes from the Track's trumb field.
        val mediaTrack = MediaPlayer.Track(
                id = track.id,
                title = track.title ?: "",
                subtitle = track.subtitle,
                url = track.url,
                image = track.trumb)
        player.setTrack(mediaTrack)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("MediaPlayer", "onStartCommand() called with: intent = ${intent?.action}")
        // Each recognised action returns START_STICKY straight away, so only unmatched intents
        // reach the start path.
        when (intent?.action) {
            ACTION_PLAY -> {
                player.play()
                return START_STICKY
            }
            ACTION_STOP -> {
                player.stop()
                return START_STICKY
            }
            ACTION_PAUSE -> {
                player.pause()
                return START_STICKY
            }
            ACTION_BACKWARD -> {
                player.backward()
                return START_STICKY
            }
            ACTION_FORWARD -> {
                player.forward()
                return START_STICKY
            }
            ACTION_REPLAY -> {
                player.replay()
                return START_STICKY
            }
            ACTION_SEEK -> {
                // A seek intent without a position seeks to 0.
                val position = intent.getIntExtra(EXTRA_POSITION, 0)
                player.seek(position.toLong())
                return START_STICKY
            }
        }

        // startIntent sets no action, so it arrives here; a null intent, which START_STICKY
        // restarts can deliver, is skipped.
        if (intent != null)
            start(intent)
        return START_STICKY
    }

    /**
     * Removing the app's task tears playback down the same way as a cancelled notification.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        player.stop()
        player.release()
        stopSelf()
        sharedTrackState = AudioPlayer.State.Idle
        sharedTrackId = -1L
        sharedTrackDuration = -1L
        sharedTrackPosition = -1L
    }

    /**
     * Binding is refused; commands come only through startService intents.
     */
    override fun onBind(intent: Intent): IBinder? = null

    companion object {
        /**
         * Read by AudioPlayer from the app side; -1 marks no current track.
         */
        var sharedTrackState: AudioPlayer.State = AudioPlayer.State.Idle
        var sharedTrackId = -1L
        var sharedTrackDuration = -1L
        var sharedTrackPosition = -1L

        private const val ID = 38906

        /**
         * Each string must match between its factory below and the dispatch in onStartCommand.
         */
        private const val ACTION_PLAY = "io.brasarel.client.media.play"
        private const val ACTION_STOP = "io.brasarel.client.media.stop"
        private const val ACTION_PAUSE = "io.brasarel.client.media.pause"
        private const val ACTION_BACKWARD = "io.brasarel.client.media.backward"
        private const val ACTION_FORWARD = "io.brasarel.client.media.forward"
        private const val ACTION_REPLAY = "io.brasarel.client.media.replay"
        private const val ACTION_SEEK = "io.brasarel.client.media.seek"

        private const val EXTRA_TRACK = "extra_track"
        private const val EXTRA_POSITION = "extra_position"

        /**
         * Sets no action, which is how onStartCommand tells a start request from a control
         * command.
         */
        fun startIntent(context: Context, track: Track) = Intent(context, AudioPlayerService::class.java).apply {
            putExtra(EXTRA_TRACK, track)
        }

        fun stopIntent(context: Context) =  Intent(context, AudioPlayerService::class.java).apply {
            action = ACTION_STOP
        }

        fun playIntent(context: Context) =  Intent(context, AudioPlayerService::class.java).apply {
            action = ACTION_PLAY
        }

        fun pauseIntent(context: Context) =  Intent(context, AudioPlayerService::class.java).apply {
            action = ACTION_PAUSE
        }

        fun backwardIntent(context: Context) =  Intent(context, AudioPlayerService::class.java).apply {
            action = ACTION_BACKWARD
        }

        fun forwardIntent(context: Context) =  Intent(context, AudioPlayerService::class.java).apply {
            action = ACTION_FORWARD
        }

        fun replayIntent(context: Context) =  Intent(context, AudioPlayerService::class.java).apply {
            action = ACTION_REPLAY
        }

        /**
         * The position travels as an Int extra and is widened back to Long before seek.
         */
        fun seekIntent(context: Context, progressMS: Int) =  Intent(context, AudioPlayerService::class.java).apply {
            action = ACTION_SEEK
            putExtra(EXTRA_POSITION, progressMS)
        }
    }
}
