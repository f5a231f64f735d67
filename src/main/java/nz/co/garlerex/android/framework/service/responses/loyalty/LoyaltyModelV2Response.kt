/*
 * Maps a V2 loyalty response into the same LoyaltyModelResponse as the V1 form, converting the
 * member through the V2 mapper.
 */
package nz.co.garlerex.android.framework.service.responses.loyalty

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberV2Entity
import unnamed.LoyaltyModelResponse

data class LoyaltyModelV2Response(val result: ResultCode?,
                                  val loyaltyMember: LoyaltyMemberV2Entity?,
                                  val loyaltySessionToken: String?) {

    /**
     * No safe-call is needed here, because the member mapper accepts a null entity and returns
     * null.
     */
    fun toDomain(): LoyaltyModelResponse = LoyaltyModelResponse(result = result,
            loyaltyMember = loyaltyMember.toDomain(),
            loyaltySessionToken = loyaltySessionToken)
}
