/*
 * Immutable record of a child ticket; only ticketTypeCode is required.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class ChildTicket(
        val description: String?,
        val descriptionAlt: String?,
        val ticketTypeCode: String,
        val quantity: String?)
