package nz.co.garlerex.android.movie.abc.feature.payments.braintree

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Entity model for the Braintree token JSON.
 * CUSTOM_FIELDS holds a JSON object that is parsed into a map.
 */
data class BraintreeTokenEntity(
        @SerializedName("3DS_ENABLED") val isThreeDSecureEnabled: Boolean?,
        @SerializedName("CARD_ENABLED") val isCardEnabled: Boolean?,
        @SerializedName("CLIENT_TOKEN") val clientToken: String?,
        @SerializedName("CUSTOM_FIELDS") val customFields: String?,
        @SerializedName("3DS_VERSION") val threeDSecureVersion: String?) {
    /**
     * Empty when CUSTOM_FIELDS is absent.
     */
    val customFieldsMap: Map<String, String>
        get() = if (customFields != null) {
            val gson = Gson()
            // Gson returns null for a JSON null literal, so that case also yields an empty map; a
            // fresh map is parsed on every read.
            gson.fromJson(customFields, Map::class.java) as Map<String, String>? ?: HashMap()
        } else {
            HashMap()
        }
}
