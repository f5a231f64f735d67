/*
 * Navigation to a cinema. The Boolean result lets callers react when nothing opened.
 */
package nz.co.garlerex.android.movie.abc.appservice

import nz.co.garlerex.android.movie.abc.models.Cinema

interface MapService {
    /**
     * Opens a map app with directions to the cinema; false when no app can show them.
     */
    fun openNavigation(cinema: Cinema): Boolean
}
