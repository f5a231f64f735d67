/*
 * Gson model for a deal group's acceptance criteria; when one of the three JSON objects is absent,
 * its field stays null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DealGroupAcceptanceCriteriaEntity(
    @SerializedName("QuantityRange") val quantityRange: DealGroupQuantityRange?,
    @SerializedName("MinimumSpend") val minimumSpend: DealGroupMinimumSpend?,
    @SerializedName("ForEachValueSpent") val forEachValueSpent: DealGroupForEachValueSpent?
)
