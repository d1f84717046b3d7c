/*
 * Turns a minute count into read-time text through a formatted string resource.
 */
package io.brasarel.base

import android.content.Context
import io.kit.base.R

object TimeFormatUtils {
    fun formatReadTime(context: Context, minutes: Int): String {
        return context.getString(R.string.format_read_time, minutes)
    }
}
