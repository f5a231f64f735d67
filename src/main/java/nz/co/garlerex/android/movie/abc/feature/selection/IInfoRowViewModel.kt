/*
 * Contract for an info row with a bindable icon and a tap stream that emits the row.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import io.reactivex.Observable

interface IInfoRowViewModel: IDetailRowViewModel {
    val icon: ObservableField<Drawable>

    val tapEvent: Observable<IInfoRowViewModel>
    fun onTap()
}
