/*
 * A mutable request filled field by field, where every part starts null and an unset property
 * stays null.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * A feedback message with the address to reply to and descriptive properties (app, device and
 * cinema).
 */
class SendFeedbackRequest {
    var userSessionId: String? = null
    var replyToAddress: String? = null
    var message: String? = null
    var properties: Map<String, String>? = null
}
