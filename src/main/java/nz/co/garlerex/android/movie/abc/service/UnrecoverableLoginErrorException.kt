package nz.co.garlerex.android.movie.abc.service

/**
 * Signing the member in again cannot succeed (the account is gone or locked), so the member is
 * signed out.
 */
class UnrecoverableLoginErrorException : Exception("The member cannot be signed in again")
