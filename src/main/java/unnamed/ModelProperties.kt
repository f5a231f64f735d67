/*
 * A value holder whose equality and hash depend only on the nullable pager page ID.
 */
package unnamed

class ModelProperties(val pagerPageId: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ModelProperties)
            return false
        if (this.pagerPageId != other.pagerPageId)
            return false

        return true
    }

    /**
     * A null ID hashes to 0, so two instances with null IDs are equal and share a hash.
     */
    override fun hashCode(): Int = pagerPageId?.hashCode() ?: 0
    override fun toString(): String {
        return "ModelProperties(pagerPageId=$pagerPageId)"
    }
}
