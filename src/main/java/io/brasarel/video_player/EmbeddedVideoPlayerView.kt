/*
 * Hosts an ExoPlayer in an inflated layout that shows either a preview image with a play button or
 * the video surface. The init block finds the views, creates a FullscreenManager around the video
 * view and registers this view as a lifecycle observer of an AppCompatActivity host, so playback
 * pauses on pause and the player is released on destroy. setVideoSource prepares an HLS source and
 * uses autoPlay to decide whether the preview or the video is visible. setPlayerSize gives both
 * views the same aspect ratio.
 */
package io.brasarel.video_player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

open class EmbeddedVideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IVidePlayerView, LifecycleObserver {
    override var onFullScreenModeChange: (isEnter: Boolean) -> Unit = {}

    private val videoView: PlayerView
    private val previewImage: ImageView
    private val playBtn: ImageView
    private val enterFullscreenBtn: ImageView

    private val fullscreenManager: FullscreenManager

    /**
     * The player is built at construction. It reaches FullscreenManager only through
     * videoView.player, and onHostDestroyed is the only place that releases it.
     */
    val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

    init {
        inflate(context, R.layout.lib_vp_embedded_video_player_view, this)
        videoView = findViewById(R.id.lib_vp_video_view)
        previewImage = findViewById(R.id.lib_nav_video_preview)
        playBtn = findViewById(R.id.lib_vp_play_btn)
        enterFullscreenBtn = findViewById(R.id.lib_vp_enter_fullscreen)

        fullscreenManager = FullscreenManager(context, videoView)

        // Only an AppCompatActivity host gets the observer. Under any other context, nothing in
        // this class pauses or releases the player.
        val activity = context.getActivity()
        if (activity is AppCompatActivity) {
            activity.lifecycle.addObserver(this)
        }

        videoView.player = player
    }

    /**
     * Every source is built as HLS. The second factory argument is the user agent, here the app's
     * package name.
     */
    private fun toExoMediaSource(videoSource: VideoSource, context: Context): HlsMediaSource {
        val factory = DefaultDataSourceFactory(context, context.packageName)
        val mediaItem = MediaItem.fromUri(videoSource.videoUrl)
        val mediaSource = HlsMediaSource.Factory(factory).createMediaSource(mediaItem)
        return mediaSource
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onInactive() {
        player.playWhenReady = false
    }

    /**
     * Releases the player when the host activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onHostDestroyed() {
        player.release()
    }

    /**
     * Both views get the same ratio string, for example 16 and 9 give "16:9", so the preview fills
     * the same box as the video. The casts require both views to be direct ConstraintLayout
     * children.
     */
    override fun setPlayerSize(width: Int, height: Int) {
        (videoView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
            "$width:$height"
        (previewImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
            "$width:$height"
    }

    override fun setVideoSource(source: VideoSource, autoPlay: Boolean) {
        videoView.visibility = if (autoPlay) View.VISIBLE else View.INVISIBLE

        player.prepare(toExoMediaSource(source, context))

        // If previewUrl is null, the video URL is loaded in its place.
        Glide.with(previewImage)
            .load(source.previewUrl ?: source.videoUrl)
            .centerCrop()
            .into(previewImage)
            .let {
                // Tapping the preview shows the video, starts playback and hides the preview and
                // play button. Each call sets a new listener, replacing the earlier one.
                previewImage.setOnClickListener {
                    videoView.visibility = View.VISIBLE
                    videoView.player?.playWhenReady = true
                    previewImage.visibility = View.GONE
                    playBtn.visibility = View.GONE
                }
            }

        previewImage.visibility = if (autoPlay) View.GONE else View.VISIBLE
        playBtn.visibility = if (autoPlay) View.GONE else View.VISIBLE

        // With autoPlay false, the player stays prepared but paused until the preview is tapped.
        player.playWhenReady = autoPlay

        enterFullscreenBtn.setOnClickListener { fullscreenManager.enterFullscreen() }
    }
}
