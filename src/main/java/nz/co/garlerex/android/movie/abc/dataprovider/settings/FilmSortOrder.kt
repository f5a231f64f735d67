/*
 * parse accepts either form, so settings may name an order by letter or by constant.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import java.util.Locale

/**
 * The order films are listed in. Stored and configured by its code, which toString gives.
 */
enum class FilmSortOrder(val code: String) {
    SEQUENCE("S"),
    ALPHA_A_Z("A"),
    ALPHA_Z_A("Z"),
    RELEASE_DATE_NEWEST_FIRST("D");

    override fun toString(): String = code

    companion object {
        /**
         * Takes a code or a constant name, ignoring case; anything else returns defaultValue.
         */
        @JvmStatic
        fun parse(s: String?, defaultValue: FilmSortOrder?): FilmSortOrder? {
            // Trims and upper-cases in English first; null gives defaultValue, which may itself be
            // null.
            val value = s?.trim()?.uppercase(Locale.ENGLISH) ?: return defaultValue
            // " a " becomes "A", matching ALPHA_A_Z by code, and "release_date_newest_first"
            // matches by name.
            return values().firstOrNull { it.code == value || it.name == value } ?: defaultValue
        }
    }
}
