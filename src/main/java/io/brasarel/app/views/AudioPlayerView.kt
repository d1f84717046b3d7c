/*
 * A compound view with play and pause buttons, elapsed and total time labels and a seek bar for
 * one Audio given through setAudio. While attached, it registers with the shared AudioPlayer and
 * polls it every 500 ms through a posted Runnable, copying the player's state and position for
 * this audio's id into the widgets. Play starts this audio or resumes it, pause pauses the player,
 * and onPlayClick tells the host which of the two happened.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.util.Util
import io.kit.base.extentions.invisible
import io.brasarel.app.R
import io.brasarel.app.media.AudioPlayer
import io.brasarel.app.media.AudioPlayer.Audio
import io.brasarel.app.media.AudioPlayer.State
import java.util.Formatter
import java.util.Locale
import kotlin.jvm.JvmOverloads

class AudioPlayerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener, AudioContols {

  private var mAudio: Audio? = null
  /**
   * Falls back to -1 while no audio is set, and that value is what gets compared with the player's
   * ids.
   */
  private val mAudioId
    get() = mAudio?.id ?: -1


  private val mPlayButton: View
  private val mPauseButton: View
  private val mCurrentTime: TextView
  private val mFullTime: TextView
  private val mTimeBar: SeekBar

  private var mState: State = State.Idle
  private val mFormatterBuilder = StringBuilder()
  private val mFormatter = Formatter(mFormatterBuilder, Locale.getDefault())

  var onPlayClick: (Boolean) -> Unit = {}

  init {
    inflate(context, R.layout.view_audio_player, this)
    mPlayButton = findViewById(R.id.view_audio_play)
    mPauseButton = findViewById(R.id.view_audio_pause)
    mCurrentTime = findViewById(R.id.view_audio_position)
    mFullTime = findViewById(R.id.view_audio_duration)
    mTimeBar = findViewById(R.id.view_audio_timebar)

    mPlayButton.setOnClickListener { onPlayClick() }
    mPauseButton.setOnClickListener { onPauseClick() }
    mTimeBar.setOnSeekBarChangeListener(this)
    updateUi()

    // Registering a listener makes the view clickable, so taps on its empty area are consumed here
    // instead of reaching views behind it.
    setOnClickListener {  }
  }

  private fun onPauseClick() {
    AudioPlayer.pause()
    onPlayClick(false)
  }

  private fun onPlayClick() {
    // When the player holds a different audio or none, this one starts from scratch; with no audio
    // set, the return skips onPlayClick(true).
    if(AudioPlayer.getAudioId() != mAudioId) {
      AudioPlayer.play(mAudio ?: return)
    }else{
      // Same audio: a Finished state replays from the start, and any other state resumes.
      when (AudioPlayer.getState()) {
        State.Finished -> AudioPlayer.replay()
        else -> AudioPlayer.play()
      }
    }
    onPlayClick(true)
  }

  private val mUpdateCallback = Runnable { updateProgress() }
  private fun updateProgress() {
    setState(AudioPlayer.getState(mAudioId))
    mPlayButton.invisible(mState == State.Playing)
    mPauseButton.invisible(mState != State.Playing)
    // Negative positions and durations show as 0, and a zero duration also disables the seek bar.
    val position = AudioPlayer.getPosition(mAudioId).takeIf { it > 0 } ?: 0L
    val duration = mAudio?.duration?.takeIf { it >= 0 } ?: 0L
    mCurrentTime.text = Util.getStringForTime(mFormatterBuilder, mFormatter, position)
    mFullTime.text = Util.getStringForTime(mFormatterBuilder, mFormatter, duration)
    // Seek bar units are milliseconds, as getStringForTime expects, narrowed to Int.
    mTimeBar.max = duration.toInt()
    val intPos = position.toInt()
    mTimeBar.progress = intPos
    mTimeBar.secondaryProgress = intPos
    mTimeBar.isEnabled = duration > 0
    // Removing before posting keeps only one pending callback, since both updateUi and the
    // Runnable end here; handler is null while detached, so nothing is scheduled then.
    handler?.removeCallbacks(mUpdateCallback)
    handler?.postDelayed(mUpdateCallback, 500)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    AudioPlayer.registerControlView(this)
    // Starts the polling loop, and onDetachedFromWindow removes it so no updates run on a detached
    // view.
    handler.postDelayed(mUpdateCallback, 500)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    AudioPlayer.unregisterControlView(this)
    handler.removeCallbacks(mUpdateCallback)
  }

  override fun onStartTrackingTouch(seekBar: SeekBar) {}
  override fun onProgressChanged(seekBar: SeekBar, progress: Int, p: Boolean) {}
  override fun onStopTrackingTouch(seekBar: SeekBar) {
    // Seeks only when the player holds this audio; otherwise the drag changes nothing, and the
    // next poll resets the bar.
    if (AudioPlayer.getAudioId() == mAudioId) AudioPlayer.seekTo(seekBar.progress.toLong())
  }

  fun setAudio(audio: Audio) {
    mAudio = audio
  }

  /**
   * Reports whether the state differed so a caller can skip redundant redraws.
   */
  override fun setState(state: State): Boolean {
    val changed = mState != state
    mState = state
    return changed
  }

  override fun updateUi() {
    mPlayButton.invisible(mState == State.Playing)
    mPauseButton.invisible(mState != State.Playing)
    updateProgress()
  }

  override fun isForThis(cid: Long?): Boolean {
    return mAudioId == cid
  }
}
