/*
 * Base fragment that raises its view above the other fragment during shift transitions and applies
 * ScreenConfigurationsUtil every time it starts.
 */
package io.brasarel.app.ui

import android.view.animation.Animation
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import io.brasarel.app.R
import io.brasarel.app.common.ScreenConfigurationsUtil

@Deprecated("")
abstract class BaseScreen(contentLayoutId: Int = 0) : Fragment(contentLayoutId) {
    
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // The two shift animations set translation Z to 1 so this view draws on top, and every
        // other animation resets it to 0.
        when (nextAnim) {
            R.anim.anim_open_shift,
            R.anim.anim_pop_shift_exit -> ViewCompat.setTranslationZ(requireView(), 1f)
            else -> ViewCompat.setTranslationZ(requireView(), 0f)
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }
    
    override fun onStart() {
        super.onStart()
        ScreenConfigurationsUtil.apply(this)
    }
}
