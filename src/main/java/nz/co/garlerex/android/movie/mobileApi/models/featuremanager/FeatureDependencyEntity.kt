/*
 * Names a dependency and the version it requires; either value may be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models.featuremanager

data class FeatureDependencyEntity(
        val name: String?,
        val requiredVersion: String?
)
