/*
 * Wraps a loaded cinema in an Optional, so the proceed chain can substitute Optional.None when the
 * lookup fails.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional

internal object CinemaOptionalMapper : (Cinema) -> Optional<Cinema> {
    override fun invoke(cinema: Cinema): Optional<Cinema> = cinema.asOptional()
}
