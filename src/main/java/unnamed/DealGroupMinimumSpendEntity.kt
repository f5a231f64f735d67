package unnamed

/**
 * Deal Group Minimum Spend Entity
 *
 * @param ValueRequired The value required to reach the minimum spend.
 */
public data class DealGroupMinimumSpendEntity(public val ValueRequired: Int?)
