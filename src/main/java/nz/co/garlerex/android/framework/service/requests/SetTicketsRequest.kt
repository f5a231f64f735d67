/*
 * Holds the ticket entries to set; every other setting defaults to null.
 */
package nz.co.garlerex.android.framework.service.requests

data class SetTicketsRequest(
    val tickets: List<SetTicketsRequestTickets>,
    val bookingFeeOverrideInCents: Int? = null,
    val bookingMode: Int? = null,
    val useSeatAutoAllocation: Boolean? = null
)
