/*
 * Turns an add-concessions response into a typed error naming the items that failed because they
 * are sold out or outside their permitted hours. The factory only looks at responses whose
 * extended result code is InvalidRequestData. It sorts each failed item's id into one of two sets
 * by its error code. It returns an error only when either set is non-empty, and null otherwise.
 */
package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.framework.service.responses.AddConcessionsResponse
import nz.co.garlerex.android.movie.abc.utils.doNothing
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode

internal data class ConcessionsSellingLimitError(val failedItems: ConcessionsFailedItems) : ConcessionsServiceError() {
    companion object {
        fun fromApiResponse(response: AddConcessionsResponse): ConcessionsSellingLimitError? {
            if (response.ExtendedResultCode != ExtendedResultCode.InvalidRequestData) {
                return null
            }
            // LinkedHashSet drops duplicate ids while keeping the order in which they arrived.
            val outOfStock = LinkedHashSet<String>()
            val outOfHours = LinkedHashSet<String>()

            response.failedConcessions.orEmpty().forEach { failedItem ->
                val failedItemId = failedItem.itemId ?: return@forEach
                // An item with no id or no error code is skipped rather than failing the whole
                // response.
                val failedItemError = failedItem.errorCode?.toInt() ?: return@forEach

                when (failedItemError) {
                    ConcessionFailedCodes.CONCESSION_SOLD_OUT.rawValue -> outOfStock.add(failedItemId)
                    ConcessionFailedCodes.CONCESSION_TIME_RESTRICTED.rawValue -> outOfHours.add(failedItemId)
                    else -> doNothing()
                }
            }

            return if (outOfStock.isNotEmpty() || outOfHours.isNotEmpty()) {
                ConcessionsSellingLimitError(ConcessionsFailedItems(outOfStock, outOfHours))
            } else {
                null
            }
        }
    }
}
