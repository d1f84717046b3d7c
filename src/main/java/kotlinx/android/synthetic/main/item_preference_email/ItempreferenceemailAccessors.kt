// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for item_preference_email.
package kotlinx.android.synthetic.main.item_preference_email

import android.widget.TextView
import io.brasarel.app.R
import kotlinx.android.extensions.LayoutContainer

/**
 * Throws NullPointerException via containerView!! if the container is null.
 */
val LayoutContainer.title: TextView get() = containerView!!.findViewById(R.id.title)
