/*
 * Defines cinema filtering: a predicate over cinemas, the cinema IDs to filter by, and loading
 * cinemas grouped by site group, either normally or as a refresh.
 */
package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.CinemaGroupingModel
import com.google.common.base.Predicate
import io.reactivex.Single

interface CinemaFilteringService {

    fun refreshSiteGroups(): Single<CinemaGroupingModel>

    fun getCinemaFilterPredicate(): Predicate<Cinema>

    fun canFilterByCinemaIds() : Boolean

    fun getEffectiveCinemaIds(): Set<String>?

    fun getSiteGroups(): Single<CinemaGroupingModel>

}
