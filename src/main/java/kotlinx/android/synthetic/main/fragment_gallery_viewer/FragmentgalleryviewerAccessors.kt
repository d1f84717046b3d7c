// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for fragment_gallery_viewer.
package kotlinx.android.synthetic.main.fragment_gallery_viewer

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar

/**
 * requireView() throws IllegalStateException when read before onCreateView returns or after
 * onDestroyView.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)

/**
 * toolbar is also declared in other accessor packages; the import decides which applies.
 */
val Fragment.caption: ConstraintLayout get() = requireView().findViewById(R.id.caption)

val Fragment.galleryPager: ViewPager2 get() = requireView().findViewById(R.id.galleryPager)

val Fragment.overlay: ConstraintLayout get() = requireView().findViewById(R.id.overlay)

val Fragment.tvCaption: TextView get() = requireView().findViewById(R.id.tvCaption)

val Fragment.tvCopyright: TextView get() = requireView().findViewById(R.id.tvCopyright)

/**
 * Each getter repeats the lookup; nothing is stored between reads.
 */
val Fragment.tvPosition: TextView get() = requireView().findViewById(R.id.tvPosition)

val Fragment.bottobBar: PostBottomBar get() = requireView().findViewById(R.id.bottobBar)
