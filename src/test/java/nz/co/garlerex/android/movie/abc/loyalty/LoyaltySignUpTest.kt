package nz.co.garlerex.android.movie.abc.loyalty

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Signing up: the form's rules (an email's format, an email or user name another member has, the
 * password's length, a field left empty, the terms to accept), then the new member's page, and
 * the membership deleted.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1400dp")
class LoyaltySignUpTest {

    @Test
    fun visitorSignsUpByTheFormsRulesAndDeletesTheMembership() {
        AppHost.start("NTH").use { server ->
            User(server).use { user ->
                val home = user.launch()
                home.findViewById<DrawerLayout>(R.id.activity_main_drawer_layout).openDrawer(GravityCompat.START, false)
                user.tap(home, "Sign in or join")
                val form = user.next()!!
                user.tap(form, "Join now")
                user.type(form, "Email *", "sam.lee@")
                user.type(form, "Username *", "ana.ruiz")
                user.type(form, "Password *", "Tix")
                user.type(form, "First name *", "Sam")
                user.type(form, "Sam", "")
                user.type(form, "Last name *", "Lee")
                assertTrue(user.texts(form).containsAll(listOf("Please enter a valid email address", "This username is already in use.",
                        "Your password must be at least 6 characters long.", "First name is required.")))
                user.type(form, "sam.lee@", "ana.ruiz@example.com")
                assertTrue(user.texts(form).contains("This email address is already in use."))

                user.type(form, "ana.ruiz@example.com", "sam.lee@example.com")
                user.type(form, "ana.ruiz", "sam.lee")
                user.type(form, "Tix", "Tickets9")
                user.type(form, "First name *", "Sam")
                val join = form.findViewById<android.widget.Button>(R.id.action_button)
                assertFalse(join.isEnabled)
                user.tap(form, "I accept the terms and conditions")
                assertTrue(join.isEnabled)
                user.tap(form, "Join now")

                val member = user.next()!!
                assertTrue(user.texts(member).containsAll(listOf("Sam Lee", "Silver Screen", "0.00 pts")))
                val created = server.data.getAsJsonArray("members").map { it.asJsonObject }.single { it["UserName"]?.asString == "sam.lee" }
                assertEquals("Tickets9", created["Password"].asString)

                user.tap(member, "Update details")
                user.tap(member, "Delete account")
                user.tap(member, "Delete account")
                user.tap(member, "Delete")
                assertTrue(server.data.getAsJsonArray("members").none { it.asJsonObject["UserName"]?.asString == "sam.lee" })
                member.findViewById<DrawerLayout>(R.id.activity_main_drawer_layout).openDrawer(GravityCompat.START, false)
                user.settle()
                assertTrue(user.texts(member).contains("Sign in or join"))
            }
        }
    }
}
