/*
 * The two app colour themes, chosen from settings text.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import java.util.Locale

enum class Theme {
    DARK, LIGHT;

    companion object {
        /**
         * Matching ignores case; an unknown or null name returns defaultValue.
         */
        @JvmStatic
        fun parse(s: String?, defaultValue: Theme): Theme =
                values().firstOrNull { it.name == s?.uppercase(Locale.ENGLISH) } ?: defaultValue
    }
}
