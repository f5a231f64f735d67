package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

import io.reactivex.Completable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketTypeRepository
import nz.co.garlerex.android.movie.abc.utils.removeTicket
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError
import javax.inject.Inject

/**
 * Voucher service that picks the v1 or v2 validation flow and keeps the local order state in step
 * when a voucher ticket is removed.
 */
class VoucherServiceImpl @Inject constructor(
    private val voucherRepository: VoucherRepository,
    private val ticketTypeRepository: TicketTypeRepository,
    private val orderState: OrderState
) : VoucherService {

    override fun removeVoucher(ticketId: String, reserveSeats: Boolean): Completable =
        if (orderState.isSeatFirstOrdering) {
            // Seat-first orders only drop the ticket locally.
            Completable.defer {
                // This runs inside defer, so the removal happens on each subscription rather than
                // when removeVoucher is called.
                orderState.removeTicket(ticketId)
                Completable.complete()
            }
        } else {
            voucherRepository.removeVoucher(ticketId, orderState.indexingSessionId)
                .doOnComplete {
                    // The ticket is removed from the order state only after the remote removal
                    // completes, so a failed removal leaves the local order untouched.
                    orderState.removeTicket(ticketId)
                }
        }

    override fun validateVoucher(
        barcode: String,
        pin: String?,
        isV2EndpointEnabled: Boolean
    ): Single<List<VoucherTicketData>> {
        return if (isV2EndpointEnabled) {
            validateVoucherV2(barcode, pin)
        } else {
            validateVoucherV1(barcode, pin)
        }
    }

    /**
     * Validates a voucher ticket.
     *
     * To validate a voucher, it must first be scanned as a ticket in order to find the ticket type details.
     * Using these details, the voucher can be validated.
     *
     * v1 add Tickets to cart & return ticket type codes from V1 cart data
     *
     * @return a single-element list of [VoucherTicketData] with the ticket id of the scanned ticket and the voucher's ticket type code.
     */
    private fun validateVoucherV1(barcode: String, pin: String?): Single<List<VoucherTicketData>> {
        return voucherRepository.getTicketsForBarcode(
            barcode,
            orderState.ticketingSessionId,
            orderState.cinemaId
        )
            .flatMap { validTicketTypesForBarcode ->
                val firstVoucher = validTicketTypesForBarcode[0]
                // Only ticket types not already known for the session are stored, so existing
                // entries are never overwritten. The new ones are flagged as redemption tickets
                // first.
                val newVoucherTickets = validTicketTypesForBarcode.filter {
                    ticketTypeRepository.getTicketType(
                        orderState.ticketingSessionId,
                        it.ticketTypeCode
                    ) == null
                }.map {
                    it.isRedemptionTicket = true
                    it
                }
                ticketTypeRepository.putTicketsForSession(
                    orderState.ticketingSessionId,
                    newVoucherTickets
                )
                // The area category comes from the first barcode result. An empty result list
                // makes the [0] lookup above throw, so the Single fails before this call.
                voucherRepository.validateTicketVoucherV1(
                    barcode,
                    pin,
                    orderState.ticketingSessionId,
                    orderState.cinemaId,
                    firstVoucher.areaCategoryCode
                )
            }.flatMap { order ->
                // First ticket of the order for the scanned barcode that is not yet among the selected tickets.
                val voucherMatchingScannedTicket = order.tickets.firstOrNull { orderTicket ->
                    orderTicket.ticket?.barcode == barcode &&
                        orderState.selectedTickets.firstOrNull { it.id == orderTicket.ticket?.id } == null
                }?.ticket

                // No unselected ticket with this barcode means every match is already in the
                // order, so validation fails.
                if (voucherMatchingScannedTicket != null) {
                    Single.just(
                        listOf(
                            VoucherTicketData(
                                voucherMatchingScannedTicket.id,
                                voucherMatchingScannedTicket.ticketTypeCode
                            )
                        )
                    )
                } else {
                    Single.error(VoucherGeneralException())
                }
            }
    }

    /**
     * Validates a voucher ticket using v2.0 flow so that list of available redemption tickets is available.
     *
     * @return a [VoucherTicketData] list of ticket type data.
     */
    private fun validateVoucherV2(barcode: String, pin: String?): Single<List<VoucherTicketData>> {
        return voucherRepository.validateTicketVoucherV2(
            barcode,
            pin,
            orderState.ticketingSessionId,
            orderState.cinemaId
        ).flatMap { ticketVoucherValidation ->
            val quantityOfVoucherSelected =
                orderState.selectedTickets.filter { it.barcode == barcode }.size
            // Redemptions still left after subtracting the tickets already selected with this
            // barcode must be positive. For example, 3 remaining with 2 selected leaves 1, so the
            // voucher is accepted, but 2 remaining with 2 selected fails with the max-redemptions
            // error.
            if ((ticketVoucherValidation.numberOfRedemptionsRemaining - quantityOfVoucherSelected) > 0) {
                // Empty or null type codes mean the voucher cannot be used for this session.
                if (!ticketVoucherValidation.ticketTypeCodes.isNullOrEmpty()) {
                    Single.just(ticketVoucherValidation.ticketTypeCodes.map { ticketTypeCode ->
                        VoucherTicketData(ticketId = null, ticketTypeCode = ticketTypeCode)
                    })
                } else {
                    Single.error(VouchersDisallowedException())
                }
            } else {
                Single.error(VoucherMaxRedemptionsExceededException())
            }
        }.onErrorResumeNext { error ->
            when (error) {
                is ResponseError -> @Suppress("MagicNumber") {
                    // A 400 response is reported as a general voucher error. Any other status code
                    // and any non-ResponseError pass through unchanged.
                    if (error.statusCode == 400) {
                        Single.error(VoucherGeneralException())
                    } else {
                        Single.error(error)
                    }
                }
                else -> Single.error(error)
            }
        }
    }
}
