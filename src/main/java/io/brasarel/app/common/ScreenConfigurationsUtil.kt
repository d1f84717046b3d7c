/*
 * Reads class-level ScreenOrientation and SoftInputMode annotations from a fragment by reflection
 * and applies them to the host activity's requested orientation and window soft input mode. A
 * missing annotation is skipped, and orientation is set before soft input mode. Call apply only
 * once the fragment is attached.
 */
package io.brasarel.app.common

import android.content.pm.ActivityInfo
import android.view.WindowManager

import androidx.fragment.app.Fragment

@Deprecated("")
object ScreenConfigurationsUtil {

    /**
     * Maps the annotation value to an ActivityInfo constant. For example, UNSPECIFIED gives
     * SCREEN_ORIENTATION_FULL_SENSOR, and any other integer falls back to portrait. A detached
     * fragment leaves orientation unchanged because of the safe call.
     */
    private fun setOrientation(fragment: Fragment, @Orientation orientation: Int) {
        val requestedOrientation = when (orientation) {
            ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            ScreenOrientation.UNSPECIFIED -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        fragment.activity?.requestedOrientation = requestedOrientation
    }

    /**
     * Pan and resize also start with the keyboard hidden: ADJUST_RESIZE yields
     * SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_HIDDEN, and unknown values give 0. Throws if
     * the activity or its window is null.
     */
    private fun setSoftInputMode(fragment: Fragment, @Mode mode: Int) {
        val softMode = when (mode) {
            SoftInputMode.ADJUST_PAN -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

            SoftInputMode.ADJUST_RESIZE -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

            SoftInputMode.ADJUST_NOTHING -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            else -> 0
        }
        fragment.activity!!.window!!.setSoftInputMode(softMode)
        fragment.activity!!
            .window!!
            .attributes
            ?.softInputMode = softMode
    }


    fun apply(fragment: Fragment) {
        fragment.javaClass.getAnnotation(ScreenOrientation::class.java)?.let {
            setOrientation(fragment, it.orientation)
        }
        fragment.javaClass.getAnnotation(SoftInputMode::class.java)?.let {
            setSoftInputMode(fragment, it.mode)
        }
    }

}
