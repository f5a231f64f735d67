/*
 * Supplies site groups either from the stored SiteGroupData or from the OData API, saving each
 * fresh API result through FilterData.
 */
package nz.co.garlerex.android.movie.abc.feature.cinemas

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData
import nz.co.garlerex.android.movie.abc.dataprovider.data.SiteGroupData
import nz.co.garlerex.android.movie.abc.service.odata.ODataApi
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity

class SiteGroupRepositoryImpl @Inject constructor(private val api: ODataApi,
                                                  private val siteGroupData: SiteGroupData,
                                                  private val fitterData: FilterData
) : SiteGroupRepository {

    override fun getSiteGroups(useCache: Boolean): Single<List<SiteGroupEntity>> {
        // Stored data is used only when the caller allows caching and SiteGroupData reports it has
        // data; otherwise a network call runs and its list is saved on success, while errors pass
        // through unsaved.
        return when (useCache && siteGroupData.hasData()) {
            true -> Single.just(siteGroupData.data)
            false -> api.getSiteGroups().doOnSuccess {
                saveSiteGroups(it)
            }
        }
    }

    override fun getSiteGroupsSync(): List<SiteGroupEntity> {
        return siteGroupData.data
    }

    override fun saveSiteGroups(list: List<SiteGroupEntity>) {
        fitterData.setSiteGroupData(list)
    }
}
