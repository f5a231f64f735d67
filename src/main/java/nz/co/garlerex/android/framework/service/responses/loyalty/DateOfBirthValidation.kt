package nz.co.garlerex.android.framework.service.responses.loyalty

import org.joda.time.DateTime as CurrentDate

/**
 * Dates before 1 January 1800 are treated as no date of birth and yield null.
 */
fun CurrentDate.validDateOfBirth(): CurrentDate? {
    val tooOldDate = CurrentDate(1800, 1, 1, 0, 0)
    return if (this.isBefore(tooOldDate)) null else this
}
