/*
 * Supplies the currently selected territory id to the advertisement repository, so callers need
 * not handle territory selection or caching.
 */
package nz.co.garlerex.android.movie.abc.feature.advertising.service

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import io.reactivex.Single

class AdvertisementServiceImpl @Inject constructor(
    private val advertisementRepository: AdvertisementRepository,
    private val territorySelectionRepository: TerritorySelectionRepository
) : AdvertisementService {

    override fun getAdvertisements(): Single<List<Advertisement>> {
        // The selection is read when this method is called, not when the returned Single is
        // subscribed.
        return advertisementRepository.getAdvertisements(territorySelectionRepository.selectedTerritoryIdSync)
    }
}
