/*
 * Holds film and trailer rating lists from a ratings reply, with every property nullable and
 * defaulting to null.
 */
package nz.co.garlerex.android.framework.service.responses

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import unnamed.FilmRating
import unnamed.FilmTrailerRating

data class GetRatingsResponse(
        val ResponseMessage: String? = null,
        val FilmRatings: List<FilmRating>? = null,
        val FilmTrailerRatings: List<FilmTrailerRating>? = null,
        val ResponseCode: ResultCode? = null
) : IResponse {

    /**
     * Returns ResponseCode for IResponse, which may be null.
     */
    override fun getResult(): ResultCode? {
        return ResponseCode
    }
}
