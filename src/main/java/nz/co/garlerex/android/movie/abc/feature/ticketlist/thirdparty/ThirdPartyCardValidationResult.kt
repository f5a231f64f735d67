/*
 * The two outcomes of checking a third-party card.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

enum class ThirdPartyCardValidationResult {
    SUCCESS,
    FAILED
}
