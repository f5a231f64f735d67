/*
 * This is a plain value with the image, id and start time of one session row.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class WatchNowSession(
    val image: String,
    val sessionId: String,
    val startTime: String
)
