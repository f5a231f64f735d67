/*
 * Gson maps each field from the JSON key in its SerializedName, and an absent key keeps the
 * constructor default: null, 0.0 or false. The quantities are held as Double, so they can carry
 * fractions. The two aliases at the end name this same class.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * An item a loyalty member holds or can redeem: a ticket type, discount, concession or advance
 * booking, with its price and the quantities earned and left.
 */
class LoyaltyMemberItem(
    @SerializedName("RecognitionID")
    val recognitionID: String? = null,

    @SerializedName("VistaID")
    val vistaID: String? = null,

    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("LatestDateAvail")
    val latestDateAvail: DateTime? = null,

    @SerializedName("PricingStructure")
    val pricingStructure: PricingStructure? = null,

    @SerializedName("QtyEarned")
    val qtyEarned: Double = 0.0,

    @SerializedName("QtyAvailable")
    val qtyAvailable: Double = 0.0,

    @SerializedName("QtyIsUnlimited")
    val qtyIsUnlimited: Boolean = false
)

/** A loyalty member's item, under the names the rewards and recognition code give it. */
typealias MemberItem = LoyaltyMemberItem
typealias RecognitionResult = LoyaltyMemberItem
