/*
 * Holds the claims read from an identity token, with Gson matching JSON keys to properties by
 * @SerializedName or, where none is given, by property name.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

data class OktaIdTokenPayload(
    @SerializedName("sub")
    val subject: String?,
    @SerializedName("unique_name")
    val uniqueName: String?,
    @SerializedName("given_name")
    val givenName: String?,
    @SerializedName("family_name")
    val familyName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstname")
    val firstName: String? = "",
    @SerializedName("lastname")
    val lastName: String? = "",
    val marketingConsent: Boolean = false,
    @SerializedName("preferred_username")
    val preferredUsername: String? = "",
    val termsAndConditions: Boolean = false
)
