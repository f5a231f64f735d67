package unnamed

/**
 * Property names are capitalised as they stand; every field may be null.
 */
data class ChildConcessionItemConnectEntity(
        val Id: String?,
        val HeadOfficeItemCode: String?,
        val Description: String?,
        val DescriptionAlt: String?,
        val ExtendedDescription: String?,
        val ExtendedDescriptionAlt: String?,
        val Quantity: Int?
)
