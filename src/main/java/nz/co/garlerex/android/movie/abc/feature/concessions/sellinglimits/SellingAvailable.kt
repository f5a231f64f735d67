package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

/**
 * The item can be sold all day.
 */
object SellingAvailable : SellingAvailability()
