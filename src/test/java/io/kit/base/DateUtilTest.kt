/*
 * Checks DateUtil's calendar-day comparison and its chat date format, using dates built from
 * fields in the default time zone.
 */
package io.kit.base

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateUtilTest {

    /**
     * clear() drops the current time's seconds and milliseconds before the fields are set. Months
     * are zero-based, so 2 means March.
     */
    private fun date(year: Int, month: Int, day: Int, hour: Int, minute: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }.time

    @Test
    fun isSameDateComparesCalendarDays() {
        assertTrue(DateUtil.isSameDate(date(2024, 2, 4, 0, 1), date(2024, 2, 4, 23, 59)))
        assertFalse(DateUtil.isSameDate(date(2024, 2, 4, 23, 59), date(2024, 2, 5, 0, 1)))
        assertFalse(DateUtil.isSameDate(date(2024, 2, 4, 12, 0), date(2023, 2, 4, 12, 0)))
        // A null second date never counts as the same day.
        assertFalse(DateUtil.isSameDate(date(2024, 2, 4, 12, 0), null))
    }

    @Test
    fun chatDateShowsTimeForTodayAndFullDateForOtherYears() {
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 5) }.time
        // A time today prints as hour and minute only. A date in another year prints day, month
        // and year, so 4 March 2001 becomes 04.03.2001.
        assertEquals("09:05", DateUtil.formatChatDate(today))
        assertEquals("04.03.2001", DateUtil.formatChatDate(date(2001, 2, 4, 9, 5)))
    }
}
