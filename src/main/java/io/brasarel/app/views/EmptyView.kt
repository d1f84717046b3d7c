/*
 * A placeholder view with an icon, title and description, inflated from a layout and filled from
 * the EmptyView styleable attributes. Setters replace each part later, and the icon is hidden when
 * no drawable is given.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import io.brasarel.app.R
import io.brasarel.app.utils.visible
import kotlin.jvm.JvmOverloads

class EmptyView @JvmOverloads constructor(
  context: Context, attrs:  AttributeSet? = null, defStyleAttr:  Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

  private val mIcon: ImageView
  private val mTitle: TextView
  private val mDescription: TextView

  init {
    inflate(context, R.layout.view_empty, this)

    mIcon = findViewById(R.id.emptyViewIcon)
    mTitle= findViewById(R.id.emptyViewTitle)
    // Description id comes from the io.brasarel.sdk R class, not the app's.
    mDescription = findViewById(io.brasarel.sdk.R.id.emptyViewDescription)

    context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0)
      .apply {
        try {
          // Indices 1, 2 and 0 point into the EmptyView styleable array for the icon, title and
          // description.
          mIcon.setImageDrawable(getDrawable(1))

          mTitle.text = getString(2)
          mDescription.text = getString(0)

          if(mIcon.drawable == null) mIcon.visible(false)
        } finally {
          // Recycling in finally releases the typed array even if a lookup throws.
          recycle()
        }
      }
  }

  fun setTitle(title: Int) = mTitle.setText(title)
  fun setIcon(icon: Int) {
    mIcon.setImageResource(icon)
    // Shows the icon again in case the constructor hid it for lacking a drawable.
    mIcon.visible(true)
  }
  fun setDescription(@StringRes id: Int) = mDescription.setText(id)
}
