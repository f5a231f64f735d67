package nz.co.garlerex.android.movie.abc.feature.concessions

import io.reactivex.Single
import nz.co.garlerex.android.framework.service.requests.AddConcessionsRequest
import nz.co.garlerex.android.framework.service.responses.AddConcessionsResponse
import nz.co.garlerex.android.movie.mobileApi.models.DiscountAvailabilityItem

interface ConcessionsRepository {
    /**
     * skipCache set to true bypasses any cached tabs for this cinema.
     */
    fun getConcessionTabsForCinema(
        cinemaId: String,
        skipCache: Boolean,
        sessionToken: String,
        correlationId: String
    ): Single<List<ConcessionTab>>

    fun sendConcessions(request: AddConcessionsRequest): Single<AddConcessionsResponse>

    /**
     * Blocking counterpart of getConcessionTabsForCinema; the caller must not be on a thread that
     * may not block.
     */
    fun getConcessionTabsForCinemaSync(cinemaId: String, sessionToken: String): List<ConcessionTab>

    /**
     * Drops cached tabs so the next fetch goes back to the source.
     */
    fun clearCache()

    fun getDiscountAvailabilityForSession(cinemaId: String, sessionToken: String): Single<List<DiscountAvailabilityItem>>

    fun getDiscountAvailabilityForCinema(cinemaId: String): Single<List<DiscountAvailabilityItem>>
}
