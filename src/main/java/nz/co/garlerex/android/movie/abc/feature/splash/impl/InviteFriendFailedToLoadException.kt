/*
 * Exception subclass that only passes its message on to Exception.
 */
package nz.co.garlerex.android.movie.abc.feature.splash.impl

class InviteFriendFailedToLoadException(message: String) : Exception(message)
