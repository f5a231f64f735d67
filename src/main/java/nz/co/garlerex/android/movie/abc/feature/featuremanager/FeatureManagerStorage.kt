/*
 * Persists a raw feature response and reads it back, reporting absent when nothing is stored.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity
import io.reactivex.Completable
import com.google.common.base.Optional
import io.reactivex.Single

interface FeatureManagerStorage {
    fun retrieveFeatureResponse(): Single<Optional<FeatureResponseEntity>>
    fun save(response: FeatureResponseEntity): Completable
}
