/*
 * Declares how concession tabs for a cinema are loaded, how chosen concessions are sent, how
 * cached data is cleared and how discount availability is fetched. Four of the six calls return
 * RxJava Singles that emit one value or an error.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import io.reactivex.Single
import nz.co.garlerex.android.framework.service.requests.AddConcessionsRequest
import nz.co.garlerex.android.framework.service.responses.AddConcessionsResponse
import nz.co.garlerex.android.movie.mobileApi.models.DiscountAvailabilityItem

interface ConcessionsRepository {
    /**
     * useCache set to true returns the cached tabs for this cinema while they have not expired.
     */
    fun getConcessionTabsForCinema(
        cinemaId: String,
        useCache: Boolean,
        accessToken: String?,
        cinemaOperatorCode: String?
    ): Single<List<ConcessionTab>>

    fun sendConcessions(request: AddConcessionsRequest): Single<AddConcessionsResponse>

    /**
     * Returns tabs directly rather than through a Single, and its nullable type lets it return
     * null, which callers must handle.
     */
    fun getConcessionTabsForCinemaSync(cinemaId: String, customerId: String?): List<ConcessionTab>?

    fun clearCache()

    /**
     * Scoped to one user session, unlike the cinema-wide query below.
     */
    fun getDiscountAvailabilityForSession(cinemaId: String, userSessionId: String): Single<List<DiscountAvailabilityItem>>

    fun getDiscountAvailabilityForCinema(cinemaId: String): Single<List<DiscountAvailabilityItem>>
}
