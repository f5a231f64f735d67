/*
 * Pairs a cinema id with a flag saying whether that cinema is available.
 */
package nz.co.garlerex.android.movie.mobileApi.models.featuremanager

data class FeatureCinemaAvailabilityEntity(
        val cinemaId: String,
        val isAvailable: Boolean)
