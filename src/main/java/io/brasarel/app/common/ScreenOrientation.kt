/*
 * Declares the runtime-retained class annotation that ScreenConfigurationsUtil reads for
 * orientation, plus the source-only Orientation IntDef that limits values to the three constants.
 */
package io.brasarel.app.common

import androidx.annotation.IntDef
import io.brasarel.app.common.ScreenOrientation.Companion.LANDSCAPE
import io.brasarel.app.common.ScreenOrientation.Companion.PORTRAIT
import io.brasarel.app.common.ScreenOrientation.Companion.UNSPECIFIED

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenOrientation(@Orientation val orientation: Int) {

    companion object {
        const val PORTRAIT = 1
        const val LANDSCAPE = 2
        const val UNSPECIFIED = 3
    }
}

/**
 * Checked only at compile time, so other integers can still reach runtime, where they map to
 * portrait.
 */
@IntDef(
    value = [
        PORTRAIT,
        LANDSCAPE,
        UNSPECIFIED
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class Orientation
