package nz.co.garlerex.android.movie.abc.loyalty

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.gson.JsonParser
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Where the settings offer social sign-on, the sign-in starts on its page; the password rules
 * (a new password like the old one, a wrong current password) and a sign-in with the network
 * gone show the app's messages.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1400dp")
class LoyaltyRulesTest {

    @Test
    fun socialSignOnPageThenPasswordRulesAndNoNetwork() {
        AppHost.start("NTH").use { server ->
            server.data.getAsJsonArray("features").add(JsonParser.parseString(
                    """{"name": "Connect.Loyalty.JwtAuthentication", "perCinemaAvailabilityCinemaIds": null, "availabilityVariesByCinema": false}"""))
            User(server).use { user ->
                val home = user.launch()
                home.findViewById<DrawerLayout>(R.id.activity_main_drawer_layout).openDrawer(GravityCompat.START, false)
                user.tap(home, "Sign in or join")
                val login = user.next()!!
                assertEquals(listOf("Sign in with username", "Not a member yet?", "Join now"), user.texts(login))
                user.tap(login, "Sign in with username")
                user.type(login, "Username", "ana.ruiz")
                user.type(login, "Password", "Popcorn42")
                user.tap(login, "Sign in")
                val member = user.next()!!
                assertTrue(user.texts(member).contains("Ana Ruiz"))

                user.tap(member, "Change password")
                user.type(member, "Current password", "Popcorn42")
                user.type(member, "New password", "Popcorn42")
                user.tap(member, "Change password")
                assertEquals("The new password must differ from the current one.", user.toast())
                user.type(member, "Popcorn42", "Popcorn4")
                user.type(member, "Popcorn42", "Popcorn77")
                user.tap(member, "Change password")
                assertEquals("Your current password is not correct. Please try again.", user.toast())
                assertEquals("Popcorn42", server.data.getAsJsonArray("members").map { it.asJsonObject }.single { it["MemberId"].asString == "M0501" }["Password"].asString)
                user.back(member)

                user.tap(member, "Sign out")
                member.findViewById<DrawerLayout>(R.id.activity_main_drawer_layout).openDrawer(GravityCompat.START, false)
                user.tap(member, "Sign in or join")
                val again = user.next()!!
                user.tap(again, "Sign in with username")
                user.type(again, "Username", "ana.ruiz")
                user.type(again, "Password", "Popcorn42")
                server.close()
                user.tap(again, "Sign in")
                assertEquals("The network is not available. Please check your connection and try again.", user.toast())
            }
        }
    }
}
