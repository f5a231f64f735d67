/*
 * Holds the claims read from a loyalty token; Gson maps each JSON claim key to a property through
 * its @SerializedName annotation.
 */
package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent claim is left null rather than failing; nbf, exp and
 * iat are JWT NumericDate values in whole seconds, held as Int.
 */
data class LoyaltyTokenPayload(
    @SerializedName("sub")
    val subject :String?,
    @SerializedName("unique_name")
    val uniqueName : String?,
    @SerializedName("given_name")
    val givenName : String?,
    @SerializedName("family_name")
    val familyName :String?,
    @SerializedName("email")
    val email : String?,
    @SerializedName("vista_external_issuer_name")
    val vistaAuthenticationSource : String?,
    @SerializedName("vista_external_issuer_id")
    val vistaLoyaltyMemberShipId : String?,
    @SerializedName("nbf")
    val notBefore : Int?,
    @SerializedName("exp")
    val expiry : Int?,
    @SerializedName("iat")
    val issuedAt : Int?,
    @SerializedName("iss")
    val issuer : String?,
    @SerializedName("aud")
    val audience : String?
)
