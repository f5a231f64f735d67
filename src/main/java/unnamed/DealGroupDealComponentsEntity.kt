/*
 * Gson-mapped holder for a deal group's ticket and concession component arrays, read from the JSON
 * names Tickets and Concessions.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DealGroupDealComponentsEntity(
    @SerializedName("Tickets") var tickets: Array<DealGroupTicketComponentEntity>?,
    @SerializedName("Concessions") var concessions: Array<DealGroupConcessionComponentEntity>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DealGroupDealComponentsEntity

        // Arrays compare by content and order, not identity; two null arrays count as equal.
        if (!tickets.contentEquals(other.tickets)) return false
        if (!concessions.contentEquals(other.concessions)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes as 0, so two null arrays give 31*0+0 = 0.
        var result = tickets?.contentHashCode() ?: 0
        result = 31 * result + (concessions?.contentHashCode() ?: 0)
        return result
    }
}
