package nz.co.garlerex.android.movie.abc.purchase

import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.ticketlist.WizardTicketListFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardSeatSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.Orders

/**
 * The app's handling of the stand-in's refusals: more tickets than the seats other orders leave
 * free, and a seat another order took while the user was choosing; the app says so and the user
 * stays on the step.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
class RefusalsTest {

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
}
