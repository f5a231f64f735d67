package nz.co.garlerex.android.movie.abc

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.GravityCompat
import nz.co.garlerex.android.movie.abc.feature.splash.SplashActivity
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start as a user sees it: the splash, then the home page with the stand-in's recommended
 * films, and the menu drawer that the toolbar's button opens.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    @Test
    fun splashLeadsToTheHomePageWithTheFilmsAndTheMenu() {
        AppHost.start(AppStart.TERRITORY).use { server ->
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            Screens.settle(server)
            val main = Screens.startNext()
            assertTrue(main is MainActivity)
            main!!
            // below the adverts: the user scrolls down to the films
            val list = main.findViewById<RecyclerView>(R.id.recycler_view)
            assertTrue(Screens.waitUntil { list.scrollBy(0, 100); Screens.texts(list).any { "Rocket Garden" in it } })
            val texts = Screens.texts(list)
            assertTrue(texts.any { it.endsWith(": Recommended for you") })
            // the data's first recommended film of the territory (its censor rating, "(G)", turns into an icon once loaded)
            assertTrue(texts.any { it.contains("#homepage_recommended_film_title: Rocket Garden") })

            val drawer = main.findViewById<DrawerLayout>(R.id.activity_main_drawer_layout)
            val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            // the drawer slides in frame by frame, as the device draws them
            assertTrue(Screens.waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) })
            val menu = Screens.texts(main.findViewById<View>(R.id.menu_drawer_layout))
            listOf("Home", "Movies", "Cinemas", "Food & Drink").forEach { entry -> assertTrue(entry, menu.any { it.endsWith(": $entry") }) }
        }
    }

    /** The features the stand-in lists at the start are kept in the app's own files, where a device lets it write. */
    @Test
    fun featuresAreKeptInTheAppsFiles() {
        AppHost.start(AppStart.TERRITORY).use { server ->
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            Screens.settle(server)
            assertTrue(Screens.waitUntil(5000) { File(RuntimeEnvironment.getApplication().filesDir, "features_cache.txt").exists() })
        }
    }
}
