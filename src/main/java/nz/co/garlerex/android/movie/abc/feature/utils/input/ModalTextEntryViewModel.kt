/*
 * The contract for the text-entry screen's state: configure copies a model in, and done ends the
 * entry by completing finishEvent.
 */
package nz.co.garlerex.android.movie.abc.feature.utils.input

import io.reactivex.Completable

interface ModalTextEntryViewModel {
    fun configure(model: ModalTextEntryModel)

    var inputString: String
    var titleText: String
    var placeholderText: String
    var characterLimit: Int
    fun done()
    val finishEvent: Completable
}
