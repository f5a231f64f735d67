/*
 * Builds a destination string for the cinema and tries two intents in order: a navigation intent,
 * then a general geo intent. It starts the first one that an installed app can handle, from the
 * current activity. With no destination or no current activity, nothing opens and false is
 * returned.
 */
package nz.co.garlerex.android.movie.abc.appservice

import android.content.Intent
import android.net.Uri
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.models.Cinema

/**
 * Asks for directions by the cinema's coordinates when it has them, else by its name and address.
 */
class MapServiceImpl @Inject constructor(private val contextProvider: IContextProvider) : MapService {

    override fun openNavigation(cinema: Cinema): Boolean {
        val latitude = cinema.latitude
        val longitude = cinema.longitude
        val destination = if (latitude != null && longitude != null) {
            "$latitude,$longitude"
        } else {
            // Blank parts are dropped. For example, name "Cinema One", a null address1, an
            // address2 of " " and city "Northtown" give "Cinema One, Northtown".
            listOf(cinema.name, cinema.address1, cinema.address2, cinema.city)
                    .filter { !it.isNullOrBlank() }
                    .joinToString(", ")
        }
        if (destination.isEmpty()) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(destination)))
        // `||` short-circuits, so the geo intent is tried only when the navigation intent could
        // not start.
        return start(intent) || start(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(destination))))
    }

    private fun start(intent: Intent): Boolean {
        val activity = contextProvider.getCurrentActivity() ?: return false
        if (intent.resolveActivity(activity.packageManager) == null) {
            return false
        }
        activity.startActivity(intent)
        return true
    }
}
