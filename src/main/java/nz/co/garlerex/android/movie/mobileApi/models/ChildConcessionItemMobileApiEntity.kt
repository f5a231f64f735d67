/*
 * Holds one child concession item whose fields, including alternate descriptions and quantity, may
 * each be null.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ChildConcessionItemMobileApiEntity(
        val id: String?,
        val headOfficeItemCode: String?,
        val description: String?,
        val descriptionAlt: String?,
        val extendedDescription: String?,
        val extendedDescriptionAlt: String?,
        val quantity: Int?
)
