/*
 * Holds a voucher entry form as a ticket list item of the voucher-entry view type: the chosen
 * vouchers, barcode and PIN input with their length limits, whether a PIN is required, the form
 * state and an optional focus request.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class TicketListItemVoucherEntryForm(val selectedVouchers: List<TicketListVoucherItem>,
                                          val maximumBarcodeLength: Int,
                                          val pinRequired: Boolean,
                                          val maximumPinLength: Int,
                                          val barcode: String,
                                          val pin: String?,
                                          val formState: VoucherFormState,
                                          val focusRequest: VoucherFocusRequest?)
    : TicketListItem(
        TicketListItemType.VIEW_TYPE_VOUCHER_ENTRY_ITEM) {

    /**
     * Identity rests only on selectedVouchers, so forms with the same vouchers but a different
     * barcode, pin, formState or focusRequest count as the same item.
     */
    override fun isItemTheSame(other: TicketListItem): Boolean {
        return other is TicketListItemVoucherEntryForm && selectedVouchers == other.selectedVouchers
    }
}
