package nz.co.garlerex.android.movie.abc.feature.selection

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import io.reactivex.subjects.PublishSubject as b

class InfoRowViewModel : DetailRowViewModel(), IInfoRowViewModel {

    override val rowType = DetailRowType.INFO
    override val icon: ObservableField<Drawable> = ObservableField()

    override val tapEvent: b<IInfoRowViewModel> = b.create()

    /**
     * Passes itself so a listener shared by many rows can tell which one was tapped.
     */
    override fun onTap() {
        tapEvent.onNext(this)
    }

}
