/*
 * States a pay-with-points row can take, held by its view controller.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

enum class PayWithPointsItemState {
    DISABLED, ENABLED, SELECTED, LOCKED
}
