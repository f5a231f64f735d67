package nz.co.garlerex.android.movie.abc.purchase

import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.ticketlist.WizardTicketListFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardSeatSelectionFragment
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
 * The rules buying tickets rests on: the limits of a ticket type and of an order, and the order's
 * total as the stand-in sums it (booking fees included). One test a class: the app keeps
 * process-wide state (its bus, Okta's defaults) that a second start in the same JVM trips on.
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
}
