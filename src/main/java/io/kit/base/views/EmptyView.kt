/*
 * Shows an empty-state placeholder made of an icon, a title and a description. They are inflated
 * from a layout and filled from the EmptyView styleable attributes. The setters change each part
 * by resource id after construction.
 */
package io.kit.base.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import io.kit.base.R
import io.kit.base.extentions.visible

class EmptyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private val mIcon: ImageView
    private val mTitle: TextView
    private val mDescription: TextView

    init {
        inflate(context, R.layout.view_empty, this)

        // The !! makes construction fail if the layout lacks any of these ids.
        mIcon = findViewById<ImageView>(R.id.emptyViewIcon)!!
        mTitle = findViewById<TextView>(R.id.emptyViewTitle)!!
        mDescription = findViewById<TextView>(R.id.emptyViewDescription)!!

        // The constructor's defStyleAttr is not passed here, so only the given attributes and
        // theme are read.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0)

        try {
            mIcon.setImageDrawable(array.getDrawable(R.styleable.EmptyView_empty_icon))
            // A missing title or description attribute reads as null and leaves that text empty.
            mTitle.text = array.getString(R.styleable.EmptyView_empty_title)
            mDescription.text = array.getString(R.styleable.EmptyView_empty_description)

            // With no icon attribute the icon is hidden; setIcon later sets an image and makes it
            // visible again.
            if (mIcon.drawable == null) mIcon.visible(false)
        } finally {
            // Recycling in finally frees the TypedArray even if a read throws.
            array.recycle()
        }
    }

    fun setDescription(@StringRes res: Int) = mDescription.setText(res)

    fun setIcon(@DrawableRes res: Int) {
        mIcon.setImageResource(res)
        mIcon.visible(true)
    }

    fun setTitle(@StringRes res: Int) = mTitle.setText(res)

}
