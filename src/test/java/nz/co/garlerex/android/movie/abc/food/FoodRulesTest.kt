/*
 * Checks food-ordering rules against a CinemaServer from AppHost, using two paths through the app:
 * the purchase flow's food step, reached with FoodFlow.ticketsAndSeats, and the separate Food &
 * Drink page, reached from the home page menu by a CinemaGoer. Assertions compare the texts on
 * screen with what the server recorded, read back through FoodFlow.concessions and FoodFlow.order.
 * Each test starts its own server and closes it through use. One test closes the server early and
 * shifts Joda time, then puts the clock back in finally so that the tests after it see real time.
 */
package nz.co.garlerex.android.movie.abc.food

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.CinemaGoer
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import com.google.gson.JsonParser
import nz.co.garlerex.android.movie.abc.purchase.PurchaseFlow
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The rules the food rests on: what ingredients add to an item's price (the item found by a
 * search), items that other orders have taken meanwhile refused by the stand-in's limit, and the
 * cinemas that sell food, which the food on its own lists, with their food.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
class FoodRulesTest {

    @Test
    fun ingredientsChangedAndExtrasPricedForEachUnit() {
        AppHost.start("STH").use { server ->
            val activity = FoodFlow.ticketsAndSeats(server, "0003", "HO00000101", "1_2_3")
            // prefix = true matches a text that starts with "Pickup" and a line break, because the
            // label of the pickup option goes on to a second line.
            FoodFlow.tap(server, activity.window.decorView, "Pickup\n", prefix = true)
            activity.findViewById<View>(R.id.continue_button).performClick()
            Screens.settle(server)
            // A part of the name, "nach", is enough for the search to list Nachos, which the next
            // tap opens.
            FoodFlow.search(server, activity, "nach")
            FoodFlow.tap(server, activity.window.decorView, "Nachos")
            val popup = FoodFlow.popup(server, activity)
            FoodFlow.tap(server, popup.window.decorView, "Edit ingredients", prefix = true)
            // The ingredient editor is a DialogFragment on the popup activity, tagged
            // SMART_MODIFIERS_FRAGMENT; its decor view is the scope for the taps below.
            val sheet = ((popup as FragmentActivity).supportFragmentManager.findFragmentByTag("SMART_MODIFIERS_FRAGMENT") as DialogFragment)
                    .dialog!!.window!!.decorView
            // tapInRow taps the given toggle inside the row that holds the text, so the two rows
            // get different toggles: extra for the cheese, remove for the jalapenos.
            FoodFlow.tapInRow(server, sheet, "Extra cheese", R.id.extra_toggle)
            FoodFlow.tapInRow(server, sheet, "Jalapenos", R.id.remove_toggle)
            FoodFlow.assertShows(sheet, "+ NZ$1.20", "Removed", "Add back")
            sheet.findViewById<View>(R.id.save_changes).performClick()
            Screens.settle(server, 500)
            // Worked numbers: the item's NZ$11.00 plus NZ$1.20 for the extra cheese gives the
            // NZ$12.20 shown; removing an ingredient adds nothing.
            FoodFlow.assertShows(popup.window.decorView, "No Jalapenos, Extra Extra cheese", "+ NZ$1.20", "NZ$12.20")
            // more = 1 raises the quantity by one before adding, which gives the two nachos in the
            // summary.
            FoodFlow.addFromPopup(server, popup, activity, more = 1)

            // two nachos at NZ$11.00, each with extra cheese at NZ$1.20
            val summary = FoodFlow.viewOrder(server, activity)
            // 2 × NZ$12.20 = NZ$24.40, so the extra is charged once for each unit and not once for
            // the whole order line.
            FoodFlow.assertShows(summary, "2× Nachos", "Extra Extra cheese (NZ$1.20), No Jalapenos", "NZ$24.40")
            // The server holds exactly one concessions line for this order, in the form
            // FoodFlow.concessions returns.
            assertEquals(listOf("2 C102 1100"), FoodFlow.concessions(server))
        }
    }

    @Test
    fun itemsSoldOutMeanwhileAreRefused() {
        AppHost.start("STH").use { server ->
            val activity = FoodFlow.ticketsAndSeats(server, "0003", "HO00000101", "1_2_3")
            FoodFlow.tap(server, activity.window.decorView, "Pickup\n", prefix = true)
            activity.findViewById<View>(R.id.continue_button).performClick()
            Screens.settle(server)
            FoodFlow.tab(server, activity, "Snacks")
            FoodFlow.tap(server, FoodFlow.page(activity), "Choc top")
            val popup = FoodFlow.popup(server, activity)
            // meanwhile another customer takes two of the three choc tops
            val taken = PurchaseFlow.call(server, "POST", "/WSVistaWebClient/RESTTicketing.svc/order/concessions", JsonParser.parseString(
                    """{"UserSessionId":"OTHER-food","CinemaId":"0003","Concessions":[{"ItemId":"C103","Quantity":2}]}""").asJsonObject)
            // The other session's order must be accepted before the app sends its own, or the
            // sold-out refusal would never be reached.
            assertEquals(0, taken["Result"].asInt)
            FoodFlow.addFromPopup(server, popup, activity, more = 1)
            // Moving on from the food step is what sends the concessions, and the server refuses
            // them because of its limit.
            activity.findViewById<View>(R.id.wizard_bottom_next_button).performClick()
            Screens.settle(server)
            // the app says which items failed and takes them out of the order
            val failed = activity.supportFragmentManager.findFragmentByTag("ConcessionFailedDialog") as DialogFragment
            val dialog = failed.dialog!!.window!!.decorView
            FoodFlow.assertShows(dialog, "2x Choc top", "Sold out", "OK")
            // After the refused choc tops are removed, the order total is 1780 cents, which
            // matches the NZ$17.80 on the view-order button below.
            assertEquals(1780, FoodFlow.order(server)["totalValueCents"].asInt)
            // An empty list shows that no concessions stayed on the server's order after the
            // refusal.
            assertEquals(emptyList<String>(), FoodFlow.concessions(server))
            FoodFlow.assertShows(activity.window.decorView, "View order  NZ$17.80")
        }
    }

    @Test
    fun anItemThatCannotLoadSaysWhy() {
        AppHost.start("NTH").use { server ->
            CinemaGoer(server).use { user ->
                val home = user.launch()
                user.menu(home, "Food & Drink")
                // When the menu starts no new activity, the food page is shown inside the home
                // activity.
                val page = user.next() ?: home
                assertTrue(Screens.waitUntil { "Harbour Westgate" in user.texts(page) })
                user.tap(page, "Harbour Westgate")
                assertTrue(Screens.waitUntil { "Large popcorn" in user.texts(page) })
                // an hour on, the food is due a refresh and the network has dropped: the item says so
                server.close()
                // An offset of 61 minutes puts Joda's clock just over an hour ahead for all code
                // that reads DateTimeUtils, while the closed server makes the refresh fail.
                DateTimeUtils.setCurrentMillisOffset(61 * 60 * 1000L)
                try {
                    user.tap(page, "Large popcorn")
                    user.next()!!
                    assertEquals("The network is not available. Please check your connection and try again.", user.toast())
                } finally {
                    // The Joda clock is shared by the whole process, so it is put back even when
                    // the assertion fails.
                    DateTimeUtils.setCurrentMillisSystem()
                }
            }
        }
    }

    @Test
    fun foodOnItsOwnListsTheCinemasThatSellIt() {
        AppHost.start("NTH").use { server ->
            CinemaGoer(server).use { user ->
                val home = user.launch()
                user.menu(home, "Food & Drink")
                val page = user.next() ?: home
                assertTrue(Screens.waitUntil { "Harbour Westgate" in user.texts(page) })
                // A cinema that sells no food must not be listed on this page.
                assertFalse("Harbour Central" in user.texts(page))
                // the cinema's food and drink, by tab
                user.tap(page, "Harbour Westgate")
                assertTrue(Screens.waitUntil { user.texts(page).containsAll(listOf("Snacks", "Drinks", "Large popcorn", "NZ$8.50")) })
            }
        }
    }

    @Test
    fun aCurrencyCodeThePhoneDoesNotKnowShowsTheSettingsSymbol() {
        AppHost.start("NTH").use { server ->
            synchronized(server.data) {
                // single() fails unless exactly one cinema has id 0002; its currency code is then
                // set to "NZ", and the price below is expected as "$8.50" instead of "NZ$8.50".
                server.data.getAsJsonArray("cinemas").map { it.asJsonObject }.single { it["id"].asString == "0002" }
                        .addProperty("currencyCode", "NZ")
            }
            CinemaGoer(server).use { user ->
                val home = user.launch()
                user.menu(home, "Food & Drink")
                val page = user.next() ?: home
                assertTrue(Screens.waitUntil { "Harbour Westgate" in user.texts(page) })
                user.tap(page, "Harbour Westgate")
                assertTrue(Screens.waitUntil { user.texts(page).containsAll(listOf("Large popcorn", "$8.50")) })
            }
        }
    }
}
