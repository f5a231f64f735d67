package unnamed

/** Min/max quantities for a deal group. */
public data class DealGroupQuantityRangeEntity(
    /** The minimum quantity required. */
    public val MinimumRequired: Int?,

    /** The maximum quantity available. */
    public val MaximumAvailable: Int?,
)
