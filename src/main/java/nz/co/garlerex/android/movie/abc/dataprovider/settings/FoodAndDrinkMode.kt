/*
 * parse maps configured text to a mode by constant name, ignoring case.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import java.util.Locale

/**
 * Whether food and drink can be ordered, and whether it is picked up at the counter, delivered to
 * the seat, or either.
 */
enum class FoodAndDrinkMode {
    FOODANDDRINKDISABLED, COUNTERPICKUPONLY, INSEATDELIVERYONLY, PICKUPANDDELIVERY;

    companion object {
        /**
         * No trimming, so " counterpickuponly" with a leading space, like null, falls back to
         * defaultValue.
         */
        @JvmStatic
        fun parse(s: String?, defaultValue: FoodAndDrinkMode): FoodAndDrinkMode =
                values().firstOrNull { it.name == s?.uppercase(Locale.ENGLISH) } ?: defaultValue
    }
}
