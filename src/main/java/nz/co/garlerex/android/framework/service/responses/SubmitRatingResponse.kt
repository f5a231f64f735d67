package nz.co.garlerex.android.framework.service.responses

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

/**
 * The answer to a submitted film, trailer or experience rating; a missing code reads as Unknown.
 */
data class SubmitRatingResponse(
        val ResponseMessage: String? = null,
        val ResponseCode: ResultCode = ResultCode.Unknown
)
