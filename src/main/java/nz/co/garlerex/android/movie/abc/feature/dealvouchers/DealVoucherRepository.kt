package nz.co.garlerex.android.movie.abc.feature.dealvouchers

import io.reactivex.Completable

/**
 * Implementations report failures as DealVoucherException subclasses or a general connection
 * error.
 */
interface DealVoucherRepository {

    /**
     * Applies the deal voucher with the specified barcode to the user's order
     */
    fun applyDealVoucher(barcode: String): Completable

    /**
     * Removes the deal voucher with the specified barcode and deal definition from the user's order
     */
    fun removeDealVoucher(barcode: String, dealDefinitionId: String): Completable
}
