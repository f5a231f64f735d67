package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * Availability status of a concession item with no quantity left to sell.
 */
object ConcessionSoldOut : ConcessionAvailabilityStatus()
