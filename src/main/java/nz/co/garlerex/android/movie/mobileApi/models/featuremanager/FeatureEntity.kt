/*
 * Describes a named feature, whether its availability varies by cinema, and an optional array of
 * cinema ids.
 */
package nz.co.garlerex.android.movie.mobileApi.models.featuremanager

data class FeatureEntity(
        val name: String,
        val perCinemaAvailabilityCinemaIds: Array<String>?,
        val availabilityVariesByCinema: Boolean
)
