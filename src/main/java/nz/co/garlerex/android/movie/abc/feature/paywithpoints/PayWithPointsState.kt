/*
 * Tracks whether pay-with-points is ready or has an activity in progress.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

enum class PayWithPointsState {
    READY,
    ACTIVITY_IN_PROGRESS
}
