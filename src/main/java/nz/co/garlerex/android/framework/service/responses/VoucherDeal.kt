/*
 * A deal record whose cinemaIds array is compared by content, so two instances built from separate
 * arrays can still be equal.
 */
package nz.co.garlerex.android.framework.service.responses

data class VoucherDeal(val id: String?, val cinemaIds: Array<String>?, val description: String?, val hopk: String?) {

    // Only id and cinemaIds take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VoucherDeal

        if (id != other.id) return false
        if (cinemaIds != null) {
            if (other.cinemaIds == null) return false
            // This compares elements one by one, whereas plain != on arrays only checks identity.
            if (!cinemaIds.contentEquals(other.cinemaIds)) return false
        } else if (other.cinemaIds != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // contentHashCode keeps hashing consistent with equals, and a null array hashes to 0.
        result = 31 * result + (cinemaIds?.contentHashCode() ?: 0)
        return result
    }
}
