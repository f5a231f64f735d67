/*
 * Gives the reason an item was disabled; NONE is the default.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

enum class PayWithPointsItemDisabledReason {
    INSUFFICIENT_BALANCE,
    MAX_QTY_REACHED,
    NONE
}
