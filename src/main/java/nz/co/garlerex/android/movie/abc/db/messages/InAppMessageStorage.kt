/*
 * Declares the store of in-app messages. store writes a batch, markDismissed flags one message,
 * and load and clear read and empty the store, with dismissal deciding what each of them keeps.
 */
package nz.co.garlerex.android.movie.abc.db.messages

import nz.co.garlerex.android.movie.abc.models.InAppMessage

/**
 * The in-app messages received, and which of them the user dismissed.
 */
interface InAppMessageStorage {
    /**
     * Removes the stored messages; with undismissedOnly, only those not dismissed.
     */
    fun clear(undismissedOnly: Boolean)

    /**
     * The messages neither dismissed nor past their end date.
     */
    fun load(): List<InAppMessage>

    fun markDismissed(message: InAppMessage)

    fun store(messages: List<InAppMessage>)
}
