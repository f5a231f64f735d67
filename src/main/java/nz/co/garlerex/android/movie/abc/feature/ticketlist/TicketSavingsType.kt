/*
 * Lists the kinds of ticket saving, each tied to an integer code, and maps codes back to values.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

enum class TicketSavingsType(val discountType: Int) {
    SPECIAL_PRICE(0),
    PRICE_CENTS_OFF(1),
    PERCENTAGE_OFF(2);

    companion object {
        /**
         * Rebuilds the code map on every call. An unknown code such as 7 falls back to
         * SPECIAL_PRICE.
         */
        fun fromInt(discountType: Int): TicketSavingsType {
            val discountTypeMap: Map<Int, TicketSavingsType> = TicketSavingsType.values().associateBy({ it.discountType }, { it })
            return discountTypeMap[discountType] ?: SPECIAL_PRICE
        }
    }
}
