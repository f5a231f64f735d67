/*
 * Bundles voucher entry limits, the entered barcode and optional PIN, the form state and an
 * optional focus request.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListVoucherViewData(
    val maximumLength: Int,
    val pinRequired: Boolean,
    val maximumPinLength: Int,
    val barcode: String,
    val pin: String?,
    val formState: VoucherFormState,
    val focusRequest: VoucherFocusRequest?
)
