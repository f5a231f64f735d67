/*
 * Rejects any date before 1800 by returning null, and otherwise returns the same instance.
 */
package nz.co.garlerex.android.framework.service.responses.loyalty

import org.joda.time.DateTime

fun DateTime.validDateOfBirth(): DateTime? {
    val tooOldDate = DateTime(1800, 1, 1, 0, 0)
    return if (this.isBefore(tooOldDate)) null else this
}
