/*
 * Counts available redemptions and lists their deals, with equality and hashing redefined so that
 * two instances match when their deal arrays hold equal elements.
 */
package nz.co.garlerex.android.framework.service.responses

data class MiscellaneousRedemptionInfo(val available: Int,
                                       val deals: Array<VoucherDeal>?) {

    // Deals are compared by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MiscellaneousRedemptionInfo

        if (available != other.available) return false
        // Two null deal arrays count as equal, but one null and one non-null never do.
        if (deals != null) {
            if (other.deals == null) return false
            if (!deals.contentEquals(other.deals)) return false
        } else if (other.deals != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = available
        // With available 2 and null deals, this gives 31*2+0 = 62.
        result = 31 * result + (deals?.contentHashCode() ?: 0)
        return result
    }
}
