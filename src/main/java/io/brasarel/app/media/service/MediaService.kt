/*
 * Runs an Android service that owns one MediaPlayer and drives it with intent commands. Callers
 * use MediaServiceRemore to build an explicit intent with an action and optional extras, then send
 * it with startService. onStartCommand reads the action and calls the matching player method. The
 * player is created in onCreate and released in onDestroy, so every command reaches a live player.
 * Bound clients receive the service instance itself through MediaServiceBinder.
 */
package io.brasarel.app.media.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcelable
import io.kit.base.LOG
import io.brasarel.app.media.data.Track
import io.brasarel.app.media.player.MediaPlayer

class MediaService(
) : Service() {

    companion object {
        /**
         * onStartCommand matches on these action strings, and an intent with any other action, or
         * none, does nothing.
         */
        const val ACTION_START = "action_start"
        const val ACTION_STOP = "action_stop"
        const val ACTION_PAUSE = "action_pause"
        const val ACTION_PLAY = "action_play"
        const val ACTION_SEEK_TO = "action_seek_to"
        const val ACTION_SEEK_BY = "action_seek_by"


        /**
         * EXTRA_DURATION is shared by both seek actions, and its value is a Long.
         */
        const val EXTRA_TRACK = "extra_track"
        const val EXTRA_DURATION = "extra_duration"
    }

    object MediaServiceRemore {
        /**
         * The service reads the track back as a Parcelable and casts it to Track, then sets it and
         * starts playback in one command.
         */
        fun start(context: Context, track: Track) {
            Intent(context, MediaService::class.java).also {
                it.action = ACTION_START
                it.putExtra(EXTRA_TRACK, track)
                context.startService(it)
            }
        }

        fun stop(context: Context) {
            Intent(context, MediaService::class.java).also {
                it.action = ACTION_STOP
                context.startService(it)
            }
        }

        fun pause(context: Context) {
            Intent(context, MediaService::class.java).also {
                it.action = ACTION_PAUSE
                context.startService(it)
            }
        }

        fun play(context: Context) {
            Intent(context, MediaService::class.java).also {
                it.action = ACTION_PLAY
                context.startService(it)
            }
        }

        fun seekTo(context: Context, duration: Long) {
            Intent(context, MediaService::class.java).also {
                it.action = ACTION_SEEK_TO
                it.putExtra(EXTRA_DURATION, duration)
                context.startService(it)
            }
        }

        fun seekBy(context: Context, duration: Long) {
            Intent(context, MediaService::class.java).also {
                it.action = ACTION_SEEK_BY
                it.putExtra(EXTRA_DURATION, duration)
                context.startService(it)
            }
        }
    }

    private val binder = MediaServiceBinder()

    /**
     * This is assigned only in onCreate, so reading it before the service is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaPlayer: MediaPlayer

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        LOG.d("MediaService" , "On service create")
        val application = application
        mediaPlayer = MediaPlayer(application)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
        LOG.d("MediaService" , "On service destroy")
    }

    /**
     * A seek intent without EXTRA_DURATION falls back to 0, so it still calls seekBy(0) or
     * seekTo(0). A null intent, as in a sticky restart, matches no branch.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        when (intent?.action) {
            ACTION_SEEK_BY -> {
                val duration = intent.getLongExtra(EXTRA_DURATION, 0)
                mediaPlayer.seekBy(duration)
            }

            ACTION_SEEK_TO -> {
                val duration = intent.getLongExtra(EXTRA_DURATION, 0)
                mediaPlayer.seekTo(duration)
            }

            ACTION_PLAY -> {
                mediaPlayer.play()
            }

            ACTION_STOP -> {
                mediaPlayer.stop()
            }

            ACTION_PAUSE -> {
                mediaPlayer.pause()
            }

            ACTION_START -> {
                // ACTION_START requires EXTRA_TRACK to hold a Track. If the extra is absent, the
                // !! throws, and if it holds another Parcelable type, the cast throws.
                val track = intent.getParcelableExtra<Parcelable>(EXTRA_TRACK)!! as Track
                mediaPlayer.setTrack(track)
                mediaPlayer.play()
            }
        }

        // The return value is the base Service default, which decides whether the system restarts
        // the service after it is killed.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * This callback delivers a player snapshot: the current track, its state, and a position and
     * duration as Longs.
     */
    interface MediaListener {
        fun onChanged(
            track: Track,
            state: MediaPlayer.State,
            position: Long,
            duration: Long,
        )
    }

    /**
     * Returning the outer instance lets a bound client reach mediaPlayer directly, without going
     * through intents.
     */
    inner class MediaServiceBinder : Binder() {
        val service: MediaService
            get() = this@MediaService
    }
}
