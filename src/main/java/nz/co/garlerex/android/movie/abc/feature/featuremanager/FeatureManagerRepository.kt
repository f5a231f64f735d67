/*
 * Supplies the feature list and a lookup of one feature by name, which is absent when no feature
 * has that name.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import com.google.common.base.Optional
import io.reactivex.Single

interface FeatureManagerRepository {

    val features: Single<List<Feature>>
    fun getFeature(featureName: String): Single<Optional<Feature>>
}
