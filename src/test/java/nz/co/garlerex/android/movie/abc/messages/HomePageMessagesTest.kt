/*
 * Checks the home page's in-app messages and adverts against the server's data. The message test
 * subscribes to the films view model's message stream, taken from the injector. It binds the one
 * shown message to a card whose listener hands dismissal back to that view model. It then fetches
 * the messages again from InAppMessageService. The advert test launches the home page through
 * Pushes. It counts the advert pager's pages and reads from the server's request log which profile
 * items were asked for, then clicks the one advert with a listener.
 */
package nz.co.garlerex.android.movie.abc.messages

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.adapters.viewholders.InAppMessageViewHolder
import nz.co.garlerex.android.movie.abc.appservice.InAppMessageService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.models.InAppMessage
import nz.co.garlerex.android.movie.abc.models.InAppMessageType
import nz.co.garlerex.android.movie.abc.ui.activities.WebPageActivity
import nz.co.garlerex.android.movie.abc.ui.fragments.components.films.NowShowingFilmsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The in-app messages that the app's version gets while they are in effect, and their dismissal;
 * the adverts of the user's territory, and which of them open a link.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomePageMessagesTest {

    @Test
    fun messagesForThisVersionShowWhileInEffectUntilDismissed() {
        AppHost.start("NTH").use { server ->
            // the launch has fetched them; the films list's view model shows those kept
            Screens.settle(server)
            val viewModel = Injection.getInjector().getInstance(NowShowingFilmsViewModel::class.java)
            var shown: List<InAppMessage>? = null
            // skip(1) drops the stream's first value, so shown is set only by what initialize
            // brings.
            viewModel.messages.skip(1).subscribe { shown = it }
            viewModel.initialize()
            // waitUntil returns false if no list ever arrives.
            assertTrue(Screens.waitUntil { shown != null })
            // not the one for version 0.9, the one that has ended nor the one still to come
            assertEquals(listOf("IAM-1"), shown!!.map { it.id })

            // The card's parent carries the app's Light theme, so its layout inflates with that
            // theme.
            val card = InAppMessageViewHolder.create(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Light)),
                    object : InAppMessageViewHolder.Listener {
                        // The listener forwards the dismissal to the view model, which drives the
                        // stream that shown watches.
                        override fun onMessageDismissed(message: InAppMessage) = viewModel.inAppMessageCloseButtonSelected(message)
                    })
            card.bind(shown!!.single())
            val view = card.itemView
            assertEquals("Members' week", view.findViewById<TextView>(R.id.title).text.toString())
            assertEquals("Double points on every ticket until Sunday.", view.findViewById<TextView>(R.id.message).text.toString())
            assertEquals("See offers", view.findViewById<TextView>(R.id.action_button).text.toString())
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.dismiss_button).visibility)

            view.findViewById<View>(R.id.dismiss_button).performClick()
            // After the dismiss click, the stream sends an empty list.
            assertTrue(Screens.waitUntil { shown!!.isEmpty() })
            // it stays dismissed when the messages are fetched again
            var fetched: List<InAppMessage>? = null
            Injection.getInjector().getInstance(InAppMessageService::class.java)
                    .list(false, InAppMessageType.Update, InAppMessageType.Info).then { fetched = it }
            assertTrue(Screens.waitUntil { fetched != null })
            // A fresh fetch of both message types returns nothing, so the dismissal outlasts the
            // view model's list.
            assertEquals(emptyList<InAppMessage>(), fetched)
        }
    }

    @Test
    fun advertsOfTheTerritoryShowAndThoseWithALinkOpenIt() {
        AppHost.start("STH").use { server ->
            val app = RuntimeEnvironment.getApplication()
            val home = Pushes.launch(server).get()
            // the mobile profile for all territories and the one of the South, not the lobby's
            assertEquals(3, home.findViewById<TabLayout>(R.id.advert_pager_circles).tabCount)
            // The ids are taken from the server's logged request paths. Repeats and order do not
            // matter, so they are made distinct and sorted.
            assertEquals(listOf("AM-101", "AM-102", "AM-301"), server.requests
                    .mapNotNull { Regex("AdvertisingProfileItem/([\\w-]+)").find(it)?.groupValues?.get(1) }.distinct().sorted())

            // only the advert with a link of its own opens a page (the settings give no default)
            val pager = home.findViewById<ViewPager>(R.id.advert_pager)
            val images = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<ImageView>(R.id.advert_pager_item_image) }
            assertEquals(3, images.size)
            // `single` requires exactly one advert image to have a click listener.
            images.single { it.hasOnClickListeners() }.performClick()
            // Robolectric records the intent the click started without running the page.
            val page = shadowOf(app).nextStartedActivity
            assertEquals(WebPageActivity::class.java.name, page.component!!.className)
            assertEquals("https://www.example.com/rocket-garden", page.getStringExtra(WebPageActivity.EXTRA_URL))
        }
    }
}
