/*
 * Checks that EmptyView fills its title and description from the empty_title and empty_description
 * attributes and hides the icon when no icon attribute is given. It also checks that setTitle with
 * a string resource replaces the title.
 */
package io.kit.base.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.kit.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmptyViewTest {

    @Test
    fun showsTitleAndDescriptionFromAttributesAndHidesMissingIcon() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(io.brasarel.app.R.style.AppTheme)
        // buildAttributeSet makes an attribute set as if inflated from XML, so no layout file is
        // needed.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.empty_title, "No chats yet")
            .addAttribute(R.attr.empty_description, "Start a conversation")
            .build()

        val view = EmptyView(activity, attrs)

        assertEquals("No chats yet", view.requireViewById<TextView>(R.id.emptyViewTitle).text.toString())
        assertEquals("Start a conversation", view.requireViewById<TextView>(R.id.emptyViewDescription).text.toString())
        // The attribute set has no icon attribute, so the icon view is GONE.
        assertEquals(View.GONE, view.requireViewById<ImageView>(R.id.emptyViewIcon).visibility)

        view.setTitle(R.string.format_read_time)
        // The resource text is shown as it is, with its %d placeholder left unformatted.
        assertEquals("%d min read", view.requireViewById<TextView>(R.id.emptyViewTitle).text.toString())
    }
}
