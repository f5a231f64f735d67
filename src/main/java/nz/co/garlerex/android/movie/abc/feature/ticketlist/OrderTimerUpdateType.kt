/*
 * Names the two kinds of order timer update: RESUME and START.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

enum class OrderTimerUpdateType {
    RESUME, START
}
