/*
 * Wraps the feature list from a response together with two nullable connect version strings.
 */
package nz.co.garlerex.android.movie.mobileApi.models.featuremanager

data class FeatureResponseEntity(
        val connectVersion: String?,
        val connectDisplayVersion: String?,
        val features: List<FeatureEntity>
)
