// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for item_preference_app_info.
package kotlinx.android.synthetic.main.item_preference_app_info

import android.widget.ImageView
import android.widget.TextView
import io.brasarel.app.R
import kotlinx.android.extensions.LayoutContainer

/**
 * title is also declared in the other preference item packages; the import selects one.
 */
val LayoutContainer.title: TextView get() = containerView!!.findViewById(R.id.title)

val LayoutContainer.app_icon: ImageView get() = containerView!!.findViewById(R.id.app_icon)
