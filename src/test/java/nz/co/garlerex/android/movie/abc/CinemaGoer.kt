/*
 * Drives activities by hand: shown is a back stack of Robolectric controllers, show pauses and
 * stops the top before setting up a new page, answer and closeFinished pop finished pages and
 * restart the one below, and next turns intents the app started into pages. Views are found by
 * displayed text or hint, searching visible views of dialogs first, and each action ends with
 * settle.
 */
package nz.co.garlerex.android.movie.abc

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import nz.co.garlerex.android.movie.abc.feature.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.CinemaServer

/**
 * What a user does on the app's screens: the activities the app starts are shown (and closed at
 * the end), views are found by the text they show and tapped, a list screen's answer goes back to
 * the screen that asked for it, as Android does.
 */
class CinemaGoer(private val server: CinemaServer) : AutoCloseable {

    /**
     * Bottom page first, top page last.
     */
    private val shown = mutableListOf<ActivityController<out Activity>>()

    fun launch(): Activity {
        show(Robolectric.buildActivity(SplashActivity::class.java))
        return next() ?: error("the app opened no page after the splash screen")
    }

    /** The activity that the app asked the system to start last. */
    fun next(): Activity? {
        // Reading nextStartedActivity removes that intent from the queue, so each started activity
        // is shown once; null when none is left.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // The class comes from the intent's explicit component, and the intent is passed on for
        // its extras; an intent without a component throws.
        @Suppress("UNCHECKED_CAST")
        return show(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent))
    }

    fun <T : Activity> show(type: Class<T>): T = show(Robolectric.buildActivity(type)) as T

    /** The new page covers the one below, which is stopped (and closed if it has finished). */
    private fun show(controller: ActivityController<out Activity>): Activity {
        // Pause and stop come before the new page is created, as Android orders them.
        shown.lastOrNull()?.let { below ->
            below.pause().stop()
            if (below.get().isFinishing) shown.remove(below.destroy())
        }
        shown.add(controller)
        controller.setup()
        settle()
        return controller.get()
    }

    /** The list page that the page opened for a result; once it has finished, its answer goes back. */
    fun answer(page: Activity, pick: (Activity) -> Unit) {
        // peek leaves the record in place and supplies the request intent handed back with the
        // result.
        val request = shadowOf(page).peekNextStartedActivityForResult()
        val list = next()!!
        pick(list)
        if (!list.isFinishing) list.onBackPressed()
        // The list is destroyed, then the page below restarts and gets the result before it
        // resumes, as onActivityResult precedes onResume on Android.
        shown.removeLast().pause().stop().destroy()
        val below = shown.last().restart()
        shadowOf(page).receiveResult(request.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        below.resume()
        settle()
    }

    /** A page that has finished closes, and the one below comes back. */
    private fun closeFinished() {
        // Only the top page is checked, so one call closes at most one page.
        val top = shown.lastOrNull()?.takeIf { it.get().isFinishing } ?: return
        shown.remove(top.pause().stop().destroy())
        shown.lastOrNull()?.restart()?.resume()
        settle()
    }

    fun settle() = Screens.settle(server, 1200)

    /** The visible texts of the activity's window and of its dialogs, one view a line. */
    fun texts(activity: Activity): List<String> = windows(activity).flatMap { Screens.texts(it) }.map { it.substringAfter(": ") }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun back(activity: Activity) {
        activity.onBackPressed()
        settle()
        // settle first lets the back press take effect, so a page it finished is removed here.
        closeFinished()
    }

    fun menu(activity: Activity, item: String) {
        // Opening without animation shows the items at once; on a page with no drawer the tap
        // still goes ahead.
        activity.findViewById<DrawerLayout>(R.id.activity_main_drawer_layout)?.openDrawer(GravityCompat.START, false)
        settle()
        tap(activity, item)
    }

    /**
     * Taps the view showing the text (one that takes taps first, else the clickable view around
     * it), then waits for the app.
     */
    fun tap(activity: Activity, text: String) =
            tap(windows(activity).firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == text && v.isClickable } } ?: view(activity, text))

    fun tap(view: View) {
        var target: View? = view
        // Climbs to the first clickable ancestor; if none up to the root is clickable, target ends
        // null and the !! below throws.
        while (target != null && !target.isClickable) {
            val parent = target.parent as? View
            // a list's row: the list takes the tap as an item click
            if (parent is AdapterView<*>) {
                // Position and id come from the list, so its item click listener sees what a real
                // tap gives.
                val position = parent.getPositionForView(target)
                parent.performItemClick(target, position, parent.getItemIdAtPosition(position))
                return settle()
            }
            target = parent
        }
        target!!.performClick()
        settle()
    }

    /** Picks tomorrow in the calendar of a cinema's sessions, so that no session has started yet whatever the time. */
    fun pickTomorrow(activity: Activity) {
        // The label pairs the short weekday name with the unpadded day number, so in an English
        // locale the 5th, a Monday, reads Mon, a line break, then 5.
        val day = org.joda.time.LocalDate.now().plusDays(1)
        val label = "${day.dayOfWeek().asShortText}\n${day.dayOfMonth}"
        Screens.waitUntil { windows(activity).any { window -> find(window) { it is TextView && it.text.toString() == label } != null } }
        tap(activity, label)
    }

    /** Taps the view of the given type in the row that shows the text (a radio button, a check box). */
    fun tapBeside(activity: Activity, text: String, type: Class<out View>) =
            tap(find(view(activity, text).parent as View) { type.isInstance(it) }!!)

    /**
     * Only the activity window is searched, not dialogs, and with no EditText shown the cast
     * throws.
     */
    fun type(activity: Activity, value: String) {
        (find(activity.window.decorView) { it is EditText } as EditText).setText(value)
        settle()
    }

    /** Types into the field that shows the text or hint (the field the user was in loses the focus). */
    fun type(activity: Activity, field: String, value: String) {
        // Matching by hint finds a field that is still empty.
        val edit = find(activity.window.decorView) { it is EditText && (it.text.toString() == field || it.hint?.toString() == field) } as EditText?
                ?: error("no field \"$field\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        edit.requestFocus()
        edit.setText(value)
        settle()
    }

    fun view(activity: Activity, text: String): View = windows(activity).firstNotNullOfOrNull { window ->
        find(window) { it is TextView && it.text.toString() == text }
    } ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")

    /**
     * Dialogs come before the activity's window, in reverse of ShadowDialog's list, so their views
     * win over the page beneath.
     */
    private fun windows(activity: Activity) =
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + activity.window.decorView

    private fun find(view: View, match: (View) -> Boolean): View? {
        // isShown also needs every ancestor visible, and a hidden view ends the search of its
        // whole subtree.
        if (!view.isShown) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    override fun close() {
        // Top page first; runCatching lets the rest close when one fails.
        shown.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        Screens.waitUntil(1000) { false }
    }
}
