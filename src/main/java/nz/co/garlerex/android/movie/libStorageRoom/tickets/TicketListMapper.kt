/*
 * Maps each Room ticket-type model to a Ticket, keeping list order, by copying 27 fields by
 * position with storage as the implicit receiver.
 */
package nz.co.garlerex.android.movie.libStorageRoom.tickets

import unnamed.Ticket
import unnamed.TicketStorage
import unnamed.TicketTypeRoomModel

internal class TicketListMapper(private val storage: TicketStorage) : (List<TicketTypeRoomModel>) -> List<Ticket> {
                 /**
                  * Every argument is positional, so the order must match Ticket's constructor
                  * exactly; neighbouring values of the same type, such as bookingFeeOverrideCents
                  * and bookingFeeCents, would compile even if swapped.
                  */
                 override operator fun invoke(tickets: List<TicketTypeRoomModel>): List<Ticket> = tickets.map { with(storage) { Ticket(it.ticketTypeCode, it.areaCategoryCode, it.description, it.isPackage, it.isRedemption, it.isComplimentary, it.priceInCents, it.thirdPartyMembershipName, it.isThirdPartyMemberTicket, it.surchargeAmount, it.isAvailableForLoyaltyMembersOnly, it.isAvailableAsLoyaltyRecognitionOnly, it.loyaltyRecognitionId, it.loyaltyBalanceTypeId, it.loyaltyQuantityAvailable, it.loyaltyPointsCost, it.quantityAvailablePerOrder, it.barcode, it.barcodePin, it.bookingFeeOverrideCents, it.sessionId, it.cinemaId, it.displayOrder, it.showToNonMembers, it.bookingFeeCents, it.isSubscriptionTicket, it.subscriptionIds) } }
            }
