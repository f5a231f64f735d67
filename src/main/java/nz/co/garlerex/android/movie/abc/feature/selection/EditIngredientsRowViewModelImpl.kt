/*
 * Row model using the SMART_MODIFIER row type. A tap only emits Unit on a subject, so subscribers
 * learn that a tap happened but not which row sent it.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import io.reactivex.subjects.PublishSubject

class EditIngredientsRowViewModelImpl: DetailRowViewModel(), EditIngredientsRowViewModel {

    override val rowType = DetailRowType.SMART_MODIFIER
    override val tapEvent: PublishSubject<Unit> = PublishSubject.create()

    override fun onTap() {
        tapEvent.onNext(Unit)
    }

}
