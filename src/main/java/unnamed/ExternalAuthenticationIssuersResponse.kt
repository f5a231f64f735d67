/*
 * Gson model that wraps the list of active external issuers, with equality, hashing and text based
 * only on that list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * @param activeIssuers List of external issuers supported
 */
class ExternalAuthenticationIssuersResponse(
    @SerializedName("activeIssuers")
    val activeIssuers: List<ExternalAuthenticationIssuer>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalAuthenticationIssuersResponse) return false

        if (activeIssuers != other.activeIssuers) return false

        return true
    }

    override fun hashCode(): Int {
        // Delegates to the list, so two responses holding equal issuers in the same order get the
        // same hash.
        return activeIssuers.hashCode()
    }

    override fun toString(): String {
        return "ExternalAuthenticationIssuersResponse(activeIssuers=$activeIssuers)"
    }
}
