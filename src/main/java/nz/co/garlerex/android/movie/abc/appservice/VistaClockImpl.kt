/*
 * Supplies the current time as a Joda DateTime in the default time zone.
 */
package nz.co.garlerex.android.movie.abc.appservice

import org.joda.time.DateTime

class VistaClockImpl : VistaClock {
    override fun getNow(): DateTime = DateTime.now()
}
