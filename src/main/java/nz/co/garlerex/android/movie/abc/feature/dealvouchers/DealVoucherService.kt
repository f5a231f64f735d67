/*
 * Contract for applying a deal voucher by barcode and for removing one by barcode and deal
 * definition id.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

import io.reactivex.Completable

interface DealVoucherService {
    fun applyDealVoucher(barcode: String): Completable
    fun removeDealVoucher(barcode: String, dealDefinitionId: String): Completable
}
