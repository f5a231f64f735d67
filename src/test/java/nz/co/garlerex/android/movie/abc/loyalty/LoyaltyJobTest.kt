/*
 * Exercises the member account screens against a CinemaServer from AppHost, with a CinemaGoer that
 * launches the app, taps and types by visible text, and reads toasts. Most tests first change the
 * seeded member's record in server.data, then sign in through signIn and check how the member page
 * shows that record. The long test signs in by hand instead, so that it also covers the
 * wrong-password toast. ana returns the live JsonObject from the server's data, so assertions made
 * after an update read that same object and see what the server wrote.
 */
package nz.co.garlerex.android.movie.abc.loyalty

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.JsonParser
import nz.co.garlerex.android.movie.abc.AppHost
import nz.co.garlerex.android.movie.abc.AppTestRunner
import nz.co.garlerex.android.movie.abc.CinemaGoer
import nz.co.garlerex.android.movie.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The loyalty job from the home page: the seeded member signs in (a wrong password first), sees
 * the member page, changes details and password, opens a reward, answers a message and signs out.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1400dp")
class LoyaltyJobTest {

    @Test
    fun memberSignsInManagesTheAccountAndSignsOut() {
        AppHost.start("NTH").use { server ->
            CinemaGoer(server).use { user ->
                val home = user.launch()
                // Passing false opens the drawer at once, so its "Sign in or join" entry can be
                // tapped without stepping any animation.
                home.findViewById<DrawerLayout>(R.id.activity_main_drawer_layout).openDrawer(GravityCompat.START, false)
                user.tap(home, "Sign in or join")
                val login = user.next()!!
                user.type(login, "Username", "ana.ruiz")
                user.type(login, "Password", "Popcorn")
                user.tap(login, "Sign in")
                // "Popcorn" is not the seeded password, so the sign-in is refused and the login
                // screen stays open for the next try.
                assertEquals("Your username or password is not right.", user.toast())

                // type() finds the field by its current text, so here it is the password field
                // that still holds the wrong password.
                user.type(login, "Popcorn", "Popcorn42")
                user.tap(login, "Sign in")
                val member = user.next()!!
                // "Rewards 2" is the entry's label with the count of rewards; once a third reward
                // is seeded, the other test taps "Rewards 3".
                assertTrue(user.texts(member).containsAll(listOf("Ana Ruiz", "Silver Screen", "Gold", "1,250.00 pts", "Rewards 2")))

                // The first tap opens the details form and the tap after the edit sends it; the
                // phone field is found by its current number.
                user.tap(member, "Update details")
                user.type(member, "021 555 0199", "021 555 0100")
                user.tap(member, "Update details")
                assertEquals("Your details have been updated.", user.toast())
                val stored = ana(server)
                assertEquals("021 555 0100", stored["MobilePhone"].asString)

                user.tap(member, "Change password")
                user.type(member, "Current password", "Popcorn42")
                user.type(member, "New password", "Popcorn77")
                user.tap(member, "Change password")
                assertEquals("Your password has been changed.", user.toast())
                // stored was read before the password change; it still shows the new value because
                // it is the server's live object.
                assertEquals("Popcorn77", stored["Password"].asString)

                user.tap(member, "Rewards 2")
                assertTrue(user.texts(member).containsAll(listOf("Free movie ticket", "1,000.00 points", "Popcorn half price", "50% off")))
                user.tap(member, "Free movie ticket")
                assertTrue(user.texts(member).contains("One adult ticket to any session."))
                // Two steps back: from the reward's details to the rewards list, then to the
                // member page.
                user.back(member)
                user.back(member)

                user.tap(member, "Notifications")
                user.tap(member, "Your favourite time")
                assertTrue(user.texts(member).containsAll(listOf("When do you like to see a movie?", "Mornings", "Evenings")))
                user.tap(member, "Evenings")
                user.tap(member, "Reply")
                assertEquals("Reply sent", user.toast())
                // The reply is checked on the second entry of the member's message array on the
                // server.
                val answered = server.data.getAsJsonObject("memberMessages").getAsJsonArray("M0501")[1].asJsonObject
                assertEquals("Evenings", answered["Response"].asString)
                user.back(member)

                user.tap(member, "Sign out")
                // Signing out closes the drawer's member state, so the drawer is opened again to
                // read the "Sign in or join" entry.
                member.findViewById<DrawerLayout>(R.id.activity_main_drawer_layout).openDrawer(GravityCompat.START, false)
                user.settle()
                assertTrue(user.texts(member).contains("Sign in or join"))
            }
        }
    }

    @Test
    fun memberPageShowsThePointsWorthToTheCent() {
        AppHost.start("NTH").use { server ->
            val ana = ana(server)
            // Worked numbers: 29 points remaining are shown as "29.00 pts" and as "$0.29", one
            // cent for each point.
            ana.getAsJsonArray("BalanceList")[0].asJsonObject.addProperty("PointsRemaining", 29)
            CinemaGoer(server).use { user ->
                val member = signIn(user)
                val texts = user.texts(member)
                assertTrue(texts.toString(), texts.containsAll(listOf("29.00 pts", "\$0.29")))
            }
        }
    }

    @Test
    fun detailsUpdateKeepsTheMembersClub() {
        AppHost.start("NTH").use { server ->
            val ana = ana(server)
            // The member is put in club 2 before signing in; after the update, ClubID must still
            // be "2".
            ana.addProperty("ClubID", "2")
            ana.addProperty("ClubName", "Family Club")
            CinemaGoer(server).use { user ->
                val member = signIn(user)
                user.tap(member, "Update details")
                val texts = user.texts(member)
                assertTrue(texts.toString(), texts.contains("Family Club"))
                user.tap(member, "Update details")
                assertEquals("Your details have been updated.", user.toast())
                assertEquals("2", ana["ClubID"].asString)
            }
        }
    }

    @Test
    fun aDollarOffRewardShowsItsAmountAsMoney() {
        AppHost.start("NTH").use { server ->
            server.data.getAsJsonObject("memberItems").getAsJsonObject("M0501").getAsJsonArray("ConcessionList").add(JsonParser.parseString(
                    """{"RecognitionID": "4103", "VistaID": "COLAOFF", "Name": "Cola discount", "Description": "Any size cola.", "PricingStructure": {"DollarAmountOff": 2.5}, "QtyEarned": 1, "QtyAvailable": 1, "QtyIsUnlimited": false}"""))
            CinemaGoer(server).use { user ->
                val member = signIn(user)
                user.tap(member, "Rewards 3")
                assertTrue(user.texts(member).toString(), user.texts(member).containsAll(listOf("Cola discount", "$2.50 off")))
            }
        }
    }

    @Test
    fun deleteAccountOpensOneSheetAfterTheMemberLeftAndCameBack() {
        AppHost.start("NTH").use { server ->
            CinemaGoer(server).use { user ->
                val member = signIn(user)
                user.tap(member, "Update details")
                // Leaving the details screen and coming back must not stack a second sheet, so the
                // count of its text has to be exactly 1.
                user.back(user.show(android.app.Activity::class.java))
                user.tap(member, "Delete account")
                assertEquals(1, user.texts(member).count { it == "You can delete your account and all its details." })
            }
        }
    }

    @Test
    fun deleteAccountSheetStaysWhenTheScreenTurns() {
        AppHost.start("NTH").use { server ->
            CinemaGoer(server).use { user ->
                val member = signIn(user)
                user.tap(member, "Update details")
                user.tap(member, "Delete account")
                // recreate() replaces the member activity, as turning the screen does, so the test
                // reads the new one from the single resumed activity.
                member.recreate()
                user.settle()
                val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
                assertTrue(user.texts(turned).contains("You can delete your account and all its details."))
                // Tapping "Delete account" inside the sheet asks for confirmation with "Delete
                // account?".
                user.tap(turned, "Delete account")
                assertTrue(user.texts(turned).contains("Delete account?"))
            }
        }
    }

    /** Ana Ruiz, as the stand-in keeps her. */
    private fun ana(server: server.CinemaServer) = server.data.getAsJsonArray("members").map { it.asJsonObject }.single { it["MemberId"].asString == "M0501" }

    /** Signs Ana Ruiz in from the menu drawer; the member's page that opens. */
    private fun signIn(user: CinemaGoer): android.app.Activity {
        // Signs in with the seeded member's correct password and returns the member page activity
        // that opens afterwards.
        val home = user.launch()
        home.findViewById<DrawerLayout>(R.id.activity_main_drawer_layout).openDrawer(GravityCompat.START, false)
        user.tap(home, "Sign in or join")
        val login = user.next()!!
        user.type(login, "Username", "ana.ruiz")
        user.type(login, "Password", "Popcorn42")
        user.tap(login, "Sign in")
        return user.next()!!
    }
}
