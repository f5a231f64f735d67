/*
 * Holds a single available count and no other fields.
 */
package nz.co.garlerex.android.framework.service.responses

data class TicketRedemptionInfo(val available: Int)
