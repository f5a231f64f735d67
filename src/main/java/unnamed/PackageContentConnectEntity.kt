/*
 * Holds optional concession and ticket arrays and compares them by content rather than by
 * reference.
 */
package unnamed

data class PackageContentConnectEntity(
  val concessions: Array<ChildConcessionItemConnectEntity>?,
  val tickets: Array<ChildTicketConnectEntity>?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PackageContentConnectEntity) return false

    // Two null arrays count as equal and null against non-null as unequal; the default data-class
    // equality would compare arrays by identity.
    if (!concessions.contentEquals(other.concessions)) return false
    if (!tickets.contentEquals(other.tickets)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = concessions.contentHashCode()
    result = 31 * result + tickets.contentHashCode()
    return result
  }
}
