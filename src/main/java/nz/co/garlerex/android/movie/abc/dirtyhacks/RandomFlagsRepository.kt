package nz.co.garlerex.android.movie.abc.dirtyhacks

import com.google.inject.Singleton

/**
 * Flags handed from one screen of a flow to a later one.
 */
@Singleton
class RandomFlagsRepository {
    /**
     * The delivery mode chosen at the start of the food and drink flow; null before it is chosen.
     */
    var deliveryOptionForFoodAndDrinkFlow: Int? = null
}
