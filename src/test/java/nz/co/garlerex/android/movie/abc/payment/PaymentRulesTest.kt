package nz.co.garlerex.android.movie.abc.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsFragment
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel
import nz.co.garlerex.android.movie.abc.purchase.PurchaseFlow
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import nz.co.garlerex.android.movie.abc.service.payment.ICustomerService
import nz.co.garlerex.android.movie.abc.ui.fragments.content.BookingInfoContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.CinemaServer
import server.Orders
import server.Payments

/**
 * The rules paying rests on: the customer details' validation and what is kept of them, a total
 * paid by a gift card and a card together, a member's points and a card together, and the app's
 * answers to refused payments.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
class PaymentRulesTest {

    /**
     * Names are required, the email (required by default) must be an address, the phone (used by
     * default) must be given; errors show only on save, and the saved details are those the next
     * form starts with, in edit mode.
     */
    @Test
    fun customerDetailsAreValidatedAndKept() {
        AppHost.start("NTH").use { server ->
            Screens.settle(server)
            val form = Injection.getInjector().getInstance(ICustomerDetailViewModel::class.java)
            form.configure()
            var saved = 0
            form.customerDetailsSavedEvent.subscribe { saved++ }
            form.firstName = " "
            form.email = "ana.lee@example"
            assertNull(form.firstNameError)
            form.save()
            assertEquals("Please enter your first name", form.firstNameError)
            assertEquals("Please enter your last name", form.lastNameError)
            assertEquals("Please enter a valid email address", form.emailError)
            assertEquals("Please enter a valid phone number", form.phoneError)
            form.firstName = "Ana"
            assertNull(form.firstNameError)
            form.lastName = "Lee"
            form.email = "ana.lee@example.com"
            assertFalse(form.validated.get())
            form.phone = "021 555 0199"
            assertTrue(form.validated.get())
            form.save()
            assertEquals(1, saved)
            assertEquals("Ana Lee", Injection.getInjector().getInstance(ICustomerService::class.java).existingDetails!!.let { "${it.firstName} ${it.lastName}" })

            val next = Injection.getInjector().getInstance(ICustomerDetailViewModel::class.java)
            next.configure()
            assertEquals("Ana Lee", next.fullName)
            assertEquals("ana.lee@example.com", next.email)
            assertTrue(next.inEditMode)
        }
    }

    /**
     * A gift card pays what its balance covers (NZ$25.00 of NZ$37.00), the button asks for the rest
     * (removing the gift card asks for all again), which the card pays; the booking holds both
     * payments and the gift card's balance is spent.
     */
    @Test
    fun giftCardAndCardPayTheTotal() {
        AppHost.start("NTH").use { server ->
            val activity = Checkout.buyTwoAdults(server)
            Checkout.enterDetails(server, activity, "Ana", "Lee", "ana.lee@example.com", "021 555 0199")
            Checkout.choose(server, activity, "Gift card")
            Checkout.enterGiftCard(activity, "6280001000200", "4321")
            Checkout.pay(server, activity)
            PurchaseFlow.assertShows(activity, "Gift card (**** 0200)", "NZ$25.00", "Checkout NZ$12.00")
            assertEquals(1200, synchronized(server.data) { Payments.remaining(PurchaseFlow.order(server)!!) })
            // taken off the order, and applied again
            activity.findViewById<RecyclerView>(R.id.partial_payments_list).getChildAt(0).findViewById<View>(R.id.remove).performClick()
            Screens.settle(server, 500)
            PurchaseFlow.assertShows(activity, "Checkout NZ$37.00")
            assertEquals(3700, synchronized(server.data) { Payments.remaining(PurchaseFlow.order(server)!!) })
            Checkout.choose(server, activity, "Gift card")
            Checkout.enterGiftCard(activity, "6280001000200", "4321")
            Checkout.pay(server, activity)
            PurchaseFlow.assertShows(activity, "Gift card (**** 0200)", "Checkout NZ$12.00")

            assertEquals(listOf("SVS" to 2500, "CREDIT" to 1200), cardPaysTheRest(server, activity, "Ana Lee"))
            assertEquals(0, synchronized(server.data) { Payments.giftCard(server.data, "6280001000200")!!["balanceInCents"].asInt })
        }
    }

    /** An approved gift card stays on the order when the phone turns: listed, the button asks for the rest, which the card pays. */
    @Test
    fun anApprovedGiftCardStaysWhenThePhoneTurns() {
        AppHost.start("NTH").use { server ->
            val activity = Checkout.buyTwoAdults(server)
            Checkout.enterDetails(server, activity, "Ana", "Lee", "ana.lee@example.com", "021 555 0199")
            Checkout.choose(server, activity, "Gift card")
            Checkout.enterGiftCard(activity, "6280001000200", "4321")
            Checkout.pay(server, activity)
            val turned = Checkout.turn(server)
            assertTrue(PurchaseFlow.currentFragment(turned) is PaymentOptionsFragment)
            PurchaseFlow.assertShows(turned, "Gift card (**** 0200)", "NZ$25.00", "Checkout NZ$12.00")
            assertEquals(listOf("SVS" to 2500, "CREDIT" to 1200), cardPaysTheRest(server, turned, "Ana Lee"))
        }
    }

    /** A signed-in member's points pay what they are worth of the order, and a card the rest. */
    @Test
    fun memberPaysPartWithPointsAndCardTheRest() {
        AppHost.start("NTH").use { server ->
            Screens.settle(server) // the app's launch, with its anonymous member
            Injection.getInjector().getInstance(LoyaltyService::class.java).loginLoyaltyMember("ana.ruiz", "Popcorn42").subscribe()
            Screens.settle(server)
            val activity = Checkout.buyTwoAdults(server)
            PurchaseFlow.assertShows(activity, "Balance: NZ$12.50")
            Checkout.choose(server, activity, "Loyalty points")
            Checkout.pay(server, activity)
            assertEquals(2450, synchronized(server.data) { Payments.remaining(PurchaseFlow.order(server)!!) })

            assertEquals(listOf("LOYALTY" to 1250, "CREDIT" to 2450), cardPaysTheRest(server, activity, "Ana Ruiz"))
            val member = synchronized(server.data) { server.data.getAsJsonArray("members").map { it.asJsonObject }.single { it["MemberId"].asString == "M0501" } }
            assertEquals(0.0, member.getAsJsonArray("BalanceList")[0].asJsonObject["PointsRemaining"].asDouble, 0.001)
        }
    }

    /** The holder's credit card pays what is left: the booking made, the payments it holds (tender, cents). */
    private fun cardPaysTheRest(server: CinemaServer, activity: PurchaseFlowActivity, holder: String): List<Pair<String, Int>> {
        Checkout.choose(server, activity, "Credit card")
        Checkout.enterCard(activity, "5555555555554444", "11/29", "321", holder)
        Checkout.pay(server, activity)
        assertTrue(PurchaseFlow.currentFragment(activity) is BookingInfoContentFragment)
        val booking = synchronized(server.data) { server.data.getAsJsonArray("bookings").last().asJsonObject }
        return booking.getAsJsonArray("payments").map {
            it.asJsonObject["tenderCategory"].asString to it.asJsonObject["billingValueCents"].asInt
        }
    }

    /**
     * A card the bank declines shows the app's declined alert and offers a retry, the order stays
     * open and no booking is made; gift cards the stand-in refuses (wrong PIN, expired, blocked,
     * empty) each show the app's message.
     */
    @Test
    fun refusedPaymentsShowTheAppsMessages() {
        AppHost.start("NTH").use { server ->
            val booked = synchronized(server.data) { Payments.bookings(server.data).size() }
            val activity = Checkout.buyTwoAdults(server)
            Checkout.enterDetails(server, activity, "Ana", "Lee", "ana.lee@example.com", "021 555 0199")
            Checkout.choose(server, activity, "Credit card")
            Checkout.enterCard(activity, "4000000000000002", "12/30", "123", "Ana Lee")
            Checkout.pay(server, activity)
            assertEquals(listOf("Payment declined", "Your payment was declined. Please try another payment method.", "OK"), Checkout.alert(activity))
            Checkout.closeAlert(server, activity)
            assertTrue(PurchaseFlow.currentFragment(activity) is PaymentOptionsFragment)
            assertEquals("Retry payment NZ$37.00", Checkout.payButton(activity).text.toString())
            assertEquals(Orders.OPEN, synchronized(server.data) { Orders.status(PurchaseFlow.order(server)!!) })
            assertEquals(booked, synchronized(server.data) { Payments.bookings(server.data).size() })

            Checkout.choose(server, activity, "Gift card")
            listOf("6280001000200" to "0000" to "The gift card number or PIN is not valid.",
                    "6280001000400" to "2222" to "Gift card 6280001000400 has expired.",
                    "6280001000600" to "4444" to "This gift card is blocked.",
                    "6280001000500" to "3333" to "Gift card 6280001000500 has no balance left.").forEach { (card, message) ->
                Checkout.enterGiftCard(activity, card.first, card.second)
                Checkout.pay(server, activity)
                assertEquals(listOf("Error", message, "OK"), Checkout.alert(activity))
                Checkout.closeAlert(server, activity)
            }
            assertTrue(synchronized(server.data) { Payments.giftCardPayments(PurchaseFlow.order(server)!!).isEmpty() })
        }
    }
}
