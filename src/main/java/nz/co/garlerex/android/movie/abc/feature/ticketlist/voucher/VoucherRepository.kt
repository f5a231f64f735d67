/*
 * Declares the Rx data source for ticket vouchers. It lists ticket types for a barcode in a
 * session and cinema, validates a barcode with an optional PIN in two result forms, and removes an
 * applied voucher by ticket id.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

import io.reactivex.Completable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketType

interface VoucherRepository {

    fun getTicketsForBarcode(barcode: String, sessionId: String, cinemaId: String): Single<List<TicketType>>

    fun validateTicketVoucherV1(barcode: String, pin: String?, sessionId: String, cinemaId: String, areaCategoryCode: String?): Single<Order>

    fun removeVoucher(ticketId: String, indexingSessionId: String): Completable

    /**
     * Returns a validation model instead of an Order.
     */
    fun validateTicketVoucherV2(barcode: String, pin: String?, sessionId: String, cinemaId: String): Single<TicketVoucherValidationModel>
}
