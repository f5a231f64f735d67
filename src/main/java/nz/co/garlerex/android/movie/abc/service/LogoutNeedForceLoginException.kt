package nz.co.garlerex.android.movie.abc.service

/**
 * The app requires a signed-in member and the saved one was only anonymous, so the user is signed
 * out and has to sign in.
 */
class LogoutNeedForceLoginException : Exception("A member has to sign in")
