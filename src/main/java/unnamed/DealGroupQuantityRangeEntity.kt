package unnamed

import com.google.gson.annotations.SerializedName

/** Min/max quantities for a deal group. */
public data class DealGroupQuantityRangeEntity(
    /** The minimum quantity required. */
    @SerializedName("MinimumRequired") public val minimumRequired: Int?,

    /** The maximum quantity available. */
    @SerializedName("MaximumAvailable") public val maximumAvailable: Int?,
)
