/*
 * Requires a result code; tickets and error text are mutable and default to null.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class GetTicketsForSessionResponse(
        val responseCode: ExtendedResultCode,
        var tickets: List<TicketTypeMobileApiEntity>? = null,
        var errorDescription: String? = null
)
