/*
 * Activity that plays a single video passed in its intent extras, with autoplay on. launch packs
 * the source into a bundle through VideoPlayerActivityArgs, and onCreate reads it back through
 * navArgs.
 */
package io.brasarel.video_player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navArgs
import io.brasarel.video_player.databinding.LibVpActivityVideoPlayerBinding

class VideoPlayerActivity : AppCompatActivity() {
    private lateinit var binding: LibVpActivityVideoPlayerBinding

    /**
     * Read lazily from the intent extras on first access, so it can be used only once the intent
     * is available, as in onCreate.
     */
    private val args: VideoPlayerActivityArgs by navArgs()

    companion object {
        fun launch(context: Context, source: VideoSource) {
            val args = VideoPlayerActivityArgs(source.videoUrl, source.previewUrl)
            val intent = Intent(context, VideoPlayerActivity::class.java).apply {
                putExtras(args.toBundle())
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LibVpActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.videoView.setVideoSource(
            VideoSource(
                args.videoUrl,
                args.previewUrl
            ), true
        )
        // Entering fullscreen locks landscape, and exiting returns to sensor-driven portrait.
        binding.videoView.onFullScreenModeChange = { isEnter ->
            requestedOrientation =
                if (isEnter) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // The toolbar's navigation arrow acts like the system back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }
}
