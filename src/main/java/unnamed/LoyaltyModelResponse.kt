/*
 * Carries a result code, loyalty member and session token, each nullable.
 */
package unnamed

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

data class LoyaltyModelResponse(
    val result: ResultCode?,
    val loyaltyMember: LoyaltyMember?,
    val loyaltySessionToken: String?
)
