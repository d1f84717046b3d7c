/*
 * Wraps a timetoken counted in 100-nanosecond units. It can be built from milliseconds, a Date or
 * the current clock, each by multiplying milliseconds by 10,000.
 */
package io.brasarel.sdk.messaging

import java.util.Date

class Timetoken private constructor(
    /**
     * 17-digit integer representing a time to the 100 nanoseconds
     */
    val timetoken: TTimetoken
) {
    companion object {
        fun fromMillis(millis: Long) = fromTimetoken(millis * 10_000)

        fun fromTimetoken(timetoken: TTimetoken) = Timetoken(timetoken)
        fun fromDate(date: Date): Timetoken = fromMillis(date.time)

        fun now() = fromMillis(System.currentTimeMillis())

        /**
         * Integer division drops the sub-millisecond digits: 15000000000009999 gives 1500000000000
         * ms.
         */
        fun toDate(timetoken: TTimetoken) = Date(timetoken / 10000)
    }
}
