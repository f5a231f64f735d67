/*
 * Exception carrying a failed feedback send's message as a non-null property.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback

class SendFeedbackException(override val message: String) : Exception(message)
