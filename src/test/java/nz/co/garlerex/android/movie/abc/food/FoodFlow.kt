/*
 * Helpers for the food-and-drink tests. They bring a PurchaseFlowActivity through PurchaseFlow to
 * the food page, act on views found by their shown text, and read the server's order. Each action
 * ends with Screens.settle, so the app's calls and redraws are finished before the next step reads
 * the screen. Popups are separate activities, so popup and closed pause and resume their opener by
 * hand, giving it the lifecycle calls it would get on a device. Order lines are read from
 * server.data under its lock and turned into short strings for comparison.
 */
package nz.co.garlerex.android.movie.abc.food

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.purchase.PurchaseFlow
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CinemaServer
import server.FoodAndDrink

/**
 * The steps of choosing food and drink as the user takes them: the tickets and seats of a
 * session (as PurchaseFlow takes them), taps on what the screen shows, the popups the app opens,
 * the order summary; and the stand-in's order.
 */
object FoodFlow {

    /**
     * The purchase flow of the cinema's next session of the film with adult tickets on the
     * seats given (area 1 "1_row_column").
     */
    fun ticketsAndSeats(server: CinemaServer, cinemaId: String, filmId: String, vararg seats: String): PurchaseFlowActivity {
        // Settles any work left from the app's launch before the purchase flow opens.
        Screens.settle(server)
        val (activity, _) = PurchaseFlow.open(server, cinemaId, filmId)
        // The Adult count comes from the number of seats: two seats give two adult tickets.
        PurchaseFlow.step(server, activity, "Adult", seats.size)
        PurchaseFlow.press(server, activity)
        val page = PurchaseFlow.seatPicker(server, activity)
        // check fails with the seat's name if the seat picker does not take the tap.
        seats.forEach { check(page.tap(it)) { "seat $it" } }
        PurchaseFlow.press(server, activity, page)
        // the home page that the app's launch asked for: the flow is opened here as from a session
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // Empties Robolectric's queue of started activities, so a later startNext returns what the
        // test opens rather than the home page left over from launch.
        while (application.nextStartedActivity != null) continue
        return activity
    }

    /** The shown view whose text is (or, with a prefix, starts with) the given one. */
    fun find(root: View, text: String, prefix: Boolean = false): View? {
        // Without prefix the text must match exactly; a hidden view or a null text never matches.
        if (root is TextView && root.isShown && root.text?.toString()?.let { if (prefix) it.startsWith(text) else it == text } == true) return root
        // Depth first, returning the first match found in child order.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text, prefix)?.let { return it }
        return null
    }

    /** Taps the view with the text, or the nearest of its parents that answers taps. */
    fun tap(server: CinemaServer, root: View, text: String, prefix: Boolean = false) {
        var view: View? = find(root, text, prefix) ?: throw AssertionError("No \"$text\" in ${Screens.texts(root)}")
        // Climbs to the nearest ancestor with a click listener; if none has one, the !! throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        Screens.settle(server, 500)
    }

    /** Taps the view of the id in the row (the nearest parent holding one) of the text. */
    fun tapInRow(server: CinemaServer, root: View, text: String, id: Int) {
        var row: View? = find(root, text) ?: throw AssertionError("No \"$text\" in ${Screens.texts(root)}")
        // Climbs from the text until a parent holds a view with the id, for example from a
        // Quantity label up to the row with its increment button.
        while (row != null && row.findViewById<View>(id) == null) row = row.parent as? View
        row!!.findViewById<View>(id).performClick()
        Screens.settle(server, 500)
    }

    /** Turns the grid to the page of the tab with the title, as a tap on the tab does (without its animation). */
    fun tab(server: CinemaServer, activity: Activity, title: String) {
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        // first throws if no tab has the title.
        val index = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == title }
        // false turns the page without smooth scrolling.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).setCurrentItem(index, false)
        Screens.settle(server, 500)
    }

    /** Types the words into the toolbar's search and submits them, as the keyboard's search key does. */
    fun search(server: CinemaServer, activity: Activity, words: String) {
        // Takes the first of the app's own SearchView type in the view tree.
        val searchView = views(activity.window.decorView).filterIsInstance<nz.co.garlerex.android.movie.abc.search.searchview.SearchView>().first()
        val field = views(searchView).filterIsInstance<android.widget.EditText>().first()
        field.setText(words)
        // Sends IME_ACTION_SEARCH as the field's editor action, as the keyboard's search key
        // would.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        Screens.settle(server, 500)
    }

    private fun views(root: View): List<View> =
            listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The grid's page on show. */
    fun page(activity: Activity): View {
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        // ViewPager keeps nearby pages as children, and the page on show is the one whose left
        // edge equals the pager's scrollX; with 400px pages and scrollX 800, that is the third
        // page.
        return (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
    }

    /**
     * Drops the id that Screens.texts puts before ": ", leaving the shown text.
     */
    fun texts(root: View): List<String> = Screens.texts(root).map { it.substringAfter(": ") }

    fun assertShows(root: View, vararg expected: String) {
        val texts = texts(root)
        // The failure message lists both the wanted texts and every shown one.
        if (!texts.containsAll(expected.toList())) throw AssertionError("${expected.toList()} not all in $texts")
    }

    /**
     * The popup the opener asked for (a concession's details), once it has drawn its rows; the
     * opener is paused under it, as Android does.
     */
    fun popup(server: CinemaServer, opener: Activity): Activity {
        // The opener is paused first, as Android does when a new activity opens on top of it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(opener)
        // startNext returns the activity the tap started, or null if none; the settle then lets
        // the popup draw its rows.
        val popup = Screens.startNext() ?: throw AssertionError("No popup")
        Screens.settle(server, 500)
        return popup
    }

    /** Closes the popup (it has finished): its opener is resumed. */
    fun closed(server: CinemaServer, popup: Activity, opener: Activity) {
        // The popup must have finished itself; if it has not, the failure message describes its
        // screen.
        check(popup.isFinishing) { Screens.describe(popup).joinToString("\n") }
        // Activity.performResume is called by reflection because it is not public, so the opener
        // resumes as it would after the popup.
        Activity::class.java.getDeclaredMethod("performResume", Boolean::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(opener, false, "popup closed")
        Screens.settle(server, 500)
    }

    /** Adds the popup's item to the order with the quantity's + pressed the given times more. */
    fun addFromPopup(server: CinemaServer, popup: Activity, opener: Activity, more: Int = 0) {
        // Presses + once for each of more before committing; more = 2 means two presses.
        repeat(more) { tapInRow(server, popup.window.decorView, "Quantity", R.id.increment_button) }
        popup.findViewById<View>(R.id.commit_button).performClick()
        Screens.settle(server)
        closed(server, popup, opener)
    }

    /** The order summary that View order opens, once the app has sent the order's concessions. */
    fun viewOrder(server: CinemaServer, activity: FragmentActivity): View {
        // On this page the wizard's bottom next button is View order; the settle lets the order's
        // concessions be sent before the summary is read.
        activity.findViewById<View>(R.id.wizard_bottom_next_button).performClick()
        Screens.settle(server)
        // The summary is a DialogFragment tagged SUMMARY_DUMMY, and its views sit in its dialog's
        // window, not the activity's; each !! fails if it is not shown.
        return summary(activity)!!.dialog!!.window!!.decorView
    }

    fun summary(activity: FragmentActivity): DialogFragment? =
            activity.supportFragmentManager.findFragmentByTag("SUMMARY_DUMMY") as? DialogFragment

    /** The stand-in's open order of the app's user session. */
    fun order(server: CinemaServer): JsonObject = PurchaseFlow.order(server)!!

    /** The order's food and drink lines as the stand-in prices them: "quantity item [deal] cents". */
    fun concessions(server: CinemaServer): List<String> = synchronized(server.data) {
        // A line with quantity 2 and a final price of 650 cents becomes "2 <itemId> 650", or "2
        // <itemId> <dealId> 650" when it has a dealDefinitionId.
        FoodAndDrink.lines(order(server)).map { line ->
            "${line["quantity"].asInt} ${line["itemId"].asString}" +
                    (line["dealDefinitionId"]?.let { " " + it.asString } ?: "") + " ${line["finalPriceCents"].asInt}"
        }
    }
}
