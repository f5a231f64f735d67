/*
 * Drives the purchase flow activity the way a user would and reads back the server's state. open
 * prepares the app's injected order state, order service and seat selections, then launches
 * PurchaseFlowActivity with a saved back stack. The activity's controller is kept in a field, so
 * the next open or close tears it down first. Each action helper works on a view and then settles
 * the looper and server, so that later reads see the result. order reads the server's shared JSON
 * under its lock, and otherCustomerHolds talks to the server over HTTP.
 */
package nz.co.garlerex.android.movie.abc.purchase

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.appservice.SessionService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.OrderService
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.purchaseflow.ISavedPurchaseFlowStateProvider
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import nz.co.garlerex.android.movie.abc.statemachine.State
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import server.CinemaServer

/**
 * The steps of buying tickets as the user takes them: the purchase flow opened from a session as
 * the sessions screen opens it, the ticket rows' steppers, the footer's Continue, the back key;
 * and what the stand-in keeps of the orders.
 */
object PurchaseFlow {

    /**
     * The cinema's next session of the film, chosen as on the sessions screen: a new order for it,
     * then the purchase flow at its ticket list, as the app opens it (back goes to the film's
     * sessions).
     */
    fun open(server: CinemaServer, cinemaId: String, filmId: String): Pair<PurchaseFlowActivity, Session> {
        // Lets the app's launch work finish before the injector is used.
        Screens.settle(server) // the app's launch
        val injector = Injection.getInjector()
        var sessions: List<Session>? = null
        injector.getInstance(SessionService::class.java).getSessionsForCinema(cinemaId, false, false)
                .subscribe({ sessions = it }, { throw AssertionError(it) })
        // Polls until the success callback has set the list.
        Screens.waitUntil { sessions != null }
        // first throws when the cinema has no session of the film.
        val session = sessions!!.first { it.filmId == filmId }
        // the films the user came through, kept by the app as the films page keeps them
        var films: List<Film>? = null
        injector.getInstance(FilmRepository::class.java).getFilms(emptyList(), false, false)
                .subscribe({ films = it }, { throw AssertionError(it) })
        Screens.waitUntil { films != null }
        injector.getInstance(OrderState::class.java).apply {
            createNewOrder(false)
            currentFlowType = StateMachineFlowType.FilmsFirst
            selectedSession = session
            concessionDeliveryMode = if (session.isDeliverable) 0 else 2
        }
        // Clears whatever an earlier flow in the same test left in the order service and in the
        // seat selections.
        injector.getInstance(OrderService::class.java).reset()
        injector.getInstance(SeatingData::class.java).resetAllSeatSelections()
        // the path NavigationController.showTicketSelection opens: films, a film's sessions, its tickets
        val path = listOf(State.NONE, State.FILM_LIST, State.CINEMA_SESSION_SELECTION, State.TICKET_FIRST_TICKET_LIST)
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchaseFlowActivity::class.java)
                .putExtra(PurchaseFlowActivity.EXTRA_SAVED_PURCHASE_FLOW_STATE,
                        ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState(StateMachineFlowType.FilmsFirst, path))
        // Only one flow activity is kept alive: the previous one is torn down before the new one
        // is built.
        close()
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(PurchaseFlowActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // Every session opened here must offer an Adult ticket, or this wait never succeeds.
        Screens.waitUntil { ticketRow(activity, "Adult") != null }
        Screens.settle(server)
        return activity to session
    }

    /**
     * Controller of the activity that open returned last; it is null after close.
     */
    private var controller: ActivityController<PurchaseFlowActivity>? = null

    /** Leaves the purchase flow opened last, if any. */
    fun close() {
        // The activity is taken down in lifecycle order: pause, then stop, then destroy.
        controller?.pause()?.stop()?.destroy()
        controller = null
    }

    /**
     * The fragment in the flow's content container, or null when none is there.
     */
    fun currentFragment(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.purchase_flow_content)

    /** The ticket list's row whose title is the given ticket name. */
    fun ticketRow(activity: Activity, name: String): View? {
        val list = activity.findViewById<RecyclerView>(R.id.rv_ticketlist_tickets) ?: return null
        // Only rows currently laid out are searched, so a row scrolled off screen gives null.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            row.findViewById<TextView>(R.id.title)?.text?.toString() == name
        }
    }

    /** Taps the + (or -) of a ticket row, as often as asked. */
    fun step(server: CinemaServer, activity: Activity, name: String, times: Int = 1, id: Int = R.id.increment_button) {
        repeat(times) {
            ticketRow(activity, name)!!.findViewById<View>(id).performClick()
            // Settling after each click lets the next click see the updated row.
            Screens.settle(server, 300)
        }
    }

    fun quantity(activity: Activity, name: String): String = ticketRow(activity, name)!!.findViewById<TextView>(R.id.quantity).text.toString()

    fun canAdd(activity: Activity, name: String): Boolean = ticketRow(activity, name)!!.findViewById<View>(R.id.increment_button).isEnabled

    /** The footer's Continue button of the page on show. */
    fun continueButton(activity: Activity): Button =
            (activity.findViewById<View>(R.id.wizard_bottom_right_button) ?: activity.findViewById(R.id.wizard_bottom_next_button)) as Button

    /** Presses Continue; on the seat map the page answers the app's check of the seats. */
    fun press(server: CinemaServer, activity: Activity, page: SeatPickerPage? = null) {
        continueButton(activity).performClick()
        // Three rounds, each one waiting 300 ms and then answering the bridge's latest script;
        // pump skips a script it has already answered.
        repeat(if (page == null) 0 else 3) {
            Screens.waitUntil(300) { false }
            page!!.pump()
        }
        Screens.settle(server)
    }

    fun back(server: CinemaServer, activity: Activity) {
        // The back press goes through the activity's own back handling.
        activity.onBackPressed()
        Screens.settle(server)
    }

    /** The order summary the seat page opens when the order goes on to no other step here. */
    fun summary(activity: FragmentActivity): DialogFragment? =
            activity.supportFragmentManager.findFragmentByTag("SUMMARY_DUMMY") as? DialogFragment

    /** Closes the order summary with the back key, back to the page under it. */
    fun closeSummary(server: CinemaServer, activity: FragmentActivity) {
        // Back is sent to the dialog itself, so the activity's back handling is not reached.
        summary(activity)!!.dialog!!.onBackPressed()
        Screens.settle(server, 500)
    }

    /** The page's seat picker once it has drawn the map the app configured. */
    fun seatPicker(server: CinemaServer, activity: Activity): SeatPickerPage {
        // Waits for the web view, then settles so the app has time to send its seat map over the
        // bridge.
        Screens.waitUntil { SeatPickerPage.of(activity) != null }
        Screens.settle(server, 500)
        // load finishes the page and answers the configuration, and the settle lets the app handle
        // the reply.
        return SeatPickerPage.of(activity)!!.load().also { Screens.settle(server, 300) }
    }

    /** The stand-in's order of the app's user session (the one it has open, if any). */
    fun order(server: CinemaServer, status: String = "open"): JsonObject? = synchronized(server.data) {
        // Gson keeps entries in insertion order, so lastOrNull returns the newest matching order.
        // Orders made by otherCustomerHolds carry the "OTHER" prefix and are skipped.
        server.data.getAsJsonObject("orders").entrySet().map { it.value.asJsonObject }
                .lastOrNull { it["status"].asString == status && !it["userSessionId"].asString.startsWith("OTHER") }
    }

    /** Another customer's call to the stand-in (a JSON body, or none). */
    fun call(server: CinemaServer, method: String, path: String, body: JsonObject): JsonObject {
        val connection = URL(server.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // A refusal's body is read from the error stream, so its JSON is still returned rather
        // than raising an IOException.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /** Other customers' orders of the session (8 tickets at most each) holding the given seats (area 1, row, column). */
    fun otherCustomerHolds(server: CinemaServer, session: Session, vararg seats: Pair<Int, Int>) {
        val base = "/WSVistaWebClient/RESTTicketing.svc/order"
        // For example, ten seats become an order of 8 and an order of 2.
        seats.toList().chunked(8).forEach { chunk ->
            val user = "OTHER-" + server.requests.size
            call(server, "POST", "$base/tickets", JsonParser.parseString("""{"UserSessionId":"$user","CinemaId":"${session.cinemaId}",
                "SessionId":"${session.sessionId}","TicketTypes":[{"TicketTypeCode":"0001","Qty":${chunk.size}}]}""").asJsonObject)
            val chosen = chunk.joinToString(",") { (row, column) ->
                """{"AreaCategoryCode":"0000000001","AreaNumber":1,"RowIndex":$row,"ColumnIndex":$column}"""
            }
            // The seats are posted after the tickets, one seat for each ticket in the chunk.
            val reply = call(server, "POST", "$base/seats", JsonParser.parseString("""{"UserSessionId":"$user","CinemaId":"${session.cinemaId}",
                "SessionId":"${session.sessionId}","SelectedSeats":[$chosen]}""").asJsonObject)
            // Throws an IllegalStateException with the whole reply when Result is not 0.
            check(reply["Result"].asInt == 0) { reply.toString() }
        }
    }

    /**
     * Keeps what follows the first ": ", or the whole text when there is none; for example "Total:
     * NZ$49.00" becomes "NZ$49.00".
     */
    fun texts(activity: Activity): List<String> = Screens.texts(activity.window.decorView).map { it.substringAfter(": ") }

    /** Fails unless the screen shows each of the texts. */
    fun assertShows(activity: Activity, vararg expected: String) {
        val texts = texts(activity)
        // Each expected text must equal one whole screen text; containing it as a substring is not
        // enough.
        if (!texts.containsAll(expected.toList())) throw AssertionError("${expected.toList()} not all in $texts")
    }
}
