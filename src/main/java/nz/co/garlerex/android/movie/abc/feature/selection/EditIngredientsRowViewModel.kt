/*
 * Contract for a row whose taps come out as a Unit event stream.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import io.reactivex.Observable

interface EditIngredientsRowViewModel: IDetailRowViewModel {
    val tapEvent: Observable<Unit>
    fun onTap()
}
