// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for list_item_notification.
package kotlinx.android.synthetic.main.list_item_notification

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.brasarel.app.R
import kotlinx.android.extensions.LayoutContainer

/**
 * findViewById also matches the view it is called on, so this returns containerView itself when
 * the layout's top view carries the root id.
 */
val LayoutContainer.root: ConstraintLayout get() = containerView!!.findViewById(R.id.root)

val LayoutContainer.imOpenIn: ImageView get() = containerView!!.findViewById(R.id.imOpenIn)

/**
 * Like each accessor here, the !! throws when containerView is null, and a missing id gives no
 * view.
 */
val LayoutContainer.tvMessage: TextView get() = containerView!!.findViewById(R.id.tvMessage)

val LayoutContainer.tvTime: TextView get() = containerView!!.findViewById(R.id.tvTime)

val LayoutContainer.tvTitle: TextView get() = containerView!!.findViewById(R.id.tvTitle)
