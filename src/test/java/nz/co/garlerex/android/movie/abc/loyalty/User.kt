package nz.co.garlerex.android.movie.abc.loyalty

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.feature.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.CinemaServer

/**
 * What a user does on the app's screens: the activities the app starts are shown (and closed when
 * the test ends, so that the next test's app starts in the background as Android starts it),
 * views are found by the text they show, tapped and typed into.
 */
class User(private val server: CinemaServer) : AutoCloseable {

    private val shown = mutableListOf<ActivityController<out Activity>>()

    /** The app from its launcher activity to the home page. */
    fun launch(): Activity {
        show(Robolectric.buildActivity(SplashActivity::class.java))
        return next() ?: error("the app opened no page after the splash screen")
    }

    /** The activity that the app asked the system to start last, shown once the app's calls end. */
    fun next(): Activity? {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        return show(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent))
    }

    private fun show(controller: ActivityController<out Activity>): Activity {
        shown.add(controller)
        controller.setup()
        settle()
        return controller.get()
    }

    fun settle() = Screens.settle(server, 1200)

    /** The visible texts of the activity's window, one view a line. */
    fun texts(activity: Activity): List<String> = (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { Screens.texts(it) }.map { it.substringAfter(": ") }

    fun back(activity: Activity) {
        activity.onBackPressed()
        settle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Taps the view showing the text (or the clickable view around it), then waits for the app. */
    fun tap(activity: Activity, text: String) {
        // the top dialog's window first, then the activity's
        val windows = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + activity.window.decorView
        var view: View? = windows.firstNotNullOfOrNull { window ->
            find(window) { it is TextView && it.text.toString() == text && it.isClickable } ?: find(window) { it is TextView && it.text.toString() == text }
        } ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        while (view != null && !view.isClickable) {
            val parent = view.parent as? View
            // a list's row: the list takes the tap as an item click
            if (parent is AdapterView<*>) {
                parent.performItemClick(view, parent.getPositionForView(view), parent.getItemIdAtPosition(parent.getPositionForView(view)))
                return settle()
            }
            view = parent
        }
        view!!.performClick()
        settle()
    }

    /** Types into the field that shows the text or hint (the field the user was in loses the focus). */
    fun type(activity: Activity, field: String, value: String) {
        val edit = find(activity.window.decorView) { it is EditText && (it.text.toString() == field || it.hint?.toString() == field) } as EditText?
                ?: error("no field \"$field\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        edit.requestFocus()
        edit.setText(value)
        settle()
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    override fun close() {
        shown.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        Screens.waitUntil(1000) { false }
    }
}
