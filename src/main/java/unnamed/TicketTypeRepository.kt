/*
 * Reads ticket types and saves ticket types and discounts through two DAOs, running each call on
 * the RxJava io scheduler. Reads pass the DAO result through TicketListMapper; saves are wrapped
 * in Completables, so the DAO is touched only on subscription. Ticket types become
 * TicketTypeRoomModel rows before the DAO replaces them.
 */
package unnamed

import com.google.inject.Inject
import io.reactivex.Completable
import nz.co.garlerex.android.movie.libStorageRoom.tickets.TicketListMapper
import io.reactivex.schedulers.Schedulers

class TicketTypeRepository @Inject constructor(private val ticketTypeDao: TicketTypeDao,
                                               private val discountDao: DiscountDao) : TicketTypeSource, DiscountStorage {

    /**
     * subscribeOn moves the query onto the io scheduler; each emitted result is then mapped by a
     * TicketListMapper built with this repository.
     */
    override fun getTicketTypes(sessionId: String, cinemaId: String) =
        ticketTypeDao.queryTicketTypes(sessionId, cinemaId).subscribeOn(Schedulers.io()).map(TicketListMapper(this)::invoke)

    override fun saveDiscounts(source: List<DiscountStorageModel>) : Completable {
        // fromAction defers the DAO write until subscription, and an exception from it arrives as
        // onError instead of being thrown here.
        return Completable.fromAction {
            discountDao.saveDiscounts(source)
        }.subscribeOn(Schedulers.io())

    }

    /**
     * Replaces the stored ticket types with these, as rows of the ticketTypes table.
     */
    override fun saveTicketTypes(ticketTypes: List<TicketTypeStorageModel>): Completable =
        Completable.fromAction {
            // The mapped list is copied into an ArrayList before replaceAll receives it.
            ticketTypeDao.replaceAll(ArrayList(ticketTypes.map { it.toRoomModel() }))
        }.subscribeOn(Schedulers.io())

    /**
     * Copies each storage-model field to the Room-model field of the same name without conversion,
     * so a field added to either type must be added here too.
     */
    private fun TicketTypeStorageModel.toRoomModel() = TicketTypeRoomModel(
        ticketTypeCode = ticketTypeCode,
        areaCategoryCode = areaCategoryCode,
        description = description,
        isPackage = isPackage,
        isRedemption = isRedemption,
        isComplimentary = isComplimentary,
        priceInCents = priceInCents,
        thirdPartyMembershipName = thirdPartyMembershipName,
        isThirdPartyMemberTicket = isThirdPartyMemberTicket,
        surchargeAmount = surchargeAmount,
        isAvailableForLoyaltyMembersOnly = isAvailableForLoyaltyMembersOnly,
        isAvailableAsLoyaltyRecognitionOnly = isAvailableAsLoyaltyRecognitionOnly,
        loyaltyRecognitionId = loyaltyRecognitionId,
        loyaltyBalanceTypeId = loyaltyBalanceTypeId,
        loyaltyQuantityAvailable = loyaltyQuantityAvailable,
        loyaltyPointsCost = loyaltyPointsCost,
        quantityAvailablePerOrder = quantityAvailablePerOrder,
        barcode = barcode,
        barcodePin = barcodePin,
        bookingFeeOverrideCents = bookingFeeOverrideCents,
        sessionId = sessionId,
        cinemaId = cinemaId,
        displayOrder = displayOrder,
        showToNonMembers = showToNonMembers,
        bookingFeeCents = bookingFeeCents,
        isSubscriptionTicket = isSubscriptionTicket,
        subscriptionIds = subscriptionIds
    )
}
