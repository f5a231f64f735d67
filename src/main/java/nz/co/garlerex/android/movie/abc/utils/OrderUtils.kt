/*
 * Joins session and cinema ids with a hyphen, e.g. "S1" and "C2" give "S1-C2".
 */
package nz.co.garlerex.android.movie.abc.utils

fun buildIndexingSessionId(sessionId: String, cinemaId: String): String {
    return "$sessionId-$cinemaId"
}
