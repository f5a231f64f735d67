package nz.co.garlerex.android.movie.abc.feature.calendar

import org.joda.time.DateTime

/**
 * One day of a calendar strip: the start of its business day, its labels, and whether it can be
 * picked.
 */
class CalendarDayModel(
    val dateTime: DateTime,
    val dayName: String,
    val dayOfMonth: String,
    var isEnabled: Boolean
)
