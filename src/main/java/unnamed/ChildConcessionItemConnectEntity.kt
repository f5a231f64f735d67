package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A concession inside a package ticket. The JSON keys are capitalised; the properties carry the
 * names the ticket type mapper reads. Every field may be null.
 */
data class ChildConcessionItemConnectEntity(
        @SerializedName("Id")
        val id: String?,
        @SerializedName("HeadOfficeItemCode")
        val headOfficeItemCode: String?,
        @SerializedName("Description")
        val description: String?,
        @SerializedName("DescriptionAlt")
        val descriptionAlt: String?,
        @SerializedName("ExtendedDescription")
        val extendedDescription: String?,
        @SerializedName("ExtendedDescriptionAlt")
        val extendedDescriptionAlt: String?,
        @SerializedName("Quantity")
        val quantity: Int?
)
