package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Describes a field with which we want to request focus in the UI
 */
enum class VoucherFocusRequest {
    /**
     * Names the voucher form field the UI should focus next.
     */
    PIN,
    BARCODE,
    VOUCHER
}
