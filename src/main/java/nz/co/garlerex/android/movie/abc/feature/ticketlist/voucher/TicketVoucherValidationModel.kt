package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

/**
 * The model for ticket voucher validation data.
 */
data class TicketVoucherValidationModel(val ticketTypeCodes: List<String>,
                                        val numberOfRedemptionsRemaining: Int)
