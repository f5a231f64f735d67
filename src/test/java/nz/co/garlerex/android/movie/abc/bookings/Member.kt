/*
 * Signs in the member whose bookings the tests read, and turns the app's asynchronous answers into
 * blocking results. Both awaits subscribe first, then run the main looper through
 * Screens.waitUntil until a callback stores a Result, so that answers delivered on the main thread
 * can arrive.
 */
package nz.co.garlerex.android.movie.abc.bookings

import android.app.Activity
import android.view.View
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.Screens
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import org.jdeferred.Promise
import server.CinemaServer

/**
 * The member of the stand-in's data whose bookings the tests read, signed in through the app's
 * loyalty service as its login screen does, and small waits for the app's answers.
 */
object Member {

    const val ID = "M0522"

    fun signIn(server: CinemaServer) {
        Screens.settle(server)
        // Settles first so the app's start-up requests are done before the login; the login's own
        // result is not checked.
        await(Injection.getInjector().getInstance(LoyaltyService::class.java).loginLoyaltyMember("mere.walker", "Balcony22"))
    }

    /** The value of the Single or its error, running the main looper while the app works. */
    fun <T> await(single: Single<T>): Result<T> {
        var result: Result<T>? = null
        single.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        Screens.waitUntil { result != null }
        // If nothing answers within waitUntil's 30000 ms, result is still null and the !! throws.
        return result!!
    }

    fun <T> await(promise: Promise<T, *, *>): Result<T> {
        var result: Result<T>? = null
        // A rejection that is not a Throwable is wrapped in an Exception carrying its text.
        promise.done { result = Result.success(it) }.fail { result = Result.failure(it as? Throwable ?: Exception(it.toString())) }
        Screens.waitUntil { result != null }
        return result!!
    }

    /**
     * Looks a view up by its resource name, for ids the test reaches by name only.
     */
    fun view(activity: Activity, name: String): View =
            activity.window.decorView.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))
}
