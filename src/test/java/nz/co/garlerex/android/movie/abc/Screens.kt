/*
 * Drives a Robolectric test's main thread and turns screens into text. waitUntil is the core loop:
 * it advances the shadow main looper by 20 ms, checks the condition, then sleeps 20 ms of real
 * time, so both posted main-thread tasks and background threads make progress. settle and Member's
 * awaits are built on that loop. startNext turns a start request the application queued into a
 * created, resumed activity. describe and texts walk view and fragment trees into lines such as "
 * TextView #title: Home", which the tests match with endsWith or contains.
 */
package nz.co.garlerex.android.movie.abc

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CinemaServer

/**
 * What the host does between the app's screens: it runs the main thread while the app's
 * background work answers, starts the activities the app asks for, and reads a screen as the user
 * sees it.
 */
object Screens {

    /** Runs the main looper, its clock in step with real time, until the condition holds. */
    fun waitUntil(timeoutMillis: Long = 30000, condition: () -> Boolean): Boolean {
        // The deadline is wall-clock time, not looper time, so a condition that never holds costs
        // the full timeout, about 750 turns at the default 30000 ms.
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            // Idling first lets tasks due within the next 20 ms run before the condition is read;
            // the sleep then gives background threads real time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        // settle ignores this false result, so a timeout there simply returns.
        return false
    }

    /** Runs the main looper until the server has had no request for a while. */
    fun settle(server: CinemaServer, quietMillis: Long = 1500) {
        val start = System.currentTimeMillis()
        waitUntil(30000) {
            val now = System.currentTimeMillis()
            // Both gaps must exceed quietMillis. The first keeps settle running at least that long
            // even if the server was already quiet; the second restarts the wait after every
            // request. With 1500 ms, a request 1000 ms after the start keeps it going until about
            // 2500 ms, and the 30000 ms cap ends it regardless.
            now - start > quietMillis && now - server.lastRequestAt > quietMillis
        }
    }

    /** Creates and shows the activity that the app asked the system to start last, if any. */
    fun startNext(): Activity? {
        // nextStartedActivity takes one intent off the shadow application's record per call, so
        // repeated calls walk through the starts the app requested and return null once none are
        // left.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // The intent must name an explicit component, since the !! throws on an implicit one.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through creation to resumed and visible, so its views can be
        // read at once.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity's name, its fragments, and each visible text, one view a line. */
    fun describe(activity: Activity): List<String> {
        // Fragments are listed first, two more spaces per nesting level, then the window's texts.
        val lines = mutableListOf("Activity ${activity.javaClass.simpleName}")
        if (activity is FragmentActivity) {
            fragments(activity.supportFragmentManager.fragments, "  ", lines)
        }
        texts(activity.window.decorView, lines)
        if (activity is FragmentActivity) {
            // Each dialog has its own decor view that the walk of the activity's window never
            // reaches, so dialog fragments are read separately. allFragments flattens the child
            // managers so that nested dialogs are found too, and mapNotNull skips a dialog
            // fragment whose dialog does not exist.
            allFragments(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
                    .mapNotNull { it.dialog?.window?.decorView }.forEach { texts(it, lines) }
        }
        return lines
    }

    /** Saves a picture of the activity's window as a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // A window that has not been laid out has zero size, and createBitmap cannot make an empty
        // bitmap, so no file is written then.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        // use closes the stream even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The visible texts of the view and those below it. */
    fun texts(view: View): List<String> = mutableListOf<String>().also { texts(view, it) }

    private fun texts(view: View, lines: MutableList<String>) {
        // isShown is false when this view or any ancestor is not visible, so the return skips a
        // hidden subtree whole, children included.
        if (!view.isShown) return
        if (view is TextView) {
            // Blank means empty or only whitespace. An empty field falls back to its hint, so an
            // input with a hint still yields a line.
            val text = view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.takeIf { it.isNotBlank() }
            if (text != null) {
                // getResourceEntryName throws for an id with no resource entry, such as a
                // generated one, so runCatching drops the #id part instead of failing the walk.
                val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
                // Newlines become spaces so that each view keeps to one line. A TextView with id
                // title showing "Home\nPage" gives "  TextView #title: Home Page".
                lines.add("  ${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}: ${text.replace('\n', ' ')}")
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) texts(view.getChildAt(i), lines)
        }
    }

    private fun fragments(fragments: List<Fragment>, indent: String, lines: MutableList<String>) {
        // Only fragments still added are listed.
        fragments.filter { it.isAdded }.forEach {
            lines.add("${indent}Fragment ${it.javaClass.simpleName}")
            fragments(it.childFragmentManager.fragments, "$indent  ", lines)
        }
    }

    /**
     * Depth-first: each fragment comes before its children.
     */
    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
            fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }
}
