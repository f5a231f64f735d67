/*
 * Maps a gift card response's JSON keys onto Kotlin properties, renaming card number and expiry,
 * keeps the balance as whole cents in a Long, and exposes the response code through IResponse.
 */
package nz.co.garlerex.android.framework.service.responses

import com.google.gson.annotations.SerializedName
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import org.joda.time.DateTime

data class GiftCard(@SerializedName("responseCode") val responseCode: ResultCode,
                    @SerializedName("cardNumber") val number: String?,
                    @SerializedName("cardExpiry") val expiry: DateTime?,
                    @SerializedName("balanceInCents") val balanceInCents: Long) : IResponse {

    /**
     * Callers that only know IResponse read the outcome here.
     */
    override fun getResult(): ResultCode = responseCode
}
