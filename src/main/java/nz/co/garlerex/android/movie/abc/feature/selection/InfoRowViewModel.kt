/*
 * Info row model whose icon field starts empty. onTap emits the row itself on tapEvent, so a
 * subscriber can tell which info row was tapped.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import io.reactivex.subjects.PublishSubject

class InfoRowViewModel : DetailRowViewModel(), IInfoRowViewModel {

    override val rowType = DetailRowType.INFO
    override val icon: ObservableField<Drawable> = ObservableField()

    override val tapEvent: PublishSubject<IInfoRowViewModel> = PublishSubject.create()

    override fun onTap() {
        tapEvent.onNext(this)
    }

}
