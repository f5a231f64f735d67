package nz.co.garlerex.android.movie.abc.feature.featuremanager

import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity
import unnamed.Completable
import unnamed.OptionalValue
import unnamed.Single

interface FeatureManagerStorage {
    /**
     * Absent when nothing has been saved yet.
     */
    fun retrieveFeatureResponse(): Single<OptionalValue<FeatureResponseEntity>>
    fun save(response: FeatureResponseEntity): Completable
}
