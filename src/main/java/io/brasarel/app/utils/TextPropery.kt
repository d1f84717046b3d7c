/*
 * Property delegate backed by a TextView. Each assigned value is parsed as compact-mode HTML, and
 * the getter returns that parsed text, not the assigned string.
 */
package io.brasarel.app.utils

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import kotlin.reflect.KProperty

class TextPropery(private val field: TextView, private val hideIfEmpty: Boolean = false) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence {
        return field.text
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, sequence: CharSequence?) {
        // null is parsed as "". Blankness is judged on the raw value, so "<br>" keeps the view
        // visible.
        field.text = HtmlCompat.fromHtml(sequence?.toString() ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

        field.visibility =
            if (hideIfEmpty && (sequence == null || sequence.isBlank())) View.GONE else View.VISIBLE
    }
}
