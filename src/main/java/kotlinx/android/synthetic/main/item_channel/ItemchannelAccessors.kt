// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for item_channel.
package kotlinx.android.synthetic.main.item_channel

import android.widget.TextView
import io.brasarel.app.R
import kotlinx.android.extensions.LayoutContainer

/**
 * containerView!! throws NullPointerException when the holder has no container view.
 */
val LayoutContainer.channelNameTv: TextView get() = containerView!!.findViewById(R.id.channelNameTv)
