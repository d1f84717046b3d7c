/*
 * Declares the runtime-retained class annotation that selects soft input behaviour for
 * ScreenConfigurationsUtil, plus a source-only Mode IntDef that limits values to its three
 * constants.
 */
package io.brasarel.app.common

import androidx.annotation.IntDef
import io.brasarel.app.common.SoftInputMode.Companion.ADJUST_NOTHING
import io.brasarel.app.common.SoftInputMode.Companion.ADJUST_PAN
import io.brasarel.app.common.SoftInputMode.Companion.ADJUST_RESIZE

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SoftInputMode(@Mode val mode: Int) {
    companion object {
        const val ADJUST_PAN = 1
        const val ADJUST_RESIZE = 2
        const val ADJUST_NOTHING = 3
    }
}

/**
 * Not enforced at runtime, so any other integer maps to a soft input mode of 0.
 */
@IntDef(
    value = [
        ADJUST_PAN,
        ADJUST_RESIZE,
        ADJUST_NOTHING
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class Mode
