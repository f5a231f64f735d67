/*
 * Maps the Gson fields DiscountAvailabilities, ResponseCode and ErrorDescription to properties;
 * the code defaults to 0 and the description to empty.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class GetDiscountAvailabilityResponse(
    @SerializedName("DiscountAvailabilities")
    val discountAvailabilities: List<DiscountAvailabilityItem>,
    @SerializedName("ResponseCode")
    val responseCode: Int = 0,
    @SerializedName("ErrorDescription")
    val errorDescription: String = ""
)
