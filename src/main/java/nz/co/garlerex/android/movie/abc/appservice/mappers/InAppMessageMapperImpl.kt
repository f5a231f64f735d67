/*
 * Builds an InAppMessage from its API entity. It copies the type, validity window, version, header
 * and dismiss flag, defaults a missing body to an empty string, and keeps only complete buttons.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.models.InAppMessage
import nz.co.garlerex.android.movie.abc.models.InAppMessageButton
import nz.co.garlerex.android.movie.abc.models.InAppMessageType
import nz.co.garlerex.android.movie.mobileApi.models.InAppMessageEntity

class InAppMessageMapperImpl : InAppMessageMapper {

    override fun map(item: InAppMessageEntity): InAppMessage {
        // The message id must be present, because a null id makes the !! throw a
        // NullPointerException.
        return InAppMessage(
                item.messageId!!,
                InAppMessageType.from(item.messageType),
                item.effectiveFrom,
                item.effectiveTo,
                item.version,
                item.messageDefinition.messageHeader,
                item.messageDefinition.messageBody.orEmpty(),
                mutableListOf<InAppMessageButton>().apply {
                    // A null button list gives no buttons. A button missing either its text or its
                    // URL is dropped, so a text-only button never reaches the model.
                    item.messageDefinition.messageButtons?.forEach { messageButton ->
                        if (!messageButton.buttonText.isNullOrEmpty() && !messageButton.buttonUrl.isNullOrEmpty()) {
                            this.add(InAppMessageButton(messageButton.buttonText, messageButton.buttonUrl))
                        }
                    }
                },
                item.showDismissButton
        )
    }

}
