/*
 * Drives one signed-in member through the booking screens from start to finish against a
 * CinemaServer started by AppHost, and checks both what the screens show and what the server
 * stored afterwards. The single test chains its steps in order: the splash's offer dialog leads to
 * the booking details, then the drawer leads to the member page, the purchases lists, and a
 * booking's invitation, seat swap and refund. Each step therefore needs the activity the step
 * before it left on top. The private helpers wrap Screens: next skips started activities until it
 * finds the wanted type, assertShows and clickText search the view tree by text, and titles
 * scrolls a list so that rows hidden by recycling are read too.
 */
package nz.co.garlerex.android.movie.abc.bookings

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.bookings.Member.view
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.refund.RefundActivity
import nz.co.garlerex.android.movie.abc.feature.seatswap.SeatSwapActivity
import nz.co.garlerex.android.movie.abc.feature.splash.SplashActivity
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Bookings
import server.CinemaServer

/**
 * The job from the start: a member's booking that starts within the hour opens on start, with its
 * tickets, food, barcode and a food order started; the bookings list; a booking's invitation, its
 * seats to swap and its refund.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1400dp")
class BookingsJobTest {

    @Test
    fun upcomingBookingOnStartThenTheListAndARefund() {
        AppHost.start("NTH").use { server ->
            Member.signIn(server)
            // The cast to FragmentActivity is what gives access to supportFragmentManager, where
            // the offer dialog is looked up once the server's answers have arrived.
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get() as FragmentActivity
            Screens.settle(server)
            // single() fails the test if there is no dialog fragment or more than one, so any
            // other dialog shown at start breaks this line.
            val offer = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!
            assertTrue(Screens.texts(offer.window!!.decorView).any { it.endsWith("Your session starts soon. Would you like to view your booking?") })
            // button1 is the dialog's positive button; accepting the offer is what starts the
            // PurchaseFlowActivity that next() waits for.
            offer.findViewById<android.view.View>(android.R.id.button1).performClick()

            val details = next<PurchaseFlowActivity>(server)
            // Each entry from Screens.describe is a view label, a colon and the view's text, so
            // assertShows matches on the ": text" ending and ignores the label.
            assertShows(server, details, "WSW220102", "1 x Adult", "2 x Choc top", "NZ$29.50")
            view(details, "fragment_component_booking_info_booking_barcode_image").performClick()
            Screens.settle(server)
            // The barcode dialog is a framework android.app.DialogFragment, so it is found through
            // the activity's fragmentManager and not through supportFragmentManager.
            val barcode = details.fragmentManager.findFragmentByTag("BarcodeDialogFragment") as android.app.DialogFragment
            assertTrue(Screens.texts(barcode.dialog.window!!.decorView).any { it.endsWith("#tv_barcode: WSW220102") })
            barcode.dismiss()

            view(details, "start_my_order_button").performClick()
            assertShows(server, details, "Your pickup number", "P001")
            // The pickup number shown on screen must also be the one the server saved on booking
            // 22000102.
            assertEquals("P001", Bookings.find(server.data, "22000102")!!["pickupNumber"].asString)

            // back to the member's page by the drawer's header, and its purchases
            details.findViewById<DrawerLayout>(R.id.activity_purchase_flow_drawer_layout).openDrawer(GravityCompat.START, false)
            Screens.settle(server)
            clickText(details, "My account")
            val member = next<MainActivity>(server)
            clickText(member, "Purchases")
            val purchases = next<PurchaseFlowActivity>(server)
            // lists() takes the first two shown RecyclerViews in tree order, so the upcoming list
            // must come before the past list in the layout.
            val (upcoming, past) = lists(purchases)
            // titles() returns titles in the order of adapter positions, so this also checks the
            // sort order of the upcoming bookings.
            assertEquals(listOf("The Long Tide", "Night Shift"), titles(upcoming, server))
            assertEquals(listOf("Rocket Garden"), titles(past, server))

            // the booking opens on the same screen
            rows(upcoming).last().performClick()
            val booking = purchases
            assertShows(server, booking, "WSW220101", "2 x Adult", "1 x Large popcorn", "NZ$3.00", "Refund")
            // the invitation the app offers for a booking with friends to invite
            Injection.getInjector().getInstance(NavigationController::class.java).showInvitationPopup("22000101", booking)
            Screens.settle(server)
            val invitation = (booking as FragmentActivity).supportFragmentManager.findFragmentByTag("InvitationDialogFragment") as DialogFragment
            val invitationTexts = Screens.texts(invitation.dialog!!.window!!.decorView)
            assertTrue(invitationTexts.toString(), invitationTexts.any { it.endsWith("Going with friends?") } &&
                    invitationTexts.any { it.endsWith("#invite_button: Invite a friend") })
            // The dismiss button's id is looked up by name with getIdentifier in the app's
            // package.
            invitation.dialog!!.findViewById<android.view.View>(invitation.resources.getIdentifier("invite_dismiss_button", "id", booking.packageName)).performClick()
            Screens.settle(server)
            // A dialog that has been released (null) or one that is only hidden both count as
            // dismissed.
            assertTrue(invitation.dialog == null || !invitation.dialog!!.isShowing)

            // its seats, and the seat swap screen with the seat plan
            (view(booking, "information").parent as android.view.View).performClick()
            assertShows(server, booking, "C: 4-5", "Swap seats")
            view(booking, "swap_seats_button").performClick()
            val swap = next<SeatSwapActivity>(server)
            // its window is laid out in the cinema's theme
            val statusBar = android.util.TypedValue().also { swap.theme.resolveAttribute(android.R.attr.statusBarColor, it, true) }
            assertEquals(statusBar.data, swap.window.statusBarColor)
            assertShows(server, swap, "Your seats: C 4-5")
            // Going back closes the seat swap screen and returns to the booking, where the Refund
            // entry is tapped next.
            swap.onBackPressed()
            Screens.settle(server)

            clickText(booking, "Refund")
            val refund = next<RefundActivity>(server)
            assertShows(server, refund, "Night Shift", "NZ$60.50", "The booking fee of NZ$3.00 is not refundable.", "**** 1111")
            ((view(refund, "payment_methods") as RecyclerView).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
            view(refund, "refund_button").performClick()
            Screens.settle(server)
            assertTrue(refund.isFinishing)

            // A second settle lets the booking screen reload after the refund activity has
            // finished, so that the Refund entry is gone from it.
            Screens.settle(server)
            assertFalse(Screens.describe(booking).any { it.endsWith(": Refund") })
            assertTrue(Bookings.find(server.data, "22000101")!!["isRefunded"].asBoolean)
            // its seats are free again; the other booking of the session keeps its own
            assertEquals(setOf("1-4-0"), Bookings.takenSeats(server.data, "0001", "221152"))
        }
    }

    /**
     * reified makes the `is T` check work at run time; started activities of other types are
     * skipped, and the test fails with an AssertionError once startNext has none left.
     */
    private inline fun <reified T : Activity> next(server: CinemaServer): T {
        Screens.settle(server)
        var activity: Activity? = null
        while (activity !is T) {
            activity = Screens.startNext() ?: throw AssertionError("no ${T::class.java.simpleName} started")
        }
        Screens.settle(server)
        return activity
    }

    /**
     * The failure message holds the full list that was shown, so a missing text can be compared
     * with what was on screen.
     */
    private fun assertShows(server: CinemaServer, activity: Activity, vararg texts: String) {
        Screens.settle(server)
        val shown = Screens.describe(activity)
        texts.forEach { text -> assertTrue("$text in $shown", shown.any { it.endsWith(": $text") }) }
    }

    /**
     * Climbs from the TextView with exactly this text to its first clickable ancestor. first()
     * throws if no view has the text, and view!! throws if no ancestor is clickable.
     */
    private fun clickText(activity: Activity, text: String) {
        var view: android.view.View? = views(activity.window.decorView).first { (it as? android.widget.TextView)?.text?.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? android.view.View
        view!!.performClick()
    }

    /** The upcoming and past lists of the purchases screen. */
    private fun lists(activity: Activity): Pair<RecyclerView, RecyclerView> {
        // The isShown filter drops lists that are hidden; fewer than two shown lists makes the
        // indexing below throw.
        val lists = views(activity.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }
        return lists[0] to lists[1]
    }

    /**
     * Depth-first preorder walk that includes the root, so the order follows the layout's tree.
     */
    private fun views(view: android.view.View): List<android.view.View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Child views without a content description are not counted as booking rows.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.contentDescription != null }

    /** The titles of the bookings a list holds, scrolled through to its end. */
    private fun titles(list: RecyclerView, server: CinemaServer): List<String> {
        // An insertion-ordered set keeps the order in which titles were first seen and drops rows
        // read again after a scroll.
        val titles = linkedSetOf<String>()
        for (position in 0 until list.adapter!!.itemCount) {
            // Scrolling to each adapter position makes the row at that position bound and laid
            // out; the 100 ms settle gives its texts time to appear before they are read.
            list.scrollToPosition(position)
            Screens.settle(server, 100)
            rows(list).forEach { row -> Screens.texts(row).firstOrNull { it.contains("#big_image_title: ") }?.let { titles.add(it.substringAfter(": ")) } }
        }
        return titles.toList()
    }
}
