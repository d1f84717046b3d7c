/*
 * Subclass of EmbeddedVideoPlayerView that adds no behaviour of its own.
 */
package io.brasarel.video_player

import android.content.Context
import android.util.AttributeSet

class FullscreenVideoPlayerView(
    context: Context, attrs: AttributeSet? = null
) : EmbeddedVideoPlayerView(context, attrs)
