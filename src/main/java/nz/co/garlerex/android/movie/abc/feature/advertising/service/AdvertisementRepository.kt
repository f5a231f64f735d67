/*
 * Contract for loading advertisements for an optional territory id as an RxJava Single.
 */
package nz.co.garlerex.android.movie.abc.feature.advertising.service

import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import io.reactivex.Single

interface AdvertisementRepository {
    fun getAdvertisements(selectedTerritoryId: String?): Single<List<Advertisement>>
}
