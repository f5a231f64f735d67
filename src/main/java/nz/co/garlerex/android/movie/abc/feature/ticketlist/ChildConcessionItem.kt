/*
 * Immutable record of a child concession line, with a required id and optional codes, descriptions
 * and quantity.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class ChildConcessionItem(
        val id: String,
        val headOfficeItemCode: String?,
        val description: String?,
        val descriptionAlt: String?,
        val extendedDescription: String?,
        val extendedDescriptionAlt: String?,
        val quantity: Int?)
