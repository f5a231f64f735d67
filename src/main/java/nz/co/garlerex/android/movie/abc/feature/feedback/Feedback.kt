/*
 * Mutable form data whose option is lateinit, so reading it before assignment throws.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback

/**
 * What the feedback form sends: the reply address, the message, and what it is about.
 */
class Feedback {
    var emailAddress: String? = null
    var message: String? = null
    lateinit var option: FeedbackOption
}
