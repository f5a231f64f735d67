package nz.co.garlerex.android.movie.abc.payment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsService
import nz.co.garlerex.android.movie.abc.purchase.PurchaseFlow
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity
import nz.co.garlerex.android.movie.abc.statemachine.Action
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.CinemaServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The end of the purchase flow as the user takes it: two adult tickets and their seats for the
 * next session of "The Long Tide" at Harbour Central (NZ$37.00), the customer's details, the
 * payment options and paying.
 */
object Checkout {

    /**
     * Tickets and seats picked (PurchaseFlow), then on from the order summary as its checkout goes
     * on once the order's food and drink are sent: to the customer's details, or to the payment
     * options when the details are known.
     */
    fun buyTwoAdults(server: CinemaServer, seats: List<String> = listOf("1_2_3", "1_2_4")): PurchaseFlowActivity {
        val activity = PurchaseFlow.open(server, "0001", "HO00000101").first
        PurchaseFlow.step(server, activity, "Adult", 2)
        PurchaseFlow.press(server, activity)
        val page = PurchaseFlow.seatPicker(server, activity)
        seats.forEach { page.tap(it) }
        PurchaseFlow.press(server, activity, page)
        PurchaseFlow.closeSummary(server, activity)
        Injection.getInjector().getInstance(IStateMachineActions::class.java).next(Action.CONTINUE)
        Screens.settle(server)
        return activity
    }

    /** A setting the stand-in gains after the launch, which the app then reloads. */
    fun setting(server: CinemaServer, name: String, value: String) {
        Screens.settle(server)
        synchronized(server.data) {
            server.data.getAsJsonArray("settings").add(JsonObject().apply {
                addProperty("name", name)
                addProperty("value", value)
            })
        }
        Injection.getInjector().getInstance(SettingsService::class.java).reloadSettings()
        Screens.settle(server)
    }

    /**
     * Back to the purchase flow from the activity it started for a result, which covered it: it
     * pauses while the other shows, then has its result and resumes.
     */
    fun returnFrom(server: CinemaServer, activity: Activity, started: Activity) {
        controller.pause()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, shadowOf(started).resultCode, null)
        controller.resume()
        Screens.settle(server, 500)
    }

    /** The purchase flow made again, as on turning the phone; the new activity. */
    fun turn(server: CinemaServer): PurchaseFlowActivity {
        controller.recreate()
        Screens.settle(server, 500)
        return controller.get()
    }

    /** The purchase flow's activity controller, which PurchaseFlow keeps to itself. */
    @Suppress("UNCHECKED_CAST")
    private val controller: ActivityController<PurchaseFlowActivity>
        get() = PurchaseFlow::class.java.getDeclaredField("controller").apply { isAccessible = true }
                .get(PurchaseFlow) as ActivityController<PurchaseFlowActivity>

    /** Types the details into the customer details form and presses its button. */
    fun enterDetails(server: CinemaServer, activity: Activity, first: String, last: String, email: String, phone: String) {
        mapOf(R.id.first_name to first, R.id.last_name to last, R.id.email to email, R.id.phone to phone).forEach { (id, text) ->
            activity.findViewById<EditText>(id).setText(text)
        }
        activity.findViewById<View>(R.id.continue_button).performClick()
        Screens.settle(server, 500)
    }

    /** The payment options list's row with the given title. */
    fun option(activity: Activity, title: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        return (0 until list.childCount).map { list.getChildAt(it) }
                .first { row -> row.findViewById<TextView>(R.id.title)?.text?.toString() == title }
    }

    /** Chooses the option by tapping its heading. */
    fun choose(server: CinemaServer, activity: Activity, title: String): View {
        (option(activity, title).findViewById<View>(R.id.title).parent as View).performClick()
        Screens.settle(server, 500)
        return option(activity, title)
    }

    /** Fills the card form: the card input's number, expiry and CVC fields, and the holder. */
    fun enterCard(activity: Activity, number: String, expiry: String, cvc: String, holder: String) {
        val row = option(activity, activity.getString(R.string.credit_card_payment_heading))
        val fields = editTexts(row.findViewById(R.id.card_details))
        listOf(number, expiry, cvc).forEachIndexed { index, text -> fields[index].setText(text) }
        row.findViewById<EditText>(R.id.cardholder_input).setText(holder)
    }

    fun enterGiftCard(activity: Activity, number: String, pin: String) {
        val row = option(activity, activity.getString(R.string.payment_gift_card_heading))
        row.findViewById<EditText>(R.id.barcode).setText(number)
        row.findViewById<EditText>(R.id.pin).setText(pin)
    }

    fun payButton(activity: Activity): TextView = activity.findViewById(R.id.pay_button)

    fun pay(server: CinemaServer, activity: Activity) {
        payButton(activity).performClick()
        Screens.settle(server)
    }

    /** Sends Ana Lee's card from the stand-in's web payment page at [url], as its form does; a redirect is not followed. */
    fun payOnPage(url: String, cardNumber: String): HttpURLConnection = (URL(url).openConnection() as HttpURLConnection).apply {
        instanceFollowRedirects = false
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write("cardNumber=$cardNumber&cardHolder=Ana+Lee".toByteArray()) }
    }

    /** The texts of the alert the app shows, if any. */
    fun alert(activity: FragmentActivity): List<String>? =
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView
                    ?.let { view -> Screens.texts(view).map { it.substringAfter(": ") } }

    /** Closes the alert with its button. */
    fun closeAlert(server: CinemaServer, activity: FragmentActivity) {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
                .dialog!!.findViewById<View>(android.R.id.button1).performClick()
        Screens.settle(server, 500)
    }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
