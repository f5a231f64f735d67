/*
 * Maps a V1 loyalty response into LoyaltyModelResponse. Its properties keep capitalised names, and
 * result and session token pass through unchanged.
 */
package nz.co.garlerex.android.framework.service.responses.loyalty

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import unnamed.LoyaltyModelResponse

data class LoyaltyModelV1Response(var Result: ResultCode?,
                                  var LoyaltyMember: LoyaltyMemberV1Entity?,
                                  var LoyaltySessionToken: String?) {

    fun toDomain(): LoyaltyModelResponse {
        // The safe-call makes a missing member give a null loyaltyMember.
        return LoyaltyModelResponse(result = Result,
                loyaltyMember = LoyaltyMember?.toDomain(),
                loyaltySessionToken = LoyaltySessionToken)
    }
}
