/*
 * Reports the first default locale's language and whether in-app translation is enabled.
 */
package io.brasarel.app

import androidx.core.os.LocaleListCompat

object LocaleUtil {
    fun getLanguage(): String = LocaleListCompat.getDefault()[0].language
    val enabled: Boolean = BuildConfig.IN_APP_TRANSLATION
}
