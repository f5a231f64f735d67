package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Voucher Form data to help render the UI
 */
data class VoucherFormData(
    val barcode: String,
    val pin: String?,
    val isLoading: Boolean,
    val focusRequest: VoucherFocusRequest?
)
