/*
 * Holds one feature flag from the API response. map turns a whole response into a list of these
 * flags, copying each entry's fields unchanged.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity

class Feature(
        val availabilityVariesByCinema: Boolean,
        val name: String?,
        val perCinemaAvailabilityCinemaIds: Array<String>?
) {
    companion object {
        /**
         * The output keeps the order of the response's features list.
         */
        fun map(featureEntity: FeatureResponseEntity): List<Feature> {
            return featureEntity.features.map {
                Feature(it.availabilityVariesByCinema, it.name, it.perCinemaAvailabilityCinemaIds)
            }.toList()
        }

    }
}
