package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

/**
 * The item cannot be sold that day.
 */
object SellingUnavailable : SellingAvailability()
