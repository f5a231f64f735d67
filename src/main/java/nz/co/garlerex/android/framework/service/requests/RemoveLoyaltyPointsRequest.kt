/*
 * Immutable single-field value wrapping one session id string, compared by that value.
 */
package nz.co.garlerex.android.framework.service.requests

data class RemoveLoyaltyPointsRequest(
    val userSessionId: String
)
