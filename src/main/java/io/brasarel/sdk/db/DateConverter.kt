package io.brasarel.sdk.db

import java.util.Date

class DateConverter: BaseRoomConverter<Date, Long> {
    /**
     * Stored as epoch milliseconds.
     */
    override fun from(date: Date?): Long? {
        return date?.time
    }

    override fun to(time: Long?): Date? {
        return time?.let { Date(time) }
    }
}
