// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for item_preference_notifications.
package kotlinx.android.synthetic.main.item_preference_notifications

import androidx.appcompat.widget.SwitchCompat
import io.brasarel.app.R
import kotlinx.android.extensions.LayoutContainer

/**
 * Typed SwitchCompat; a null containerView throws NullPointerException on read.
 */
val LayoutContainer.notification_switch: SwitchCompat get() = containerView!!.findViewById(R.id.notification_switch)
