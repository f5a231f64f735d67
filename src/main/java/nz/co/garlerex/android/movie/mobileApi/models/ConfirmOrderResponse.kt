/*
 * Holds an optional loyalty member, optional pass attachments and an optional booking, with
 * equality and hashing defined over all three.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberV2Entity

data class ConfirmOrderResponse(
        val loyaltyMember: LoyaltyMemberV2Entity?,
        val passCollection: Array<AttachmentEntity>?,
        val booking: BookingEntity? = null
) {
    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ConfirmOrderResponse
        if (loyaltyMember != other.loyaltyMember) return false
        // Two null arrays count as equal here, while a null array never equals a non-null one,
        // even an empty one.
        if (!(passCollection contentEquals other.passCollection)) return false
        if (booking != other.booking) return false
        return true
    }

    override fun hashCode(): Int {
        var result = loyaltyMember?.hashCode() ?: 0
        // A null array adds 0, so responses equal under equals also get equal hashes.
        result = 31 * result + (passCollection?.contentHashCode() ?: 0)
        result = 31 * result + (booking?.hashCode() ?: 0)
        return result
    }
}
