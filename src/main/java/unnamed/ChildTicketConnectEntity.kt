package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A ticket inside a package ticket. The JSON keys are capitalised; the properties carry the
 * names the ticket type mapper reads.
 */
data class ChildTicketConnectEntity(
    @SerializedName("Description")
    val description: String?,
    @SerializedName("DescriptionAlt")
    val descriptionAlt: String?,
    @SerializedName("TicketTypeCode")
    val ticketTypeCode: String?,
    @SerializedName("Quantity")
    val quantity: String?
)
