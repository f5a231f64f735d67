/*
 * Holds a session id and its ticket-type counts for a deal-suggestion request, and maps them to
 * API entities. toApiModel builds each ticket entity inline from code and quantity. equals and
 * hashCode compare the ticket array by its contents.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.data

import java.util.Arrays
import unnamed.DealSuggestionSessionEntity
import unnamed.DealSuggestionTicketEntity

data class GetDealSuggestionsSession(
        var sessionId: Int? = null,
        var ticketTypes: Array<GetDealSuggestionsSessionTicketType>? = null
) {
    fun toApiModel(): DealSuggestionSessionEntity {
        return DealSuggestionSessionEntity(
                sessionId = sessionId,
                ticketTypes = ticketTypes?.map{
                    DealSuggestionTicketEntity(
                            ticketTypeCode = it.ticketTypeCode,
                            quantity = it.quantity)
                    }.orEmpty().toTypedArray()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetDealSuggestionsSession

        if (sessionId != other.sessionId) return false
        // Ticket types are data classes, so the elements match by field values.
        if (!Arrays.equals(ticketTypes, other.ticketTypes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId?.hashCode() ?: 0
        // contentHashCode agrees with Arrays.equals, so equal sessions hash alike.
        result = 31 * result + (ticketTypes?.contentHashCode() ?: 0)
        return result
    }
}
