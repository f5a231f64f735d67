/*
 * Holds the tickets found for a barcode, along with an error text.
 */
package nz.co.garlerex.android.framework.service.responses

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import unnamed.LoyaltyProduct

data class GetTicketsForBarcodeResponse(
        val ResponseCode: Int,
        val ErrorDescription: String?,
        val Tickets: List<LoyaltyProduct>?
) : IResponse {

    /**
     * Turns the raw integer code into a ResultCode through findByAbbr.
     */
    override fun getResult(): ResultCode {
        return ResultCode.findByAbbr(ResponseCode)
    }
}
