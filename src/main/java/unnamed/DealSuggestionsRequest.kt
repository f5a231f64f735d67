/*
 * Builds the deal suggestion request body from classes whose JSON keys come from SerializedName.
 * The request holds arrays of concessions and of sessions, each session holds its ticket types
 * with quantities, and a concession holds child alternate items of its own type, so items can nest
 * to any depth. The arrays are non-null, so an order with nothing of a kind must pass an empty
 * array, while the scalar fields may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Asks which deals the current order qualifies for, from its tickets per session and its
 * concessions.
 */
class DealSuggestionsRequest(
    @SerializedName("CinemaId")
    val cinemaId: String?,

    @SerializedName("Concessions")
    val concessions: Array<DealSuggestionConcessionEntity>,

    @SerializedName("Sessions")
    val sessions: Array<DealSuggestionSessionEntity>
)

/** A concession of the order that deal suggestions are asked for. */
class DealSuggestionConcessionEntity(
    @SerializedName("ItemId")
    val itemId: String?,

    @SerializedName("Quantity")
    val quantity: Int?,

    @SerializedName("ParentSaleItemId")
    val parentSaleItemId: String?,

    @SerializedName("ChildAlternateItems")
    val childAlternateItems: Array<DealSuggestionConcessionEntity>
)

/** A session of the order and its tickets, for deal suggestions. */
class DealSuggestionSessionEntity(
    @SerializedName("SessionId")
    val sessionId: Int?,

    @SerializedName("TicketTypes")
    val ticketTypes: Array<DealSuggestionTicketEntity>
)

/** How many tickets of a type the order holds, for deal suggestions. */
class DealSuggestionTicketEntity(
    @SerializedName("TicketTypeCode")
    val ticketTypeCode: String?,

    @SerializedName("Quantity")
    val quantity: Int?
)

/** The deal suggestions request, under the names the deal repository and ticketing API give it. */
typealias DealSuggestionsRequestEntity = DealSuggestionsRequest
/**
 * Both aliases are this same class.
 */
typealias GetDealSuggestionsRequest = DealSuggestionsRequest
