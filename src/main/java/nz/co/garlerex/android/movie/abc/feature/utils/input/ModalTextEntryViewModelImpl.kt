/*
 * Holds the editable state of the text-entry screen and signals completion through a
 * CompletableSubject. configure overwrites the defaults with the model's values, and done
 * completes finishEvent, which the fragment observes.
 */
package nz.co.garlerex.android.movie.abc.feature.utils.input

import com.google.inject.Inject
import io.reactivex.subjects.CompletableSubject
import nz.co.garlerex.android.movie.abc.feature.BaseViewModel

class ModalTextEntryViewModelImpl @Inject constructor( private val repository: ModalTextEntryRepository ): BaseViewModel(), ModalTextEntryViewModel {
    override var inputString: String = ""
    override var titleText: String = ""
    override var placeholderText: String = ""
    override var characterLimit: Int = 5
    private var model: ModalTextEntryModel? = null
    override val finishEvent: CompletableSubject = CompletableSubject.create()

    override fun configure(model: ModalTextEntryModel) {
        // An initial string that is null or empty leaves inputString unchanged, so the empty
        // default stays.
        model.initialInputString?.let {
            if (it.isNotEmpty()) {
                inputString = model.initialInputString
            }
        }
        titleText = model.titleText
        placeholderText = model.placeholderText
        // A null limit keeps the default of 5.
        model.characterLimit?.let {
            characterLimit = model.characterLimit
        }
    }

    override fun done() {
        // A CompletableSubject completes only once, so any later call to done has no further
        // effect.
        finishEvent.onComplete()
    }

    override fun onCleared() {

    }

}
