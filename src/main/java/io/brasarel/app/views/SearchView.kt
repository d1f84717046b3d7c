/*
 * Wires a search-line binding so the cancel button is visible only while the field has text, every
 * text change reaches the callback as a string, and cancel empties the field.
 */
package io.brasarel.app.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import io.brasarel.app.databinding.ViewSearchLineBinding

fun ViewSearchLineBinding.onTextChange(block: (text: String) -> Unit) {
    // Sets the starting visibility, because the watcher only fires on later edits.
    cancel.visibility = if(search.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    search.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sq: CharSequence?, start: Int, before: Int, count: Int) {
            cancel.visibility = if(search.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            block(sq?.toString() ?: "")
        }
    })
    // Emptying the field triggers onTextChanged, so the callback also receives an empty string.
    cancel.setOnClickListener { search.setText("") }
}
