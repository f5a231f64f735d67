/*
 * Gson reads the reply into this Response subclass by the SerializedName keys; a key absent from
 * the reply leaves its value null, and both aliases name this same class.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import nz.co.garlerex.android.framework.service.responses.Response

/**
 * The details of a deal at a cinema: its definition and the groups of tickets and concessions it
 * is made of.
 */
class DealDetailsResponse(
    @SerializedName("DealDefinitionId")
    val dealDefinitionId: String? = null,

    @SerializedName("DealGroups")
    val dealGroups: List<DealGroup>? = null
) : Response()

/** The deal details, under the names the deal repository and ticketing API give them. */
typealias DealDetailsEntity = DealDetailsResponse
typealias GetDealDetailsResponse = DealDetailsResponse
