/*
 * Holds a ticket type code and quantity for a deal-suggestion request, and copies both into the
 * API entity.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.data

import unnamed.DealSuggestionTicketEntity

data class GetDealSuggestionsSessionTicketType(
        var ticketTypeCode: String? = null,
        var quantity: Int? = null
) {
    fun toApiModel(): DealSuggestionTicketEntity {
        return DealSuggestionTicketEntity(ticketTypeCode = ticketTypeCode, quantity = quantity)
    }
}
