package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

import io.reactivex.Completable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketType

/**
 * Voucher lookups and validation keyed by barcode and PIN.
 */
interface VoucherRepository {

    fun getTicketsForBarcode(voucherBarcode: String, voucherPin: String, cinemaId: String): Single<List<TicketType>>

    /**
     * Returns an Order and needs a cinemaId.
     */
    fun validateTicketVoucherV1(voucherBarcode: String, voucherPin: String, ticketTypeId: String, sessionId: String, cinemaId: String): Single<Order>

    fun removeVoucher(voucherBarcode: String, voucherPin: String): Completable

    /**
     * Takes no cinemaId, unlike V1, and returns a validation model instead of an Order.
     */
    fun validateTicketVoucherV2(voucherBarcode: String, voucherPin: String, ticketTypeId: String, sessionId: String): Single<TicketVoucherValidationModel>
}
