package nz.co.garlerex.android.movie.abc.purchase

import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.ticketlist.WizardTicketListFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardSeatSelectionFragment
import nz.co.garlerex.android.movie.libStorageRoom.MobileCinemaDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.Orders

/**
 * The rules buying tickets rests on: the limits of a ticket type and of an order, the order's
 * total as the stand-in sums it (booking fees included), and the app's handling of the stand-in's
 * refusals.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
class OrderRulesTest {

    /**
     * At most 4 seniors and 8 tickets an order, summed by the stand-in; a luxury screen charges a
     * booking fee a ticket, which the seat page's total includes, and takes 4 tickets an order:
     * the stand-in refuses a fifth and the app says it could not save the tickets.
     */
    @Test
    fun ticketLimitsTotalsAndFees() {
        AppHost.start("NTH").use { server ->
            var (activity, _) = PurchaseFlow.open(server, "0001", "HO00000101")
            PurchaseFlow.step(server, activity, "Senior", 4)
            assertEquals("4", PurchaseFlow.quantity(activity, "Senior"))
            assertFalse(PurchaseFlow.canAdd(activity, "Senior"))
            assertTrue(PurchaseFlow.canAdd(activity, "Adult"))
            PurchaseFlow.step(server, activity, "Adult", 4)
            assertFalse(PurchaseFlow.canAdd(activity, "Adult"))
            assertFalse(PurchaseFlow.canAdd(activity, "Child"))
            PurchaseFlow.assertShows(activity, "NZ$126.00")
            PurchaseFlow.press(server, activity)
            val order = PurchaseFlow.order(server)!!
            assertEquals(8, Orders.tickets(order).size)
            assertEquals(4 * 1300 + 4 * 1850, order["totalValueCents"].asInt)

            activity = PurchaseFlow.open(server, "0001", "HO00000103").first
            PurchaseFlow.assertShows(activity, "Adult", "NZ$26.00", "Child", "NZ$19.00")
            PurchaseFlow.step(server, activity, "Adult", 2)
            PurchaseFlow.step(server, activity, "Child")
            PurchaseFlow.press(server, activity)
            assertEquals(2 * 2750 + 2050, PurchaseFlow.order(server)!!["totalValueCents"].asInt)
            assertTrue(PurchaseFlow.currentFragment(activity) is WizardSeatSelectionFragment)
            PurchaseFlow.assertShows(activity, "NZ$75.50")

            PurchaseFlow.back(server, activity)
            PurchaseFlow.step(server, activity, "Adult", 2)
            PurchaseFlow.press(server, activity)
            assertEquals(activity.getString(R.string.ticket_selection_error_saving_tickets), ShadowToast.getTextOfLatestToast())
            assertTrue(PurchaseFlow.currentFragment(activity) is WizardTicketListFragment)
            assertNull(PurchaseFlow.order(server))
        }
    }

    /**
     * The stand-in refuses more tickets than the seats other orders leave free, and a seat another
     * order took while the user was choosing; the app says so and the user stays on the step.
     */
    @Test
    fun refusedTicketsAndSeats() {
        AppHost.start("NTH").use { server ->
            val (activity, session) = PurchaseFlow.open(server, "0001", "HO00000101")
            val all = (0 until 6).flatMap { row -> (0 until 10).map { row to it } }
            PurchaseFlow.otherCustomerHolds(server, session, *all.dropLast(2).toTypedArray())
            PurchaseFlow.step(server, activity, "Adult", 3)
            PurchaseFlow.press(server, activity)
            assertEquals(activity.getString(R.string.ticket_selection_error_allocation_capacity_error), ShadowToast.getTextOfLatestToast())
            assertTrue(PurchaseFlow.currentFragment(activity) is WizardTicketListFragment)
            assertNull(PurchaseFlow.order(server))

            PurchaseFlow.step(server, activity, "Adult", id = R.id.decrement_button)
            PurchaseFlow.press(server, activity)
            val page = PurchaseFlow.seatPicker(server, activity)
            assertTrue(page.tap("1_5_8"))
            assertTrue(page.tap("1_5_9"))
            PurchaseFlow.otherCustomerHolds(server, session, 5 to 9)
            PurchaseFlow.press(server, activity, page)
            assertEquals(activity.getString(R.string.seat_allocation_general_error), ShadowToast.getTextOfLatestToast())
            assertTrue(PurchaseFlow.currentFragment(activity) is WizardSeatSelectionFragment)
            assertEquals(emptyList<Any>(), Orders.seats(PurchaseFlow.order(server)!!))
        }
    }

    /** A ticket the user takes off the order leaves the order's stored tickets too. */
    @Test
    fun removedTicketLeavesTheStoredTickets() {
        AppHost.start("NTH").use { server ->
            val (activity, _) = PurchaseFlow.open(server, "0001", "HO00000101")
            PurchaseFlow.step(server, activity, "Adult", 2)
            PurchaseFlow.step(server, activity, "Adult", id = R.id.decrement_button)
            assertEquals("1", PurchaseFlow.quantity(activity, "Adult"))
            val injector = Injection.getInjector()
            val stored = injector.getInstance(MobileCinemaDatabase::class.java).openHelper.readableDatabase
                    .query("SELECT COUNT(*) FROM tickets WHERE orderId = ?", arrayOf(injector.getInstance(OrderState::class.java).orderId))
                    .use { it.moveToFirst(); it.getInt(0) }
            assertEquals(1, stored)
        }
    }
}
