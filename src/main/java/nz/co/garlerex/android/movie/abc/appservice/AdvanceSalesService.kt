/*
 * Advance-sale lookup for a film: whether the film is an advance sale, and its message, which may
 * be null.
 */
package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.models.Film

/**
 * Films whose sessions can be booked before they open.
 */
interface AdvanceSalesService {
    fun getAdvanceSalesMessage(film: Film): String?

    fun isAdvanceSale(film: Film): Boolean
}
