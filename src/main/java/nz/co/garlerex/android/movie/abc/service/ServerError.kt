/*
 * Declares a Throwable taking an integer code and optional message, passing only the message on.
 */
package nz.co.garlerex.android.movie.abc.service

class ServerError(code: Int, message: String? = null) : Throwable(message)
