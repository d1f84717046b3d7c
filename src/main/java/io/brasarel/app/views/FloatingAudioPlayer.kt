/*
 * A floating audio player view that shows one track both as a compact preview and as expanded
 * controls, and sends the user's actions to the AudioPlayer singleton. setTrack stores the track
 * that both the play/pause logic and the progress display read. While the view is attached, it
 * registers with AudioPlayer and reschedules updateProgress every 500 ms. Each tick copies the
 * player's state and position for that track into the time bar, the labels and the play/pause
 * icons. setSlide fades between the preview and the expanded look as a slide offset changes.
 */
package io.brasarel.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.util.Util
import io.brasarel.app.R
import io.brasarel.app.media.AudioPlayer
import io.brasarel.app.media.AudioPlayer.Audio
import io.brasarel.app.media.AudioPlayer.State
import io.brasarel.app.media.data.Track
import io.brasarel.app.media.player.MediaPlayer
import io.brasarel.app.media.service.MediaService
import java.util.Formatter
import java.util.Locale

class FloatingAudioPlayer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), MediaService.MediaListener, AudioContols {

    /**
     * One builder and formatter are shared by every Util.getStringForTime call, so formatting a
     * time string does not allocate a new formatter each time.
     */
    private val mFormatterBuilder = StringBuilder()
    private val mFormatter = Formatter(mFormatterBuilder, Locale.getDefault())

    /**
     * Falls back to 0 while no track is set, so AudioPlayer is then queried with id 0.
     */
    private val mTrackId: Long
            get() = mTrack?.id ?: 0

    private var mTrack: Audio? = null
    /**
     * Cached state from the last setState call; it picks the play/pause icon and decides whether a
     * click pauses or plays.
     */
    private var mState = State.Idle

    private lateinit var mTrackImage: ImageView
    private lateinit var mTrackTitle: TextView
    private lateinit var mTrackPreviewDuration: TextView
    private lateinit var mTrackDescription: TextView
    private lateinit var mTrackPreviewPlayPause: ImageView
    private lateinit var mTrackPreviewCollapse: ImageView
    private lateinit var mTrackPlayPause: ImageView
    private lateinit var mTrackBackward: ImageView
    private lateinit var mTrackForward: ImageView
    private lateinit var mTrackTimebar: SeekBar
    private lateinit var mTrackPosition: TextView
    private lateinit var mTrackDuration: TextView

    init {
        View.inflate(context, R.layout.view_floating_player, this)

        mTrackImage = findViewById(R.id.trackPreview)
        mTrackTitle = findViewById(R.id.trackTitle)
        mTrackPreviewDuration = findViewById(R.id.trackPreviewDuration)
        mTrackDescription = findViewById(R.id.trackDescription)
        mTrackPreviewPlayPause = findViewById(R.id.trackPreviewPlayPauseBtn)
        mTrackPreviewCollapse = findViewById(R.id.trackPreviewCallapseBtn)
        mTrackPlayPause = findViewById(R.id.trackPlayPause)
        mTrackBackward = findViewById(R.id.trackBackward)
        mTrackForward = findViewById(R.id.trackForward)
        mTrackTimebar = findViewById(R.id.trackTimebar)
        mTrackPosition = findViewById(R.id.trackPosition)
        mTrackDuration = findViewById(R.id.trackDuration)

        // Starts in the collapsed look: preview play/pause and duration fully visible, collapse
        // button and description hidden.
        setSlide(0f)

        mTrackPreviewPlayPause.setOnClickListener {
            onExpand?.invoke()
            onPlayPauseClick()
        }

        mTrackPlayPause.setOnClickListener {
            onPlayPauseClick()
        }

        mTrackPreviewCollapse.setOnClickListener {
            onCollapce?.invoke()
        }

        mTrackBackward.setOnClickListener {
            onBackwardClick()
        }

        mTrackForward.setOnClickListener {
            onForwardClick()
        }

        mTrackTimebar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; updateProgress sets progress from code with fromUser
                // false, so the polling never feeds back into seekTo.
                if (fromUser) onSeelTo(progress.toLong())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })

        // Empty click listener
        // Consumes clicks on the player itself so they don't reach the views behind it
        setOnClickListener {

        }
    }

    var onExpand: (() -> Unit)? = null
    var onCollapce: (() -> Unit)? = null

    private fun onBackwardClick() {
        // Jumps 10 seconds back from the current position, e.g. 25000 ms becomes 15000 ms; forward
        // adds the same 10000 ms.
        AudioPlayer.seekTo(AudioPlayer.getPosition(mTrackId) - 10 * 1000)
    }

    private fun onForwardClick() {
        AudioPlayer.seekTo(AudioPlayer.getPosition(mTrackId) + 10 * 1000)
    }

    private fun onPlayPauseClick() {
        if (mState == State.Playing) {
            AudioPlayer.pause()
        } else {
            // If ids are not equal, i.e. this track was not selected in the player, but it will be played right now
            if (AudioPlayer.getAudioId() != mTrackId) {
                // With no track set, there is nothing to start, so the click does nothing.
                val track = mTrack ?: return
                AudioPlayer.play(track)
            } else {
                // A finished track is restarted from the beginning rather than resumed.
                if (AudioPlayer.getState() == State.Finished) {
                    AudioPlayer.replay()
                } else {
                    AudioPlayer.play()
                }
            }
        }
    }

    private fun onSeelTo(position: Long) {
        AudioPlayer.seekTo(position)
    }

    private fun setPlaying(playing: Boolean) {
        val toggle = if (playing) R.drawable.ic_pause else R.drawable.ic_play_arrow
        mTrackPreviewPlayPause.setImageResource(toggle)
        mTrackPlayPause.setImageResource(toggle)
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgress() {
        // State and position are looked up by this view's track id, not by whatever the player
        // currently holds.
        setState(AudioPlayer.getState(mTrackId))

        val position = AudioPlayer.getPosition(mTrackId)
        val duration = mTrack?.duration ?: 0L
        val textPosition = Util.getStringForTime(mFormatterBuilder, mFormatter, position)
        val textDuration = Util.getStringForTime(mFormatterBuilder, mFormatter, duration)

        // The bar works in milliseconds, e.g. a 185000 ms track gives max 185000 and a position of
        // 60000 puts the thumb at about a third.
        mTrackTimebar.max = duration.toInt()
        mTrackTimebar.progress = position.toInt()
        mTrackPosition.text = textPosition
        mTrackDuration.text = textDuration
        // The preview label joins both times, e.g. "1:00/3:05".
        mTrackPreviewDuration.text = "$textPosition/$textDuration"

        // Remove scheduled updates.
        handler?.removeCallbacks(mUpdateCallback)
        // Schedule the next update.
        handler?.postDelayed(mUpdateCallback, 500)
    }

    /**
     * Matches on id alone; a null trackId also matches when no track is set, since both sides are
     * then null.
     */
    override fun isForThis(trackId: Long?): Boolean {
        return mTrack?.id == trackId
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioPlayer.registerControlView(this)
        // Polling starts here and stops in onDetachedFromWindow, so no update runs while the view
        // is off screen.
        handler.postDelayed(mUpdateCallback, 500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AudioPlayer.unregisterControlView(this)
        handler.removeCallbacks(mUpdateCallback)
    }

    /**
     * slideOffset runs from 0 (collapsed) to 1 (expanded). At 0.75 the collapse button and
     * description get alpha 0.5. At 0.25 the preview play/pause and duration get alpha 0.5.
     * Exactly 0.5 takes the collapsed branch with preview alpha 0, so nothing is visible at the
     * midpoint.
     */
    fun setSlide(slideOffset: Float) {
        if (slideOffset > 0.5) {
            mTrackPreviewCollapse.alpha = (slideOffset - 0.5f) * 2
            mTrackPreviewCollapse.visibility = View.VISIBLE

            mTrackDescription.alpha = (slideOffset - 0.5f) * 2
            mTrackDescription.visibility = View.VISIBLE

            mTrackPreviewPlayPause.alpha = 0f
            mTrackPreviewPlayPause.visibility = View.GONE

            mTrackPreviewDuration.alpha = 0f
            mTrackPreviewDuration.visibility = View.INVISIBLE
        } else {
            mTrackPreviewCollapse.alpha = 0f
            mTrackPreviewCollapse.visibility = View.GONE

            mTrackDescription.alpha = 0f
            mTrackDescription.visibility = View.INVISIBLE

            mTrackPreviewPlayPause.alpha = 1 - slideOffset * 2
            mTrackPreviewPlayPause.visibility = View.VISIBLE

            mTrackPreviewDuration.alpha = 1 - slideOffset * 2
            mTrackPreviewDuration.visibility = View.VISIBLE
        }
    }

    /**
     * Reports whether the state differed from the cached one; the icons are refreshed either way.
     */
    override fun setState(state: State): Boolean {
        val isChanged = mState != state
        mState = state
        setPlaying(mState == State.Playing)
        return isChanged
    }

    fun setTrack(track: Audio) {
        mTrack = track

        val title = track.title
        mTrackTitle.text = if (title.isNullOrEmpty()) "Audio" else title
        mTrackDescription.text = track.subtitle

        // The placeholder drawable is shown as the thumbnail until the track's own image loads,
        // centre-cropped into the preview.
        val thumb = Glide.with(this).load(R.drawable.ic_audiotrack_placeholder)
        val options = RequestOptions().centerCrop()
        Glide.with(this).load(track.thumb).apply(options).thumbnail(thumb).into(mTrackImage)

        // Only the labels are reset here; the time bar and the state wait for the next
        // updateProgress tick.
        val textPosition = Util.getStringForTime(mFormatterBuilder, mFormatter, 0)
        val textDuration = Util.getStringForTime(mFormatterBuilder, mFormatter, track.duration)
        mTrackPosition.text = textPosition
        mTrackDuration.text = textDuration
    }

    @SuppressLint("SetTextI18n")
    override fun onChanged(track: Track, state: MediaPlayer.State, position: Long, duration: Long) {
        // Nothing
    }

    override fun updateUi() {
        // Re-applies the icon from the cached state without querying the player.
        setPlaying(mState == State.Playing)
    }

    /**
     * Posted from onAttachedToWindow and from each updateProgress, which forms a repeating loop
     * until it is removed on detach.
     */
    private val mUpdateCallback = Runnable {
        updateProgress()
    }
}
