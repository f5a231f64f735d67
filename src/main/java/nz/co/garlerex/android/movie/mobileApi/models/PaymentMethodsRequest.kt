/*
 * Forms the request for a cinema's payment methods, sending the token under the lowercase key
 * connectapitoken.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class PaymentMethodsRequest(
        @SerializedName("cinemaId")
        val cinemaId: String,
        @SerializedName("connectapitoken")
        val connectapitoken: String
)
