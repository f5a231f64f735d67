package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * Availability status of a restricted concession item, carrying the restriction message.
 */
data class ConcessionRestricted(
        val message: String
) : ConcessionAvailabilityStatus()
