/*
 * Contract for fetching advertisements without the caller supplying a territory.
 */
package nz.co.garlerex.android.movie.abc.feature.advertising.service

import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import io.reactivex.Single

interface AdvertisementService {
    fun getAdvertisements(): Single<List<Advertisement>>
}
