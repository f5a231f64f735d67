package unnamed

data class DealGroupDealComponentsEntity(
    var Tickets: Array<DealGroupTicketComponentEntity>?,
    var Concessions: Array<DealGroupConcessionComponentEntity>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DealGroupDealComponentsEntity

        // Arrays compare by content, so two null arrays are equal, but null and empty are not.
        if (!Tickets.contentEquals(other.Tickets)) return false
        if (!Concessions.contentEquals(other.Concessions)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes as 0, matching equals for two nulls.
        var result = Tickets?.contentHashCode() ?: 0
        result = 31 * result + (Concessions?.contentHashCode() ?: 0)
        return result
    }
}
