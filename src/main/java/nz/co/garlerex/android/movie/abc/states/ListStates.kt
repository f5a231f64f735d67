/*
 * Holds one mutable position, shared app-wide through Guice's singleton scope; it is 0 until set.
 */
package nz.co.garlerex.android.movie.abc.states

import com.google.inject.Singleton

/**
 * Where the user left the lists, so they open at the same place again.
 */
@Singleton
class ListStates {
    var cinemaListLastItemSelectedPosition: Int = 0
}
