/*
 * Bundles a list of ticket-to-new-seat moves into a single request.
 */
package nz.co.garlerex.android.framework.service.requests

data class SwapSeatsRequest(
    val swaps: List<SwapSeatsNewSeatData>
)
