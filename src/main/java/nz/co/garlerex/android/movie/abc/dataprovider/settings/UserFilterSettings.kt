/*
 * Keeps the chosen site group, which may be null, and a one-way flag that this interface can set
 * but never reset.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity

/**
 * The filter choices kept between runs of the app.
 */
interface UserFilterSettings {
    fun getSiteGroup(): SiteGroupEntity?

    fun setSiteGroup(siteGroup: SiteGroupEntity?)

    fun hasOpenedCinemaFilterAtLeastOnce(): Boolean

    fun setHasOpenedCinemaFilterAtLeastOnce()
}
