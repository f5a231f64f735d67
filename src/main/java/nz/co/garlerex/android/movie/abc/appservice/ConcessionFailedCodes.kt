/*
 * Pairs each concession failure reason with its numeric raw code.
 */
package nz.co.garlerex.android.movie.abc.appservice

enum class ConcessionFailedCodes constructor(val rawValue: Int) {
    CONCESSION_SOLD_OUT(164),
    CONCESSION_TIME_RESTRICTED(207);

}
