/*
 * Supplies fragment animations for two shift animation resources and returns null for any other
 * resource. For those two, it loads the animation and attaches a listener that raises the fragment
 * view's translationZ to 1 while it runs. The original value is put back afterwards.
 */
package io.brasarel.app.utils.animation

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import io.brasarel.app.R

object FragmentAnimationHelper {

    fun onCreateAnimation(fragment: Fragment, transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        when (nextAnim) {
            R.anim.anim_open_shift,
            R.anim.anim_open_shift_to_top,
            -> {
                val animation = AnimationUtils.loadAnimation(fragment.context, nextAnim)

                animation.setAnimationListener(object : Animation.AnimationListener {
                    /**
                     * Raises the fragment view's translationZ while the animation runs and restores
                     * the original value shortly after it ends.
                     */
                    private var startZ: Float = 0f

                    override fun onAnimationRepeat(animation: Animation) = Unit

                    override fun onAnimationEnd(animation: Animation) {
                        // The restore is posted 100 ms later rather than run at once, and it is
                        // skipped if the fragment has no view at that point.
                        fragment.view?.let { view ->
                            view.postDelayed({ ViewCompat.setTranslationZ(view, startZ) }, 100)
                        }
                    }

                    override fun onAnimationStart(animation: Animation) {
                        fragment.view?.let { view ->
                            startZ = ViewCompat.getTranslationZ(view)
                            ViewCompat.setTranslationZ(view, 1f)
                        }
                    }
                })

                return animation
            }
            else -> return null
        }
    }
}
