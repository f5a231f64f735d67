/*
 * Failure categories a member update can report through UpdateMemberException.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember

enum class UpdateMemberExceptionReason {
    NETWORK_ERROR,
    UNKNOWN,
    VALIDATION_FAILURE
}
