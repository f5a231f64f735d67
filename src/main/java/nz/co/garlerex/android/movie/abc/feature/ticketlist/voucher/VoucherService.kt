/*
 * Declares the voucher operations for the ticket list: removing a voucher ticket and validating a
 * barcode with an optional pin.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

import io.reactivex.Completable
import io.reactivex.Single

interface VoucherService {
    fun removeVoucher(ticketId: String, checkIndexing: Boolean): Completable
    fun validateVoucher(barcode: String, pin: String?, forceValidation: Boolean): Single<List<VoucherTicketData>>
}
