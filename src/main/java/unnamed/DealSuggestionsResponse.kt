package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The deals the current order qualifies for.
 */
class DealSuggestionsResponse(
    @SerializedName("SuggestedDeals")
    val suggestedDeals: Array<OrderSuggestedDealEntity>? = null
)

/** The deal suggestions, under the name the ticketing API interface gives them. */
typealias GetDealSuggestionsResponse = DealSuggestionsResponse
