/*
 * A labeled text field built from a hint label, an edit box and a visibility toggle. Styled
 * attributes choose centered or left alignment and either email or password mode. In password mode
 * the toggle switches masking on and off. The entered text is saved and restored through the
 * view's own SavedState rather than by the EditText.
 */
package io.brasarel.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import io.kit.base.extentions.dpToPx
import io.brasarel.app.R

@SuppressLint("RtlHardcoded")
class FormInput@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val GRAVITY_CENTER = 0
        private const val GRAVITY_LEFT = 1

        private const val STYLE_EMAIL = 0
        private const val STYLE_PASSWORD = 1
    }

    private val mHint: TextView
    private val mEdit: EditText
    private val mToggle: ToggleButton

    private var mGravity: Int = 0
    private var mStyle: Int = 0
    private var mHintText: String = ""

    var text: String
        get() = mEdit.text.toString()
        set(value) {
            mEdit.setText(value)
        }

    init {
        View.inflate(context, R.layout.view_form_input, this)

        mHint = findViewById(R.id.form_input_hint)
        mEdit = findViewById(R.id.form_input_edit)
        mToggle = findViewById(R.id.form_input_toggle)

        // Attributes are read by index: 0 is the hint, 1 the style and 2 the gravity. Defaults are
        // center and email, and the array must be recycled after reading.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.FormInput, 0, 0)
        mGravity = array.getInteger(2, GRAVITY_CENTER)
        mStyle = array.getInteger(1, STYLE_EMAIL)
        mHintText = array.getString(0) ?: ""
        array.recycle()

        mHint.text = mHintText
        // The center value gives centered text; any other value gives left alignment.
        mHint.gravity = if (mGravity == GRAVITY_CENTER) Gravity.CENTER else Gravity.LEFT
        mEdit.gravity = if (mGravity == GRAVITY_CENTER) Gravity.CENTER else Gravity.LEFT

        if (mStyle == STYLE_EMAIL) {
            mToggle.visibility = View.GONE
            // Padding is symmetric on both sides. Email mode uses 12dp; password mode widens it to
            // 56dp so the text clears the toggle and centered text stays in the middle. A style
            // value other than 0 or 1 changes neither the padding nor the input type.
            val padding = context.dpToPx(12f)
            mEdit.setPadding(padding, mEdit.paddingTop, padding, mEdit.paddingBottom)
            mEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else if (mStyle == STYLE_PASSWORD) {
            mToggle.visibility = View.VISIBLE
            val padding = context.dpToPx(56f)
            mEdit.setPadding(padding, mEdit.paddingTop, padding, mEdit.paddingBottom)
            mEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        mToggle.setOnCheckedChangeListener { _, isChecked ->
            mEdit.transformationMethod = if (isChecked) null else PasswordTransformationMethod()
        }

        if (mStyle == STYLE_PASSWORD) {
            mToggle.isChecked = false
            // The mask is applied directly because setting isChecked to its current value of false
            // may not fire the listener.
            mEdit.transformationMethod = if (mToggle.isChecked) null else PasswordTransformationMethod()
        }

        // Only this view saves state; the EditText's own saving is off, so the text is restored
        // once, by onRestoreInstanceState. The framework saves state only for views that have an
        // id.
        this.isSaveEnabled = true
        mEdit.isSaveEnabled = false
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // The superclass state is asserted non-null; a null value throws here.
        val ss = SavedState(superState!!)
        ss.value = this.text
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast expects the SavedState produced by onSaveInstanceState; any other Parcelable
        // throws.
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        this.text = ss.value
    }

    private class SavedState : BaseSavedState {
        var value: String = ""

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // A null string read back becomes empty, so value is never null.
            value = parcel.readString() ?: ""
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(value)
        }

        /**
         * Recreates SavedState from a Parcel; the read order (superclass state, then the string)
         * must match writeToParcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
