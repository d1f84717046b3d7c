/*
 * Shows one chosen reaction as an icon with a colored title, optionally preceded by a line of
 * smiles. The constructor inflates the layout into this vertical LinearLayout and caches its child
 * views, after which fetch pushes data into them.
 */
package com.brasarel.reactions.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brasarel.reactions.R
import com.brasarel.reactions.widget.smile.Smile
import com.brasarel.reactions.widget.smile.SmilesView

class ReactionsView : LinearLayout {
    private val likeView: View
    private val ivSmile: ImageView
    private val tvSmile: TextView
    private val smilesView: SmilesView

    /**
     * Only the XML constructor exists, so the view must be created from a layout; a missing child
     * id makes the !! throw during inflation.
     */
    constructor(context: Context, set: AttributeSet) : super(context, set) {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.view_smile_reactions, this)
        // Views are looked up only after the layout has been inflated
        smilesView = findViewById(R.id.smilesView)!!
        ivSmile = findViewById(R.id.ivSmile)!!
        tvSmile = findViewById(R.id.tvSmile)!!
        likeView = findViewById(likeViewId)!!
    }

    private fun View.gone(gone: Boolean) {
        visibility = if (gone) View.GONE else View.VISIBLE
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    fun fetch(
        smileLineList: List<Smile> = listOf(),
        smileLineTitle: String = "",
        drawableRes: Int,
        titleRes: Int,
        colorRes: Int,
    ) {
        // An empty list hides the smiles line and skips its fetch, e.g. listOf() leaves smilesView
        // GONE while the icon and title still update.
        val isEmpty = smileLineList.isEmpty()
        if (!isEmpty) smilesView.fetch(smileLineList, smileLineTitle)
        smilesView.gone(isEmpty)
        ivSmile.setImageResource(drawableRes)
        tvSmile.setText(titleRes)
        tvSmile.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    companion object {
        private val likeViewId = R.id.likeView
    }
}
