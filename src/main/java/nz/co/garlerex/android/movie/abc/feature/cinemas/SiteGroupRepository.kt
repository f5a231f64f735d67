/*
 * Contract for reading site groups asynchronously or synchronously and for storing a fetched list.
 */
package nz.co.garlerex.android.movie.abc.feature.cinemas

import io.reactivex.Single
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity

interface SiteGroupRepository {

    fun getSiteGroups(useCache: Boolean): Single<List<SiteGroupEntity>>
    fun getSiteGroupsSync(): List<SiteGroupEntity>
    fun saveSiteGroups(list: List<SiteGroupEntity>)
}
