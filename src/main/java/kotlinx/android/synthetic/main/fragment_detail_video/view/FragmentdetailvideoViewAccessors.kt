// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for fragment_detail_video.
package kotlinx.android.synthetic.main.fragment_detail_video.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar
import io.brasarel.video_player.EmbeddedVideoPlayerView

/**
 * The receiver is any View: the search covers it and its descendants, so call it on the inflated
 * root.
 */
val View.toolbar: Toolbar get() = this.findViewById(R.id.toolbar)

val View.pvPlayer: EmbeddedVideoPlayerView get() = this.findViewById(R.id.pvPlayer)

val View.translate: TextView get() = this.findViewById(R.id.translate)

val View.tvCaption: TextView get() = this.findViewById(R.id.tvCaption)

val View.tvHeadline: TextView get() = this.findViewById(R.id.tvHeadline)

val View.tvSourse: TextView get() = this.findViewById(R.id.tvSourse)

val View.tvText: TextView get() = this.findViewById(R.id.tvText)

/**
 * No caching; every read runs findViewById on the receiver.
 */
val View.bottobBar: PostBottomBar get() = this.findViewById(R.id.bottobBar)
