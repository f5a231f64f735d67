/*
 * Loads advertisements through two chained OData requests: the profiles for a territory, then the
 * media for those profile ids. A successful media result is cached together with its territory id.
 * A later call with an equal id, null included, reuses that result without a request. Entries
 * lacking ids are dropped at each step.
 */
package nz.co.garlerex.android.movie.abc.feature.advertising.service

import com.google.inject.Inject
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import nz.co.garlerex.android.movie.abc.feature.advertising.AdvertisementProfile
import nz.co.garlerex.android.movie.abc.service.odata.ODataApi
import nz.co.garlerex.android.movie.abc.utils.MemoryCache
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class AdvertisementRepositoryImpl @Inject constructor(
    private val oDataApi: ODataApi
) : AdvertisementRepository {
    /**
     * Territory the cached list belongs to; it is compared with ==, so two nulls count as a match.
     */
    private var lastTerritoryId: String? = null
    private val memoryCache = MemoryCache<List<Advertisement>>()

    override fun getAdvertisements(selectedTerritoryId: String?): Single<List<Advertisement>> {
        // Serve the cached advertisements while the territory has not changed
        return if (memoryCache.isAvailable() && lastTerritoryId == selectedTerritoryId) {
            Single.just(memoryCache.get())
        } else {
            // The media request waits on the profile result; with no profile ids it is skipped and
            // an empty list is emitted.
            SingleFlatMap(getAdvertisingProfiles(selectedTerritoryId)) { profiles ->
                val profileIds = profiles.map { it.profileId }
                if (profileIds.isEmpty()) {
                    Single.just(emptyList<Advertisement>())
                } else {
                    getAdvertisementMedia(profileIds, selectedTerritoryId)
                }
            }
        }
    }

    private fun getAdvertisementMedia(profileIds: List<String>, selectedTerritoryId: String?): Single<List<Advertisement>> {
        // Null or empty ids are removed before mapping, so the !! on the id cannot throw.
        return SingleDoOnSuccess(
            SingleMap(oDataApi.getAdvertisingMedia(profileIds, selectedTerritoryId)) { mediaSets ->
                mediaSets.filter { !it.id.isNullOrEmpty() }
                    .map {
                        Advertisement(
                            it.id!!,
                            // Only web addresses are kept as image URLs
                            it.url?.takeIf { url -> url.lowercase().startsWith("http") }
                        )
                    }
            }
        ) {
            // Cache and territory are written only here, so a failed media request leaves the
            // previous pair in place.
            memoryCache.set(it)
            lastTerritoryId = selectedTerritoryId
        }
    }

    /**
     * Profiles with a null id are dropped; each remaining id becomes one profile.
     */
    private fun getAdvertisingProfiles(territoryId: String?): Single<List<AdvertisementProfile>> {
        return SingleMap(oDataApi.getAdvertisingProfiles(territoryId)) { adProfiles ->
            adProfiles.mapNotNull { it.id }
                .map { AdvertisementProfile(profileId = it) }
        }
    }
}
