/*
 * Gives three levels of how full a session is, as held by Session.
 */
package nz.co.garlerex.android.movie.abc.models

/**
 * How full a session is: seats free, only a few left, or none.
 */
enum class SoldOutStatus {
    No,
    Almost,
    Full
}
