/*
 * Runs one whole ticket purchase against a local server started by AppHost. The test opens the
 * flow, picks ticket counts, picks seats on the map, goes back to change both, and finally backs
 * out. After each user step it reads the server's stored copy of the order through
 * PurchaseFlow.order, so it checks what the screen shows and what the server kept. The other
 * customer's seats are held before the ticket list is touched, so the seat map sees them as taken
 * when it is first configured.
 */
package nz.co.garlerex.android.movie.abc.purchase

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageButton
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.ticketlist.WizardTicketListFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardSeatSelectionFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardFilmFirstFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Orders

/**
 * The job: from a session, tickets picked on the ticket list, seats on the seat map (those another
 * order holds can't be), back to change the tickets, and back out, which cancels the order; the
 * stand-in's order follows each step.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
class BuyTicketsTest {

    @Test
    fun buysTicketsAndSeatsThenChangesThemAndCancels() {
        // use closes the server when the block ends, even when an assertion throws.
        AppHost.start("NTH").use { server ->
            val (activity, session) = PurchaseFlow.open(server, "0001", "HO00000101")
            // Row/column pairs (0,0) and (0,1) of area 1 are expected on the map as ids 1_0_0 and
            // 1_0_1, the two seats checked as not pickable below.
            PurchaseFlow.otherCustomerHolds(server, session, 0 to 0, 0 to 1)

            // the session's ticket types at its prices
            PurchaseFlow.assertShows(activity, "Adult", "NZ$18.50", "Child", "NZ$12.00", "Senior", "NZ$13.00")
            // each row's + shows its mark
            val stepper = { name: String, id: Int -> PurchaseFlow.ticketRow(activity, name)!!.findViewById<ImageButton>(id) }
            assertTrue(stepper("Adult", R.id.increment_button).run { isShown && drawable != null })
            PurchaseFlow.step(server, activity, "Adult", 2)
            PurchaseFlow.step(server, activity, "Child")
            // the - of a row at 0 (disabled) looks apart from a stepped row's
            val minus = { name: String -> (stepper(name, R.id.decrement_button).drawable.current as BitmapDrawable).bitmap }
            assertFalse(minus("Child").sameAs(minus("Senior")))
            // Two adults at 18.50 plus one child at 12.00 give 49.00, which the server stores as
            // 4900 cents.
            PurchaseFlow.assertShows(activity, "NZ$49.00")
            PurchaseFlow.press(server, activity)
            assertEquals(4900, PurchaseFlow.order(server)!!["totalValueCents"].asInt)

            // seats: the other customer's can't be picked
            assertTrue(PurchaseFlow.currentFragment(activity) is WizardSeatSelectionFragment)
            var page = PurchaseFlow.seatPicker(server, activity)
            assertFalse(page.isAvailable("1_0_0"))
            // tap returns false for a held seat and tells the app nothing.
            assertFalse(page.tap("1_0_1"))
            // Three seats, one for each ticket in the order.
            listOf("1_2_3", "1_2_4", "1_2_5").forEach { assertTrue(page.tap(it)) }
            // Passing the page lets press answer the seat page's bridge calls that follow
            // Continue.
            PurchaseFlow.press(server, activity, page)
            assertNotNull(PurchaseFlow.summary(activity))
            // Map ids 1_2_3 to 1_2_5 come back from the server as row C, seats 4 to 6.
            assertEquals(listOf("C4", "C5", "C6"), seats(server))

            // back to the tickets: one child fewer, then two other seats
            PurchaseFlow.closeSummary(server, activity)
            PurchaseFlow.back(server, activity)
            assertTrue(PurchaseFlow.currentFragment(activity) is WizardTicketListFragment)
            PurchaseFlow.step(server, activity, "Child", id = nz.co.garlerex.android.movie.abc.R.id.decrement_button)
            // Two adults at 18.50 with no child give 37.00.
            PurchaseFlow.assertShows(activity, "NZ$37.00")
            PurchaseFlow.press(server, activity)
            assertEquals(3700, PurchaseFlow.order(server)!!["totalValueCents"].asInt)
            page = PurchaseFlow.seatPicker(server, activity)
            // The seats picked before are free again once the tickets have changed.
            assertTrue(page.isAvailable("1_2_3"))
            listOf("1_3_0", "1_3_1").forEach { assertTrue(page.tap(it)) }
            PurchaseFlow.press(server, activity, page)
            assertEquals(listOf("D1", "D2"), seats(server))

            // back out of the tickets: the order is cancelled and its seats freed
            PurchaseFlow.closeSummary(server, activity)
            PurchaseFlow.back(server, activity)
            // The first back returns from the seat page to the ticket list, and the second leaves
            // the ticket list.
            PurchaseFlow.back(server, activity)
            assertTrue(PurchaseFlow.currentFragment(activity) is WizardFilmFirstFragment)
            assertNull(PurchaseFlow.order(server))
            // The lock is the same one order() takes on the server's shared data.
            synchronized(server.data) {
                // Only the other customer's two seats stay taken, in the server's dash-separated
                // form.
                assertEquals(setOf("1-0-0", "1-0-1"), Orders.takenSeats(server.data, "0001", session.sessionId, null))
            }
        }
    }

    /**
     * Joins row id and seat number, for example row "C" and seat "4" give "C4".
     */
    private fun seats(server: server.CinemaServer) =
            Orders.seats(PurchaseFlow.order(server)!!).map { it["rowId"].asString + it["seatNumber"].asString }
}
