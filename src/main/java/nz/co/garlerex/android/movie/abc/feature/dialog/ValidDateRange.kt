/*
 * Earliest and latest dates a date picker lets the user choose.
 */
package nz.co.garlerex.android.movie.abc.feature.dialog

import org.joda.time.DateTime

data class ValidDateRange(val minDate: DateTime, val maxDate: DateTime)
