/*
 * Stores a time of day as hour, minute and second integers, built from a Joda DateTime or a
 * colon-separated string, and orders times field by field. adjustByBusinessDate pushes
 * early-morning times past 24 hours so they sort after late-evening ones. toLocalTime then wraps
 * them back into a normal day.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.models

import org.joda.time.DateTime
import org.joda.time.LocalTime

data class BusinessTimeComponent(val hour: Int, val minute: Int, val second: Int) : Comparable<BusinessTimeComponent> {
    companion object {
        fun fromDateTime(dateTime: DateTime): BusinessTimeComponent {
            return BusinessTimeComponent(
                    dateTime.hourOfDay,
                    dateTime.minuteOfHour,
                    dateTime.secondOfMinute
            )
        }

        fun fromString(s: String?): BusinessTimeComponent? {
            // A null input becomes an empty string, and parts that are not integers are dropped.
            // So "10:30:00" gives 10, 30, 0, while "10:xx:00" or "10:30" return null. No range
            // check is made on the values.
            val components = (s ?: "").split(":").mapNotNull { it.toIntOrNull() }
            return when (components.size) {
                3 -> BusinessTimeComponent(
                        components[0],
                        components[1],
                        components[2]
                )
                else -> null
            }
        }
    }

    // Times before the business day adjustment are moved past midnight by adding 24 hours
    fun adjustByBusinessDate(businessDayAdjustment: BusinessTimeComponent, retainSameMinuteInterval: Boolean = false): BusinessTimeComponent {
        return when {
            // With an adjustment of 06:00:00, a time of 02:15:00 becomes 26:15:00 and so sorts
            // after 23:00:00. A time exactly equal to the adjustment is also moved, unless
            // retainSameMinuteInterval is true.
            this < businessDayAdjustment || (this == businessDayAdjustment && !retainSameMinuteInterval) -> {
                BusinessTimeComponent(this.hour + 24, this.minute, this.second)
            }
            else -> {
                this
            }
        }
    }

    /**
     * Hours of 24 or more produced by adjustByBusinessDate are wrapped back into the day.
     */
    fun toLocalTime(): LocalTime {
        return LocalTime(
                hour % 24,
                minute,
                second
        )
    }

    override fun compareTo(other: BusinessTimeComponent): Int {
        when {
            this.hour == other.hour -> Unit
            else -> return this.hour.compareTo(other.hour)
        }

        when {
            this.minute == other.minute -> Unit
            else -> return this.minute.compareTo(other.minute)
        }

        return when (this.second) {
            other.second -> 0
            else -> this.second.compareTo(other.second)
        }
    }
}
