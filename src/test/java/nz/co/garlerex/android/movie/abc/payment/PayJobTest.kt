/*
 * Runs whole purchases against a CinemaServer started by AppHost, from two adult tickets through
 * the customer details and payment options to a booking. It checks both the screens and the JSON
 * the server stored. Checkout walks the pages, PurchaseFlow reports the current fragment and
 * visible texts, and settings added with Checkout.setting switch the payment methods before the
 * order starts. Pages outside the flow (the details editor, the web payment page and the Braintree
 * drop-in) are reached through the intents the app starts. The flow gets their results back
 * through Checkout.returnFrom. Reads of server.data are synchronized because the server's thread
 * writes it.
 */
package nz.co.garlerex.android.movie.abc.payment

import android.webkit.WebView
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.payments.webpayment.WebPaymentActivity
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.customer.CustomerDetailFragment
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.customer.EditCustomerDetailActivity
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsFragment
import nz.co.garlerex.android.movie.abc.purchase.PurchaseFlow
import nz.co.garlerex.android.movie.abc.ui.fragments.content.BookingInfoContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Orders
import java.net.HttpURLConnection
import java.net.URL

/**
 * The job: after the tickets and seats, the customer's details (a mistake shown first), the
 * payment options with those details (edited there), paying by card, the booking confirmation and
 * the booking the stand-in made; the next order knows the details. Or, with web payments in the
 * settings, paying on the cinema's payment page; with Braintree, up to its drop-in; a signed-in
 * member with a saved card.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
class PayJobTest {

    /**
     * The rejected email keeps the flow on the details page, and only the corrected one moves it
     * on to the payment options.
     */
    @Test
    fun entersDetailsPaysByCardAndSeesTheBooking() {
        AppHost.start("NTH").use { server ->
            val activity = Checkout.buyTwoAdults(server)
            assertTrue(PurchaseFlow.currentFragment(activity) is CustomerDetailFragment)
            Checkout.enterDetails(server, activity, "Ana", "Lee", "ana.lee@example", "021 555 0199")
            PurchaseFlow.assertShows(activity, "Please enter a valid email address")
            assertTrue(PurchaseFlow.currentFragment(activity) is CustomerDetailFragment)
            Checkout.enterDetails(server, activity, "Ana", "Lee", "ana.lee@example.com", "021 555 0199")

            // the options the settings allow, under the details, which can be edited there
            assertTrue(PurchaseFlow.currentFragment(activity) is PaymentOptionsFragment)
            // NZ$37.00 is the total for the two adult tickets, shown on the pay button.
            PurchaseFlow.assertShows(activity, "Ana Lee", "ana.lee@example.com", "Credit card", "Gift card", "Checkout NZ$37.00")
            activity.findViewById<android.view.View>(R.id.edit_button).performClick()
            // The edit button starts EditCustomerDetailActivity. Saving there finishes it, and
            // returnFrom hands its result back to the flow.
            val edit = Screens.startNext() as EditCustomerDetailActivity
            Screens.settle(server, 500)
            Checkout.enterDetails(server, edit, "Ana", "Lee", "ana@example.com", "021 555 0199")
            assertTrue(edit.isFinishing)
            Checkout.returnFrom(server, activity, edit)
            // The changed email shows on the options page once the result has been handled.
            PurchaseFlow.assertShows(activity, "ana@example.com")

            Checkout.choose(server, activity, "Credit card")
            Checkout.enterCard(activity, "4111111111111111", "12/30", "123", "Ana Lee")
            Checkout.pay(server, activity)

            // the confirmation shows the booking the stand-in made, whose seats stay taken
            assertTrue(PurchaseFlow.currentFragment(activity) is BookingInfoContentFragment)
            PurchaseFlow.assertShows(activity, "2 x Adult")
            assertTrue(PurchaseFlow.texts(activity).any { it.endsWith("$37.00") })
            val booking = synchronized(server.data) { server.data.getAsJsonArray("bookings").last().asJsonObject }
            val session = booking.getAsJsonArray("sessions")[0].asJsonObject
            // The booking names seats by rowId plus seatNumber, so the tapped seats 1_2_3 and
            // 1_2_4 come back as C4 and C5.
            assertEquals(listOf("C4", "C5"), session.getAsJsonArray("seats").map { it.asJsonObject.let { s -> s["rowId"].asString + s["seatNumber"].asString } })
            val payment = booking.getAsJsonArray("payments")[0].asJsonObject
            // 3700 cents is the NZ$37.00 total. The card name is stored upper-cased from the
            // holder that was typed.
            assertEquals(3700, payment["billingValueCents"].asInt)
            assertEquals("ANA LEE", payment["cardName"].asString)
            synchronized(server.data) {
                // The server keeps both seats taken for any other customer, in the id form 1-2-3
                // rather than the picker's 1_2_3.
                assertTrue(Orders.takenSeats(server.data, "0001", session["sessionId"].asString, "another customer").containsAll(listOf("1-2-3", "1-2-4")))
            }

            // the next order goes from the seats to the payment options, with the details kept
            PurchaseFlow.close()
            // Other seats are picked because the first pair stays taken. The kept details send
            // this order straight to the payment options.
            val next = Checkout.buyTwoAdults(server, listOf("1_3_3", "1_3_4"))
            assertTrue(PurchaseFlow.currentFragment(next) is PaymentOptionsFragment)
            PurchaseFlow.assertShows(next, "Ana Lee", "ana@example.com", "021 555 0199")
        }
    }

    /**
     * With web payments in the settings the options are the cinema's web payment methods; the app
     * opens the method's page (the stand-in's), the user pays there, the page returns to the app,
     * which completes the order and shows the booking.
     */
    @Test
    fun paysOnTheWebPaymentPage() {
        AppHost.start("NTH").use { server ->
            Checkout.setting(server, "Mobile_paymentMethod", "Web")
            val activity = Checkout.buyTwoAdults(server)
            Checkout.enterDetails(server, activity, "Ana", "Lee", "ana.lee@example.com", "021 555 0199")
            PurchaseFlow.assertShows(activity, "Pay online", "Gift card")
            assertTrue("Credit card" !in PurchaseFlow.texts(activity))
            Checkout.choose(server, activity, "Pay online")
            Checkout.pay(server, activity)

            val web = Screens.startNext() as WebPaymentActivity
            val view = web.findViewById<WebView>(R.id.web_view)
            val url = shadowOf(view).lastLoadedUrl
            // The page the WebView was asked to load is fetched directly and shows the same total.
            assertTrue((URL(url).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText().contains("Pay NZ$37.00"))
            val form = Checkout.payOnPage(url, "4111111111111111")
            // An accepted card answers 302 to a page that hands control back to the app.
            assertEquals(302, form.responseCode)
            // onPageFinished is called by hand for each page: first the payment page, then the
            // redirect target, and only the second finishes the activity.
            shadowOf(view).webViewClient.onPageFinished(view, url)
            shadowOf(view).webViewClient.onPageFinished(view, form.getHeaderField("Location"))
            assertTrue(web.isFinishing)
            // returnFrom passes the web activity's result to the flow, which completes the order;
            // the extra settle lets that completion finish.
            Checkout.returnFrom(server, activity, web)
            Screens.settle(server)

            assertTrue(PurchaseFlow.currentFragment(activity) is BookingInfoContentFragment)
            PurchaseFlow.assertShows(activity, "2 x Adult", "NZ$37.00")
            val booking = synchronized(server.data) { server.data.getAsJsonArray("bookings").last().asJsonObject }
            assertEquals("ANA LEE", booking.getAsJsonArray("payments")[0].asJsonObject["cardName"].asString)
        }
    }

    /**
     * A card the bank declines on the cinema's payment page is told there, on a second page; the
     * app stays on the payment page, where the user pays with another card and gets the booking.
     */
    @Test
    fun paysWithAnotherCardAfterADeclineOnTheWebPaymentPage() {
        // A declined card gets a page rather than a redirect, and reporting the payment page as
        // finished again leaves the activity open for a second try.
        AppHost.start("NTH").use { server ->
            Checkout.setting(server, "Mobile_paymentMethod", "Web")
            val activity = Checkout.buyTwoAdults(server)
            Checkout.enterDetails(server, activity, "Ana", "Lee", "ana.lee@example.com", "021 555 0199")
            Checkout.choose(server, activity, "Pay online")
            Checkout.pay(server, activity)

            val web = Screens.startNext() as WebPaymentActivity
            val view = web.findViewById<WebView>(R.id.web_view)
            val url = shadowOf(view).lastLoadedUrl
            shadowOf(view).webViewClient.onPageFinished(view, url)
            // The server declines this card number and answers with a page saying Do not honour.
            val declined = Checkout.payOnPage(url, "4000000000000002")
            assertTrue(declined.inputStream.bufferedReader().readText().contains("Do not honour"))
            shadowOf(view).webViewClient.onPageFinished(view, url)
            assertFalse(web.isFinishing)

            val paid = Checkout.payOnPage(url, "4111111111111111")
            assertEquals(302, paid.responseCode)
            // Only the redirect that follows the accepted card finishes the activity.
            shadowOf(view).webViewClient.onPageFinished(view, paid.getHeaderField("Location"))
            assertTrue(web.isFinishing)
            Checkout.returnFrom(server, activity, web)
            Screens.settle(server)
            assertTrue(PurchaseFlow.currentFragment(activity) is BookingInfoContentFragment)
            PurchaseFlow.assertShows(activity, "2 x Adult", "NZ$37.00")
        }
    }

    /**
     * With Braintree in the settings its option pays through the served SDK's drop-in, which the
     * app opens with the client token the stand-in issues for the cinema (no nonce is made up).
     */
    @Test
    fun braintreeOpensItsDropInWithTheCinemasToken() {
        // The test stops at the drop-in: it is started but never run, so no result comes back and
        // the flow stays on the payment options.
        AppHost.start("NTH").use { server ->
            Checkout.setting(server, "Mobile_braintreeEnabled", "true")
            val activity = Checkout.buyTwoAdults(server)
            Checkout.enterDetails(server, activity, "Ana", "Lee", "ana.lee@example.com", "021 555 0199")
            Checkout.choose(server, activity, "Payment")
            Checkout.pay(server, activity)
            // The drop-in's intent is read from the application shadow rather than launched.
            val dropIn = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals("com.braintreepayments.api.DropInActivity", dropIn.component!!.className)
            // The authorization extra must be the client token the server issues for this cinema.
            assertEquals("sandbox_hc0001_cinema0001", dropIn.getStringExtra("com.braintreepayments.api.EXTRA_AUTHORIZATION"))
            assertTrue(PurchaseFlow.currentFragment(activity) is PaymentOptionsFragment)
        }
    }

    /**
     * A signed-in member (with the card wallet in the settings) finds the form filled from the
     * membership, then the member's saved card among the options, which pays the booking.
     */
    @Test
    fun memberPaysWithASavedCard() {
        AppHost.start("NTH").use { server ->
            Checkout.setting(server, "Mobile_cardWalletEnabled", "true")
            // subscribe() starts the login, and Screens.settle lets its requests finish before the
            // purchase begins.
            Injection.getInjector().getInstance(LoyaltyService::class.java).loginLoyaltyMember("rita.rater", "Stars24").subscribe()
            Screens.settle(server)
            val activity = Checkout.buyTwoAdults(server)
            assertTrue(PurchaseFlow.currentFragment(activity) is CustomerDetailFragment)
            // The signed-in member's name and email already fill the details form.
            PurchaseFlow.assertShows(activity, "Rita", "Rater", "rita.rater@example.com")
            Checkout.enterDetails(server, activity, "Rita", "Rater", "rita.rater@example.com", "021 555 0100")
            // With the card wallet setting on, the member's saved card appears as its own option,
            // titled by its last four digits.
            PurchaseFlow.assertShows(activity, "Saved cards", "**** 1111", "Credit card", "Gift card")
            Checkout.choose(server, activity, "**** 1111")
            Checkout.pay(server, activity)

            assertTrue(PurchaseFlow.currentFragment(activity) is BookingInfoContentFragment)
            PurchaseFlow.assertShows(activity, "2 x Adult", "NZ$37.00")
            val booking = synchronized(server.data) { server.data.getAsJsonArray("bookings").last().asJsonObject }
            // The booking carries the member id, and its payment carries the saved card's masked
            // number and type.
            assertEquals("M2401", booking["loyaltyMemberId"].asString)
            assertEquals(listOf("xxxxxxxxxxxx1111", "Visa"), booking.getAsJsonArray("payments")[0].asJsonObject.let { listOf(it["maskedCardNumber"].asString, it["cardType"].asString) })
        }
    }
}
