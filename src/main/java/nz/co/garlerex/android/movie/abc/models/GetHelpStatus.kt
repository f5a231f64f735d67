/*
 * Lists the seven states a GetHelp status can take.
 */
package nz.co.garlerex.android.movie.abc.models

enum class GetHelpStatus {
    UNAVAILABLE,
    AVAILABLE,
    WAITING,
    ACCEPTED,
    FAILED,
    REFUSED,
    PENDING_REQUEST
}
