/*
 * Drives the seat-delivery food purchase through the app's screens against a local cinema server
 * from AppHost, then checks what the screens show and what the server recorded. Each test uses
 * FoodFlow to book tickets and seats, choose delivery and continue to the food grid. It then adds
 * items through their popups and opens the order summary. The private voucher helper types a
 * barcode, applies it and scrolls the summary to its end. Screens.settle follows every action so
 * that replies and UI work finish before the next check. FoodFlow.order and FoodFlow.concessions
 * read the server's copy of the order.
 */
package nz.co.garlerex.android.movie.abc.food

import android.view.View
import android.widget.EditText
import com.google.gson.JsonParser
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipFragment
import nz.co.garlerex.android.movie.abc.purchase.PurchaseFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * The job: after tickets and seats, food delivered to the seat: the suggested deal (popcorn with
 * a flavour), a cola from its tab, the order summary with a deal voucher (a spent one first),
 * then a tip; the stand-in's order totals each step.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
class FoodJobTest {

    @Test
    fun takesADealAColaAVoucherAndATip() {
        // `use` closes the server when the block ends, even when an assertion throws first.
        AppHost.start("STH").use { server ->
            val activity = FoodFlow.ticketsAndSeats(server, "0003", "HO00000101", "1_2_3", "1_2_4")
            FoodFlow.tap(server, activity.window.decorView, "Delivery\n", prefix = true)
            // Continuing past the delivery choice opens the food grid. The settle lets its items
            // load before they are checked.
            activity.findViewById<View>(R.id.continue_button).performClick()
            Screens.settle(server)

            // the grid: what is offered to the user, the suggested deal (one a ticket), the tabs
            FoodFlow.assertShows(activity.window.decorView, "For you", "Snacks", "Drinks", "Nachos",
                    "Adult ticket and popcorn for \$6", "2 available", "Large popcorn", "NZ$8.50")
            FoodFlow.tap(server, activity.window.decorView, "Adult ticket and popcorn for \$6")
            val deal = FoodFlow.popup(server, activity)
            // The deal popup shows the popcorn at its deal price, NZ$6.00, NZ$2.50 below its own
            // price.
            FoodFlow.assertShows(deal.window.decorView, "Large popcorn", "Save NZ$2.50", "NZ$6.00")
            FoodFlow.tap(server, deal.window.decorView, "Caramel")
            // Choosing caramel adds NZ$1.50 to the deal, so the popup shows 6.00 + 1.50 = NZ$7.50.
            FoodFlow.assertShows(deal.window.decorView, "NZ$7.50")
            FoodFlow.addFromPopup(server, deal, activity)
            FoodFlow.tab(server, activity, "Drinks")
            FoodFlow.tap(server, FoodFlow.page(activity), "Cola")
            FoodFlow.addFromPopup(server, FoodFlow.popup(server, activity), activity)

            // the summary: 2 adults NZ$34.00 + fee NZ$1.60 + popcorn NZ$6.00 with caramel NZ$1.50 + cola NZ$5.00
            val summary = FoodFlow.viewOrder(server, activity)
            // Each entry reads as quantity, item, deal when there is one, and unit price in cents.
            // The popcorn is in deal DL1 at 600, and the cola has no deal at 500. The caramel's
            // 150 is not part of the popcorn's 600.
            assertEquals(listOf("1 C101 DL1 600", "1 C201 500"), FoodFlow.concessions(server))
            // 4810 = 3400 tickets + 160 fee + 600 popcorn + 150 caramel + 500 cola.
            assertEquals(4810, FoodFlow.order(server)["totalValueCents"].asInt)
            FoodFlow.assertShows(summary, "Checkout NZ$48.10", "1× Adult ticket and popcorn for \$6", "1× Cola")

            // a spent voucher is refused; a good one makes the cola free, and can be taken off again
            voucher(server, summary, "DV5002")
            // The refused voucher leaves the order untouched, so the total is still 4810.
            assertEquals("This voucher has expired.", ShadowToast.getTextOfLatestToast())
            assertEquals(4810, FoodFlow.order(server)["totalValueCents"].asInt)
            voucher(server, summary, "DV5001")
            // The accepted voucher puts the cola under deal DL9 at 0 cents.
            assertEquals(listOf("1 C101 DL1 600", "1 C201 DL9 0"), FoodFlow.concessions(server))
            // Only the cola's 500 comes off: 4810 − 500 = 4310.
            assertEquals(4310, FoodFlow.order(server)["totalValueCents"].asInt)
            // The summary shows the voucher by the end of its barcode after "...". The second test
            // checks a barcode shorter than that.
            FoodFlow.assertShows(summary, "Checkout NZ$43.10", "...5001")

            // the tip: 15% of the food offered first, 10% taken
            summary.findViewById<View>(R.id.order_summary_check_out).performClick()
            Screens.settle(server)
            assertTrue(PurchaseFlow.currentFragment(activity) is AddTipFragment)
            // The tip base is the food still charged: 6.00 + 1.50 = $7.50. Fifteen percent of it
            // is 1.125, shown as $1.13, and 43.10 + 1.13 = $44.23.
            FoodFlow.assertShows(activity.window.decorView, "\$7.50", "15%", "\$1.13", "\$44.23")
            activity.findViewById<View>(R.id.tip_option1_chip).performClick()
            Screens.settle(server, 500)
            // The first chip is 10% of 7.50, which is $0.75, giving 43.10 + 0.75 = $43.85.
            FoodFlow.assertShows(activity.window.decorView, "\$0.75", "Checkout \$43.85")
            activity.findViewById<View>(R.id.wizard_bottom_next_button).performClick()
            Screens.settle(server)
            // The server keeps the tip on its own, and the order total includes it: 4310 + 75 =
            // 4385.
            assertEquals(75, FoodFlow.order(server)["tipInCents"].asInt)
            assertEquals(4385, FoodFlow.order(server)["totalValueCents"].asInt)
        }
    }

    @Test
    fun aVoucherWithAShortBarcodeIsShownOnTheSummary() {
        AppHost.start("STH").use { server ->
            synchronized(server.data) {
                // The voucher names deal DL9, the deal that makes the cola free in the first test.
                server.data.getAsJsonArray("dealVouchers").add(JsonParser.parseString(
                        """{"barcode": "DV7", "typeName": "Free cola", "dealIds": ["DL9"], "status": "ISSUED", "redemptions": 1}"""))
            }
            val activity = FoodFlow.ticketsAndSeats(server, "0003", "HO00000101", "1_2_3")
            FoodFlow.tap(server, activity.window.decorView, "Delivery\n", prefix = true)
            activity.findViewById<View>(R.id.continue_button).performClick()
            Screens.settle(server)
            FoodFlow.tab(server, activity, "Drinks")
            FoodFlow.tap(server, FoodFlow.page(activity), "Cola")
            FoodFlow.addFromPopup(server, FoodFlow.popup(server, activity), activity)
            val summary = FoodFlow.viewOrder(server, activity)
            voucher(server, summary, "DV7")
            // With one seat and only a cola, the order holds just the cola, free under DL9.
            assertEquals(listOf("1 C201 DL9 0"), FoodFlow.concessions(server))
            FoodFlow.assertShows(summary, "...DV7")
        }
    }

    /**
     * Applies a voucher on the summary and waits for the server's answer. It then scrolls to the
     * list's last row so that row is laid out and its text can be found by assertShows. The list
     * must have an adapter with at least one row. Otherwise `!!` throws or the position is −1.
     */
    private fun voucher(server: server.CinemaServer, summary: View, barcode: String) {
        summary.findViewById<EditText>(R.id.order_summary_voucher_field).setText(barcode)
        summary.findViewById<View>(R.id.order_summary_voucher_apply_button).performClick()
        Screens.settle(server)
        val list = summary.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ordersummary_listview)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Screens.settle(server, 300)
    }
}
