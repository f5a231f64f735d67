package unnamed

import com.google.gson.annotations.SerializedName
import nz.co.garlerex.android.framework.service.responses.Response

/**
 * The deals the current order qualifies for.
 */
class DealSuggestionsResponse(
    @SerializedName("SuggestedDeals")
    val suggestedDeals: Array<OrderSuggestedDealEntity>? = null
) : Response()

/** The deal suggestions, under the name the ticketing API interface gives them. */
typealias GetDealSuggestionsResponse = DealSuggestionsResponse
