/*
 * Helpers for the film tests that act on views as a user would, each walking the activity's whole
 * view tree. home starts the server and runs the app from its splash screen until the home page
 * has settled, and returns both, so the caller can close the server. tap and texts see only shown
 * views, so texts in hidden tabs or rows do not match.
 */
package nz.co.garlerex.android.movie.abc.films

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.feature.splash.SplashActivity
import org.robolectric.Robolectric
import server.CinemaServer

/** What a user of the film screens does: start the app, tap what a screen shows, pick a day. */
object Taps {

    /** The stand-in and the app from its splash screen to the home page (MainActivity). */
    fun home(): Pair<CinemaServer, Activity> {
        // "NTH" starts the app with a territory already set, so the splash leads to the home page,
        // not a chooser.
        val server = AppHost.start("NTH")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Screens.settle(server)
        // startNext gives the activity the splash started; the !! fails if none was started.
        val home = Screens.startNext()!!
        Screens.settle(server)
        return server to home
    }

    /**
     * Depth first with the parent before its children, so the first match is the outermost one,
     * earliest in child order.
     */
    fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The visible texts below the view, trimmed. */
    fun texts(view: View): List<String> =
            views(view).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString().trim() }

    /** Taps the view (or the nearest one above it that takes taps) that shows the text. */
    fun tap(activity: Activity, text: String) {
        // Both sides are trimmed, so padding spaces in a label do not matter; the error lists
        // every shown text.
        var view: View? = views(activity.window.decorView).firstOrNull { it.isShown && it is TextView && it.text.toString().trim() == text }
                ?: error("'$text' is not on the screen: ${texts(activity.window.decorView)}")
        // A label is often inside the row that takes the tap, so this climbs to the nearest
        // ancestor with a click listener; if none has one, view ends null and the !! throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Picks the day that many days from today in the shown calendar. */
    fun pickDay(activity: Activity, daysFromToday: Int) {
        // Calendar.add carries over: on 30 April, 1 day ahead gives 1 May.
        val day = CalendarDay.from(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) })
        // DayView is matched by its simple class name and its date is read by reflection; disabled
        // days are skipped, so a day outside the calendar's range makes first throw.
        views(activity.window.decorView).first { view ->
            view.javaClass.simpleName == "DayView" && view.isEnabled &&
                    view.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(view) == day
        }.performClick()
    }
}
