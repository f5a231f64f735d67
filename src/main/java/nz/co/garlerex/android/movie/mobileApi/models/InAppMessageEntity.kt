/*
 * Nests the message text in MessageDefinition, which is non-null, while everything else about the
 * message may be null. showDismissButton defaults to false.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import org.joda.time.DateTime

/**
 * A message the app shows on start: its type (Update or Info), when it is in effect, for which app
 * version, and its header, body and buttons.
 */
data class InAppMessageEntity(
        val messageId: String?,
        val messageType: String?,
        val effectiveFrom: DateTime?,
        val effectiveTo: DateTime?,
        val version: String?,
        val messageDefinition: MessageDefinition,
        val showDismissButton: Boolean = false
) {
    data class MessageDefinition(
            val messageHeader: String?,
            val messageBody: String?,
            val messageButtons: List<MessageButton>?
    )

    /**
     * A button's label and the URL it leads to, either of which may be null.
     */
    data class MessageButton(val buttonText: String?, val buttonUrl: String?)
}
