/*
 * Sends playback commands from the app to AudioPlayerService as startService intents, and answers
 * queries about the current track by reading that service's companion fields, so it keeps no
 * playback state of its own. init must run before any command, because every command uses the
 * stored Application. Registered control views are brought in line with the current track whenever
 * one registers or unregisters.
 */
package io.brasarel.app.media

import android.app.Application
import io.brasarel.app.views.AudioContols

object AudioPlayer {

    enum class State {
        Idle,
        Playing,
        Paused,
        Finished
    }

    class Audio(
            val id: Long,
            val title: String?,
            val subtitle: String?,
            val source: String?,
            val thumb: String?,
            val url: String,
            val duration: Long
    )

    /**
     * Set only by init; as a lateinit property, reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mApplication: Application

    private val mAudioControlls = ArrayList<AudioContols>()

    /**
     * Any id other than the service's current track reports Idle; asking about id 5 while track 7
     * plays gives Idle.
     */
    fun getState(audioId: Long): State =
            if (getAudioId() == audioId) getState() else State.Idle

    fun getState(): State = AudioPlayerService.sharedTrackState

    /**
     * Only the current track has a known duration; any other id gets def back.
     */
    fun getDuration(audioId: Long, def : Long = 0L): Long =
            if (audioId == AudioPlayerService.sharedTrackId) AudioPlayerService.sharedTrackDuration else def

    /**
     * Tracks other than the current one report position 0.
     */
    fun getPosition(audioId: Long): Long =
            if (audioId == AudioPlayerService.sharedTrackId) AudioPlayerService.sharedTrackPosition else 0

    private fun updateControls() {
        // Iterates over a copy, so a control that registers or unregisters from inside setState or
        // updateUi does not change the list being walked.
        val controls = ArrayList(mAudioControlls)
        controls.forEach {
            // The control showing the current track takes the service's live state and always
            // redraws.
            if (it.isForThis(getAudioId())) {
                it.setState(getState())
                it.updateUi()
            } else {
                // Other controls are forced to Idle and redraw only when setState returns true.
                if (it.setState(State.Idle))
                    it.updateUi()
            }
        }
    }




    fun getAudioId(): Long = AudioPlayerService.sharedTrackId

    fun init(app: Application) {
        mApplication = app
    }

    /* playback control start */
    fun play() {
        // Carries no track; the service maps this action to player.play() on whatever track it
        // already holds.
        mApplication.startService(AudioPlayerService.playIntent(mApplication))
    }

    fun play(media: Audio) {
        // Copies the Audio fields into a Track; duration is not passed, since the service reports
        // it through the timeline callback.
        val track = Track(
                media.id,
                media.title,
                media.subtitle,
                media.source,
                media.thumb,
                media.url)
        mApplication.startService(AudioPlayerService.startIntent(mApplication, track))
    }

    fun pause() {
        mApplication.startService(AudioPlayerService.pauseIntent(mApplication))
    }

    @Suppress("unused")
    fun replay() {
        mApplication.startService(AudioPlayerService.replayIntent(mApplication))
    }

    @Suppress("unused")
    fun seekTo(progressMS: Long) {
        // seekIntent takes an Int, so values beyond Int range wrap when converted.
        mApplication.startService(AudioPlayerService.seekIntent(mApplication, progressMS.toInt()))
    }

    fun registerControlView(audioPlayerView: AudioContols) {
        // A view already registered is ignored and triggers no refresh.
        if (mAudioControlls.contains(audioPlayerView))
            return

        this.mAudioControlls.add(audioPlayerView)
        updateControls()
    }

    fun unregisterControlView(audioPlayerView: AudioContols) {
        // Removing a view that was never registered changes nothing, but the remaining controls
        // are still refreshed.
        this.mAudioControlls.remove(audioPlayerView)
        updateControls()
    }

    /* playback control end */
}
