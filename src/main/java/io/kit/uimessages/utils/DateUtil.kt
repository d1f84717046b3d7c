/*
 * Formats dates by pattern and keeps one SimpleDateFormat per pattern string. The default locale
 * is fixed when a pattern is first cached.
 */
package io.kit.uimessages.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    private val cache: HashMap<String, SimpleDateFormat> = HashMap()

    fun format(date: Date, pattern: String): String {
        val format = cache[pattern] ?: SimpleDateFormat(pattern, Locale.getDefault())
            .also { cache[pattern] = it }
        return format.format(date)
    }

}
