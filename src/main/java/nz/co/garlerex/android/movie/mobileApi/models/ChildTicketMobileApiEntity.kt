/*
 * Carries a child ticket's descriptions, type code and quantity, with the quantity held as a
 * String.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ChildTicketMobileApiEntity(val description: String?, val descriptionAlt: String?, val ticketTypeCode: String?, val quantity: String?)
