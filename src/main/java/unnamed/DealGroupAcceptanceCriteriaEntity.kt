package unnamed

/**
 * All three criteria are nullable, so any combination may be present.
 */
data class DealGroupAcceptanceCriteriaEntity(
    val QuantityRange: DealGroupQuantityRange?,
    val MinimumSpend: DealGroupMinimumSpend?,
    val ForEachValueSpent: DealGroupForEachValueSpent?
)
