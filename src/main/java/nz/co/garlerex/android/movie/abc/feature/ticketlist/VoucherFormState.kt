package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Possible states of the voucher Form
 */
enum class VoucherFormState {
    /**
     * States the voucher form can be in; the UI renders each one differently.
     */
    ENABLED,
    FORM_DISABLED,
    ADD_DISABLED,
    LOADING
}
