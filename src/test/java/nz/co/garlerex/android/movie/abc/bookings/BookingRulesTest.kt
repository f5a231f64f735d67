/*
 * Checks the booking rules through the app's injected services against a CinemaServer with the NTH
 * data, with no screens involved. Each test starts a server, signs the member in, and loads
 * bookings through BookingsRepository. It then calls a service and blocks on its Single or Promise
 * with Member.await, which runs the main looper until an answer arrives. Results are checked both
 * as the app returns them and in the server's own data through server.Bookings, so a refused call
 * can be told apart from one that changed something.
 */
package nz.co.garlerex.android.movie.abc.bookings

import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.appservice.BookingService
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService
import nz.co.garlerex.android.movie.abc.bookings.Member.await
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapAreaCategorySeatCountException
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapService
import nz.co.garlerex.android.movie.abc.feature.splash.impl.InviteFriendHandlingServiceImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherNotValidException
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherRepositoryImpl
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VouchersDisallowedException
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.utils.canRefund
import nz.co.garlerex.android.movie.abc.utils.canStartMyOrder
import nz.co.garlerex.android.movie.abc.utils.getAllocatedSeats
import nz.co.garlerex.android.movie.abc.utils.isPast
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import server.Bookings
import server.CinemaServer

/**
 * The rules the bookings rest on, through the app's services against the stand-in: which booking
 * may be refunded, seat swaps, invitations, starting a food order, and ticket vouchers.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BookingRulesTest {

    /**
     * A getter rather than a stored field, so each use asks the injector again once this test's
     * application exists.
     */
    private val repository get() = Injection.getInjector().getInstance(BookingsRepository::class.java)

    /**
     * Signs in first because the bookings are read for Member.ID. Keying by vistaBookingId lets
     * tests pick bookings by number; a duplicate id would keep the last booking.
     */
    private fun bookings(server: CinemaServer): Map<String, Booking> {
        Member.signIn(server)
        return await(repository.getBookings(false, Member.ID)).getOrThrow().associateBy { it.vistaBookingId }
    }

    /**
     * Called again after each swap attempt so the test reads the booking as it stands then. Cinema
     * 0001 is the one whose taken seats are checked below.
     */
    private fun booking(id: String) = await(repository.getSingleBooking(id, "0001", false, Member.ID)).getOrThrow()

    @Test
    fun onlyARefundableBookingIsRefundedAndOnlyOnce() {
        AppHost.start("NTH").use { server ->
            val bookings = bookings(server)
            // Of the member's bookings only 22000101 passes canRefund, which sets up the refusal
            // and the single refund below.
            assertEquals(listOf("22000101"), bookings.values.filter { it.canRefund() }.map { it.vistaBookingId })
            val service = Injection.getInjector().getInstance(BookingService::class.java)
            val refused = "The refund could not be completed. Please try again later."

            // A booking that canRefund rejects is refused with this message, and its record on the
            // server must stay unrefunded.
            assertEquals(refused, await(service.refund(bookings.getValue("22000102"), null)).exceptionOrNull()?.message)
            assertFalse(Bookings.find(server.data, "22000102")!!["isRefunded"].asBoolean)

            // single() also asserts that the refund returns exactly one booking.
            val refunded = await(service.refund(bookings.getValue("22000101"), null)).getOrThrow().single()
            assertTrue(refunded.hasBeenRefunded && !refunded.canRefund() && repository.getLocalBooking("22000101").isPast())
            // Refunding the same booking again gets the same refusal, so a booking is refunded
            // once.
            assertEquals(refused, await(service.refund(bookings.getValue("22000101"), null)).exceptionOrNull()?.message)
        }
    }

    @Test
    fun aSeatSwapKeepsEachTicketInItsAreaCategoryAvoidsTakenSeatsAndIsDoneOnce() {
        AppHost.start("NTH").use { server ->
            bookings(server)
            val swaps = Injection.getInjector().getInstance(SeatSwapService::class.java)
            // Every swap below is measured against these original seats, even after the booking is
            // reloaded.
            val booked = booking("22000101").getAllocatedSeats()
            assertEquals(listOf("C4", "C5"), booked.map { it.seat })

            var booking = booking("22000101")
            // seat(2, 3) is C4 in the default category, while seat(3, 3, ...) is D4 in another
            // category. A swap must keep each area category's seat count, so this swap fails.
            val otherCategory = await(swaps.swapSeats(booked, listOf(seat(2, 3), seat(3, 3, "0000000001")), booking))
            assertTrue(otherCategory.exceptionOrNull() is SeatSwapAreaCategorySeatCountException)

            // E1 is another booking's
            booking = booking("22000101")
            // seat(4, 0) is E1. The server refuses it with a ResponseError, and the booking must
            // still hold C4 and C5.
            assertTrue(await(swaps.swapSeats(booked, listOf(seat(2, 3), seat(4, 0)), booking)).exceptionOrNull() is ResponseError)
            assertEquals(listOf("C4", "C5"), booking("22000101").getAllocatedSeats().map { it.seat })

            booking = booking("22000101")
            // D6 and D7 are free seats in the same category as C4 and C5, so this swap goes
            // through.
            await(swaps.swapSeats(booked, listOf(seat(3, 5), seat(3, 6)), booking)).getOrThrow()
            val swapped = booking("22000101")
            assertEquals(listOf("D6", "D7"), swapped.getAllocatedSeats().map { it.seat })
            // Taken seats are written as area-row-column with zero-based indexes: D6 and D7 are
            // 1-3-5 and 1-3-6, and 1-4-0 is E1.
            assertEquals(setOf("1-3-5", "1-3-6", "1-4-0"), Bookings.takenSeats(server.data, "0001", "221152"))
            // A booking that has been swapped once may not swap again.
            assertFalse(swapped.canSwapSeats)
        }
    }

    @Test
    fun anInvitationGivesTheSessionAndSeatsOfTheBookingItTags() {
        AppHost.start("NTH").use { server ->
            bookings(server)
            val service = Injection.getInjector().getInstance(BookingService::class.java)
            val tag = "MobileInvite_5b2e7c1a-3f4d-4e8a-9c6b-2d1f0e9a8b7c"
            val invitation = await(service.getTagInfo(tag)).getOrThrow()
            assertEquals(listOf("0001", "HO00000103", "221152"), listOf(invitation.cinemaId, invitation.filmId, invitation.sessionId))
            // The session and seats are those of booking 22000101; invitation seats put a space
            // between row and number, unlike the allocated C4.
            assertEquals(listOf("C 4", "C 5"), invitation.seats.map { it.seat })
            // the invite link's handling finds that session among the film's sessions at the cinema
            val links = Injection.getInjector().getInstance(InviteFriendHandlingServiceImpl::class.java)
            // The film's sessions at that cinema must include the invited session.
            assertEquals("221152", await(links.retrieveSession(invitation.cinemaId, invitation.filmId, invitation.sessionId)).getOrThrow().sessionId)
            // An unknown tag fails rather than giving an empty invitation.
            assertTrue(await(service.getTagInfo("MobileInvite_nobody")).isFailure)
        }
    }

    @Test
    fun aFoodOrderStartsWithinTheHourOfItsSessionAndGetsOnePickupNumber() {
        AppHost.start("NTH").use { server ->
            val bookings = bookings(server)
            val collection = Injection.getInjector().getInstance(IBookingCollectionService::class.java)
            val settings = Injection.getInjector().getInstance(TicketingSettings::class.java)
            val canStart = bookings.mapValues { await(it.value.canStartMyOrder(collection, settings, false, false)).getOrThrow() }
            // Only 22000102 may start its food order; toSortedMap makes the comparison independent
            // of the map's order.
            assertEquals(mapOf("22000090" to false, "22000101" to false, "22000102" to true), canStart.toSortedMap())

            assertEquals("P001", await(collection.requestStartMyOrder(bookings.getValue("22000102"))).getOrThrow().pickUpNumber)
            // Asking a second time returns the same pickup number rather than a new one.
            assertEquals("P001", await(collection.requestStartMyOrder(bookings.getValue("22000102"))).getOrThrow().pickUpNumber)
            // nothing to prepare for a booking without food and drink
            assertTrue(await(collection.requestStartMyOrder(bookings.getValue("22000090"))).isFailure)
        }
    }

    @Test
    fun aVoucherBarcodeGivesItsTicketsAtTheCinemasThatTakeIt() {
        AppHost.start("NTH").use { server ->
            Member.signIn(server)
            val vouchers = Injection.getInjector().getInstance(VoucherRepositoryImpl::class.java)
            // Barcode TV22000001 gives one redemption ticket for session 221152 at cinema 0001.
            val tickets = await(vouchers.getTicketsForBarcode("TV22000001", "221152", "0001")).getOrThrow()
            assertEquals(listOf("Movie pass"), tickets.map { it.description })
            assertTrue(tickets.single().isRedemptionTicket)
            // Cinema 0003 takes no vouchers, while the unknown barcode below is reported as not
            // valid.
            assertTrue(await(vouchers.getTicketsForBarcode("TV22000001", "117301", "0003")).exceptionOrNull() is VouchersDisallowedException)
            assertTrue(await(vouchers.getTicketsForBarcode("TV00000000", "221152", "0001")).exceptionOrNull() is VoucherNotValidException)
        }
    }

    /**
     * Builds a Seat from zero-based indexes: the row letter is 'A' plus rowIndex and the number is
     * columnIndex plus one, so seat(3, 5) is D6 in area 1. The default category is the one that
     * the successful swap uses.
     */
    private fun seat(rowIndex: Int, columnIndex: Int, category: String = "0000000002") =
            Seat("${'A' + rowIndex}${columnIndex + 1}", "1", "${'A' + rowIndex}", "${columnIndex + 1}", null).apply {
                areaNumber = 1
                this.rowIndex = rowIndex
                this.columnIndex = columnIndex
                areaCategoryCode = category
            }
}
