/*
 * Tells whether a cinema id is in the user's favourites list. A null id is never a favourite.
 */
package nz.co.garlerex.android.movie.abc.utils

import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings

object CinemaUtils {

    @JvmStatic
    fun isFavourite(userSettings: UserSettings, cinemaId: String?): Boolean =
            cinemaId != null && userSettings.favouriteCinemas.contains(cinemaId)
}
