/*
 * Walks the app screen by screen: after starting the server with a saved territory it sets up
 * SplashActivity, then repeatedly settles, prints and screenshots the current activity and moves
 * on to the next one started, finally listing every request the server received.
 */
package nz.co.garlerex.android.movie.abc

import android.app.Activity
import java.io.File
import nz.co.garlerex.android.movie.abc.feature.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start: the cinema server stand-in, then the app as Android starts it, from SplashActivity
 * on through each activity it opens, each screen printed and saved under target/screens/. Run by
 * the README's start command; a plain `mvn test` leaves it out. It asserts nothing.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // use closes the server even when a step throws.
        AppHost.start(TERRITORY).use { server ->
            println("Cinema server stand-in at ${server.url}")
            // setup takes the activity through create, start and resume, as a real launch does.
            var activity: Activity? = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var screen = 0
            // Stops when no further activity was started or after MAX_SCREENS screens, so a cycle
            // of activities cannot run forever.
            while (activity != null && screen < MAX_SCREENS) {
                Screens.settle(server)
                screen++
                println()
                Screens.describe(activity).forEach(::println)
                // Numbering starts at 1, so screen 2 of class X is saved as 2-X.png.
                Screens.screenshot(activity, File("target/screens/$screen-${activity.javaClass.simpleName}.png"))
                activity = Screens.startNext()
            }
            println()
            println("Calls to the stand-in:")
            server.requests.forEach { println("  $it") }
        }
    }

    companion object {
        /** The territory chosen at an earlier launch, so that the app opens on its home page. */
        const val TERRITORY = "NTH"
        const val MAX_SCREENS = 8
    }
}
