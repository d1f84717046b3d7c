/*
 * Tests ReactionsView under Robolectric in two ways. One draws its SmilesView onto a canvas that
 * records strings instead of pixels. The other calls fetch and then reads the visibility, text and
 * color of the child views. setUp builds a fresh view in a fresh activity before each test, so the
 * tests share no state.
 */
package com.brasarel.reactions.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.brasarel.reactions.Emoji
import com.brasarel.reactions.R
import com.brasarel.reactions.widget.smile.Smile
import com.brasarel.reactions.widget.smile.SmilesView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReactionsViewTest {

    private lateinit var view: ReactionsView

    /** Records the texts SmilesView draws, in drawing order. */
    private class TextCanvas : Canvas() {
        val texts = mutableListOf<String>()
        /**
         * Only this drawText overload is overridden, so the list holds just the text drawn through
         * it; other overloads keep Canvas's own behaviour.
         */
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts += text
        }
    }

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the view is built, so the view's inflation resolves its
        // attributes against AppTheme.
        activity.setTheme(io.brasarel.app.R.style.AppTheme)
        view = ReactionsView(activity, Robolectric.buildAttributeSet().build())
    }

    @Test
    fun setReactions_dropsZeroCounts_andShowsSevenDigitCountsAsOneMillionPlus() {
        val smiles = view.findViewById<SmilesView>(R.id.smilesView)!!
        // Only 999,999 and 1,000,000 are above zero, so the 0 and -1 counts draw nothing. 999,999
        // fits in six digits and prints whole, while 1,000,000 is the first seven-digit count and
        // becomes 1M+.
        smiles.setReactions(999_999, 0, 1_000_000, 0, 0, -1, "Ann and others")

        val canvas = TextCanvas()
        smiles.draw(canvas)

        // The title first, then the counts of the two positive reactions, last one first.
        assertEquals(listOf("Ann and others", "1M+", "999999"), canvas.texts)
    }

    @Test
    fun fetch_withNoSmiles_hidesTheRow_andShowsTheUsersReaction() {
        view.fetch(listOf(), "", Emoji.LOVE.drawableRes, Emoji.LOVE.titleRes, Emoji.LOVE.colorRes)

        assertEquals(View.GONE, view.findViewById<View>(R.id.smilesView)!!.visibility)
        val title = view.findViewById<TextView>(R.id.tvSmile)!!
        assertEquals("Love", title.text.toString())
        assertEquals(ContextCompat.getColor(view.context, R.color.reactions_color_love), title.currentTextColor)

        // Fetching again on the same view with one smile checks that the row hidden by the empty
        // list comes back.
        view.fetch(listOf(Smile(Emoji.LIKE.drawableRes, 2)), "2 people", Emoji.LIKE.drawableRes, Emoji.LIKE.titleRes, Emoji.LIKE.colorRes)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.smilesView)!!.visibility)
    }
}
