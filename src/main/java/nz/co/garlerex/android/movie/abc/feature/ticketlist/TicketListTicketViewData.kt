/*
 * Display values for one ticket row: name, money and points prices, identifying codes, discount
 * and action.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListTicketViewData(
    val name: String,
    val priceMoney: String?,
    val pricePoints: String?,
    val ticketTypeCode: String,
    val loyaltyRecognitionId: String?,
    val discountCode: String?,
    val discountTag: String?,
    val action: TicketActionType
)
