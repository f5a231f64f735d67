package nz.co.garlerex.android.movie.mobileApi.models.loyalty

import com.google.gson.annotations.SerializedName

/**
 * All supported authentication methods by the api
 * The [PASSWORD] type uses [AuthenticateRequestPassword]
 */
enum class AuthenticateType {
    /**
     * Gson reads and writes these enum values by the SerializedName strings, so renaming a
     * constant keeps the wire value unchanged.
     */
    @SerializedName("Anonymous")
    ANONYMOUS,

    @SerializedName("Password")
    PASSWORD,

    @SerializedName("External")
    EXTERNAL,

    @SerializedName("Loyalty")
    LOYALTY;
}
