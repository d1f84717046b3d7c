/*
 * Turns dates into card labels: either an absolute day, month, year and time string, or a relative
 * "ago" phrase built from plural resources, chosen by a build flag. `format` caches one
 * `SimpleDateFormat` per pattern and locale, and `formatCardDate` reuses it for both parts of the
 * absolute label.
 */
package io.brasarel.app.utils

import android.content.Context
import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

object DateFormatter {

    private const val MIN = 60_000L
    private const val HOUR = 3_600_000L
    private const val DAY = 86_400_000L
    private const val WEEK = DAY * 7
    private const val MONTH = WEEK * 4
    /**
     * A "year" is 13 four-week months, which is 364 days.
     */
    private const val YEAR = MONTH * 13

    const val TIME_FORMAT = "HH:mm"
    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"

    const val CARD_TIME_ABSOLUTE_D = "d"
    const val CARD_TIME_ABSOLUTE_M_Y = "MMMM yyyy"

    /**
     * Entries are weakly keyed, so they can be cleared once a key string is no longer referenced;
     * `format` then simply builds a new formatter.
     */
    private val patterns = WeakHashMap<String, SimpleDateFormat>()

    fun format(date: Date, pattern: String, locale: Locale = Locale.getDefault()): String {
        // The key uses the country, not the language, for example "HH:mm::US".
        val key = pattern + "::" + locale.country
        if (!patterns.containsKey(key)) {
            patterns[key] = SimpleDateFormat(pattern, locale)
        }
        val format = patterns[key]!!
        return format.format(date)
    }

    private fun formatCardTimeRelative(context: Context, date: Date): String {
        val diffTime = System.currentTimeMillis() - date.time

        val res = context.resources

        val time = when {

            // Anything under two minutes reads as a moment ago, so the minute plural always starts
            // at 2.
            diffTime < MIN * 2 -> context.getString(R.string.time_val_moment_ago)

            // Integer division truncates, for example 150_000 ms divided by 60_000 gives 2
            // minutes.
            diffTime < HOUR -> (diffTime / MIN)
                .let { res.getQuantityString(R.plurals.time_mins_ago, it.toInt(), it) }

            diffTime < DAY -> (diffTime / HOUR)
                .let { res.getQuantityString(R.plurals.time_hours_ago, it.toInt(), it) }

            diffTime < WEEK -> (diffTime / DAY)
                .let { res.getQuantityString(R.plurals.time_days_ago, it.toInt(), it) }

            diffTime < MONTH -> (diffTime / WEEK)
                .let { res.getQuantityString(R.plurals.time_weeks_ago, it.toInt(), it) }

            diffTime < YEAR -> (diffTime / MONTH)
                .let { res.getQuantityString(R.plurals.time_months_ago, it.toInt(), it) }

            else -> (diffTime / YEAR)
                .let { res.getQuantityString(R.plurals.time_years_ago, it.toInt(), it) }
        }

        return time
    }

    fun formatCardDate(context: Context, date: Date): String {
        if (BuildConfig.CONTENT_TIMESTAMPS_ABSOLUTE) {
            val cal = Calendar.getInstance()
            cal.time = date
            val day = cal.get(Calendar.DAY_OF_MONTH)
            // German appends "." to the day; other locales use English ordinals, so day 22 becomes
            // "22nd".
            val suffix = if (Locale.getDefault().language == "de") {
                "."
            } else when (day) {
                1, 21, 31 -> "st"
                2, 22 -> "nd"
                3, 23 -> "rd"
                else -> "th"
            }
            val monthName = format(date, CARD_TIME_ABSOLUTE_M_Y)
            val time = format(date, TIME_FORMAT)
            return "$day$suffix $monthName, $time"
        } else {
            return formatCardTimeRelative(context, date)
        }
    }

    /**
     * Gives the relative form whatever the build flag says.
     */
    fun formatRelativeTime(context: Context, date: Date): CharSequence = formatCardTimeRelative(context, date)
}
