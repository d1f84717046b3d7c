// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for item_channel_with_image.
package kotlinx.android.synthetic.main.item_channel_with_image

import android.widget.ImageView
import android.widget.TextView
import io.brasarel.app.R
import kotlinx.android.extensions.LayoutContainer

/**
 * Both getters throw NullPointerException via containerView!! if the container is null; each read
 * searches again.
 */
val LayoutContainer.channelIcon: ImageView get() = containerView!!.findViewById(R.id.channelIcon)

val LayoutContainer.channelName: TextView get() = containerView!!.findViewById(R.id.channelName)
