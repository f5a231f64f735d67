package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * Availability status of a concession item that can be bought now.
 */
object ConcessionAvailable : ConcessionAvailabilityStatus()
