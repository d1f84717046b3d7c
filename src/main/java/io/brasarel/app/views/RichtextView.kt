/*
 * Labeled text field shown either as an editable EditText or a read-only TextView, configured from
 * XML attributes with title, hint, help text, minimum lines and a length cap. Two text watchers
 * run on each change: the first rewrites a count/limit line, the second runs the registered
 * validators but skips the very first change. Validators are regexes checked in order against the
 * trimmed text, and the first one that fails writes its error string into the same line the
 * counter uses.
 */
package io.brasarel.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.kit.base.extentions.use
import io.brasarel.app.R

/**
 *
 * A view meant to render and edit long text strings
 */
class RichtextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mTitle: TextView
    private val mEdit: EditText
    private val mText: TextView
    private val mError: TextView
    private val mHelp: TextView
    /**
     * Checked in insertion order by validate; duplicates are kept and run twice.
     */
    private val mValidators: ArrayList<TextValidator> = arrayListOf()
    /**
     * False until the first text change, so that change, whether typed or from setText, is not
     * validated.
     */
    private var changed = false
    private var maxLength = 1
    private var editable = true

    init {
        inflate(context, R.layout.view_richtext, this)
        mTitle = this.findViewById(R.id.richtextTitle)
        mEdit = this.findViewById(R.id.richtextEditText)
        mText = this.findViewById(R.id.richtextText)
        mError = this.findViewById(R.id.richtextError)
        mHelp = this.findViewById(R.id.richtextHelp)

        // Only runs when attrs is non-null; otherwise no length filter is installed and maxLength
        // stays at its initial value.
        attrs?.use(context, R.styleable.RichtextView) {
            mTitle.text = getString(7)
            mEdit.hint = getString(3)
            mHelp.text = getText(2)
            mEdit.minLines = getInteger(5, 1)
            mText.minLines = getInteger(5, 1)
            // maxLength feeds both the LengthFilter below, which stops input past it, and the
            // counter's denominator; with 200 and five typed characters the counter reads 5/200.
            maxLength = getInteger(6, 1)
            mEdit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            editable = getBoolean(0, true)
            // Exactly one of the edit field and the read-only text is visible, chosen by editable.
            mEdit.visibility = if (editable) View.VISIBLE else View.GONE
            mText.visibility = if (!editable) View.VISIBLE else View.GONE
            mHelp.visibility = if (mHelp.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        mEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(ed: Editable?) {
                countChars(ed?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Registered after the counter watcher, so on each change the counter is written first and
        // a failing validator then overwrites it.
        mEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(ed: Editable?) {
                if (changed) validate()
                changed = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    @SuppressLint("SetTextI18n")
    private fun countChars(s: String) {
        // The counter shows only in editable mode; on each keystroke it runs before validation,
        // so a failing validator's error text replaces it.
        mError.visibility = if (editable) View.VISIBLE else View.GONE
        mError.text = "${s.length}/$maxLength"
        // Within the limit the counter gets a neutral color, otherwise the same color setError
        // uses.
        mError.setTextColor(if (s.length in 0..maxLength) 0xffaaaaaa.toInt() else 0xffff3f35.toInt())
    }

    fun addValidators(vararg validators: TextValidator) {
        mValidators.addAll(validators)
    }

    fun getMText(): TextView {
        return mText
    }

    /**
     * Trimmed, so validators see no leading or trailing whitespace.
     */
    fun getText(): String = mEdit.text.toString().trim()

    fun setError(s: String?) {
        // Null or blank input returns before touching mError, so the setError(null) in validate
        // leaves the counter text in place.
        if (s.isNullOrBlank()) return
        mError.visibility = View.VISIBLE
        mError.text = s
        mError.setTextColor(0xffff3f35.toInt())
    }

    fun setText(value: String) {
        mEdit.setText(value)
        // Writes both views so either mode shows the value; the EditText write also fires both
        // watchers.
        mText.text = value
    }

    /**
     * Stops at the first failing validator and shows its error resource; returns true only when
     * every validator matches, or when none are registered.
     */
    fun validate(): Boolean {
        mValidators.forEach {
            if (!it.validate(getText())) {
                setError(resources.getString(it.error))
                return false
            }
        }
        setError(null)
        return true
    }

    class TextValidator(private val pattern: Regex, val error: Int) {
        /**
         * Regex.matches requires the whole text to match, so a pattern like \d+ rejects "12a".
         */
        fun validate(charSequence: CharSequence): Boolean = pattern.matches(charSequence)
    }
}
