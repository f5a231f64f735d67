/*
 * Describes one item inside a concession package, with its quantity, package key, head-office
 * code, alternate items and primary and alternate descriptions.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ConcessionPackageChildItemEntity(
    val id: String?,
    val alternateItems: List<ConcessionItemEntity>?,
    val description: String?,
    val descriptionAlt: String?,
    val extendedDescription: String?,
    val extendedDescriptionAlt: String?,
    val headOfficeItemCode: String?,
    val packageKey: String?,
    val quantity: Int?
)
