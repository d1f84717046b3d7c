/*
 * Shows a text value with a hint caption and an icon, all inflated from view_label and filled from
 * the Label hint, text and icon attributes. The hint and text are observable properties, so each
 * assignment, whether from init or from setText, reruns syncState. That method either shows the
 * text with the hint as a caption, or shows the hint alone in the text slot.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import io.brasarel.app.R
import kotlin.properties.Delegates

class Label @JvmOverloads constructor(ctx: Context,
                                      attrs: AttributeSet? = null,
                                      defStyle: Int = 0)
                : ConstraintLayout(ctx, attrs, defStyle) {

    /**
     * Delegates.observable does not fire for the initial null, so syncState first runs from the
     * assignments in init, which come after the layout is inflated.
     */
    private var _hint: CharSequence? by Delegates.observable(null) { _, _, _ ->  syncState() }
    private var _text: CharSequence? by Delegates.observable(null) { _, _, _ ->  syncState() }

    init {
        View.inflate(ctx, R.layout.view_label, this)
        val ta = ctx.theme.obtainStyledAttributes(attrs, R.styleable.Label, 0,0)
        this._hint = ta.getString(R.styleable.Label_hint) ?: ""
        this._text = ta.getString(R.styleable.Label_text) ?: ""
        val icon = ta.getDrawable(R.styleable.Label_icon)
        findViewById<ImageView>(R.id.label_icon).setImageDrawable(icon)
        ta.recycle()
    }

    private fun syncState() {
        // Null or blank text takes the run branch: the hint moves into the text view, the caption
        // is hidden and the text view's activated state is set to true.
        _text.takeIf { !it.isNullOrBlank() }?.let {
            findViewById<TextView>(R.id.label_text).text = _text
            findViewById<TextView>(R.id.label_hint).text = _hint
            findViewById<TextView>(R.id.label_hint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.label_text).isActivated = false
        } ?:run {
            findViewById<TextView>(R.id.label_text).text = _hint
            findViewById<TextView>(R.id.label_hint).visibility = View.GONE
            findViewById<TextView>(R.id.label_text).isActivated = true
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<TextView>(R.id.label_text).isEnabled = enabled
        findViewById<TextView>(R.id.label_hint).isEnabled = enabled
        // A disabled label also removes the icon from the layout.
        findViewById<ImageView>(R.id.label_icon).visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setText(text: CharSequence?) {
        _text = text
    }
    fun setText(@StringRes text:Int) {
        _text = resources.getString(text)
    }

}
