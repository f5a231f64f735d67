package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row in table ticketTypes; id defaults to 0 so Room assigns a new key on insert. Fields
 * ending in Cents hold whole cents, so 12.50 is stored as 1250.
 */
@Entity(tableName = "ticketTypes")
data class TicketTypeRoomModel
(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val ticketTypeCode: String,
    val areaCategoryCode: String?,
    val description: String,
    val isPackage: Boolean,
    val isRedemption: Boolean,
    val isComplimentary: Boolean,
    val priceInCents: Long,
    val thirdPartyMembershipName: String?,
    val isThirdPartyMemberTicket: Boolean,
    val surchargeAmount: Long,
    val isAvailableForLoyaltyMembersOnly: Boolean,
    val isAvailableAsLoyaltyRecognitionOnly: Boolean,
    val loyaltyRecognitionId: String?,
    val loyaltyBalanceTypeId: String?,
    val loyaltyQuantityAvailable: Long,
    val loyaltyPointsCost: Double,
    val quantityAvailablePerOrder: Int,
    val barcode: String?,
    val barcodePin: String?,
    val bookingFeeOverrideCents: Int?,
    val sessionId: String,
    val cinemaId: String,
    val displayOrder: Int,
    val showToNonMembers: Boolean,
    val bookingFeeCents: Int?,
    val isSubscriptionTicket: Boolean,
    val subscriptionIds: List<Int>
)
