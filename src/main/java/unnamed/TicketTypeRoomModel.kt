/*
 * Room entity that stores one ticket type per row of the ticketTypes table, tied to a session and
 * cinema by their ids. Money is held as whole cents in Long or Int fields, and the nullable
 * booking fees may be absent. Storing subscriptionIds needs a Room type converter for List<Int>.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, Room treats the default id of 0 as unset and assigns a new key on insert.
 */
@Entity(tableName = "ticketTypes")
data class TicketTypeRoomModel
(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int = 0,
    @JvmField val ticketTypeCode: String,
    @JvmField val areaCategoryCode: String?,
    @JvmField val description: String,
    @JvmField val isPackage: Boolean,
    @JvmField val isRedemption: Boolean,
    @JvmField val isComplimentary: Boolean,
    @JvmField val priceInCents: Long,
    @JvmField val thirdPartyMembershipName: String?,
    @JvmField val isThirdPartyMemberTicket: Boolean,
    @JvmField val surchargeAmount: Long,
    @JvmField val isAvailableForLoyaltyMembersOnly: Boolean,
    @JvmField val isAvailableAsLoyaltyRecognitionOnly: Boolean,
    @JvmField val loyaltyRecognitionId: String?,
    @JvmField val loyaltyBalanceTypeId: String?,
    @JvmField val loyaltyQuantityAvailable: Long,
    @JvmField val loyaltyPointsCost: Double,
    @JvmField val quantityAvailablePerOrder: Int,
    @JvmField val barcode: String?,
    @JvmField val barcodePin: String?,
    @JvmField val bookingFeeOverrideCents: Int?,
    @JvmField val sessionId: String,
    @JvmField val cinemaId: String,
    @JvmField val displayOrder: Int,
    @JvmField val showToNonMembers: Boolean,
    @JvmField val bookingFeeCents: Int?,
    @JvmField val isSubscriptionTicket: Boolean,
    @JvmField val subscriptionIds: List<Int>
)
