/*
 * Lists the accepted issuers as an enum whose JSON name matches issuerName, adds aliases for the
 * issuers response, and exposes that response's activeIssuers as externalIssuers.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An external sign-in issuer that the loyalty server accepts, under the name it uses for it.
 */
enum class ExternalIssuer(val issuerName: String) {
    /**
     * Gson reads the name given in SerializedName as this constant; a name that matches no
     * constant is read as null.
     */
    @SerializedName("Facebook")
    FACEBOOK("Facebook"),

    @SerializedName("Okta")
    OKTA("Okta")
}

/** The issuers as the loyalty server lists them. */
typealias ExternalAuthenticationIssuer = ExternalIssuer

/** The external-issuers response under the names the API interfaces give it. */
typealias ExternalIssuersResponse = ExternalAuthenticationIssuersResponse
typealias ExternalIssuers = ExternalAuthenticationIssuersResponse

/** The issuers that the server has active. */
val ExternalAuthenticationIssuersResponse.externalIssuers: List<ExternalIssuer>
    get() = activeIssuers
