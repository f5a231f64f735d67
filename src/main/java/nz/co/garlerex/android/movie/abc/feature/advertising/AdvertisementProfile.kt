/*
 * Wraps a single profile id string in a value type with structural equality.
 */
package nz.co.garlerex.android.movie.abc.feature.advertising

data class AdvertisementProfile(val profileId: String)
