/*
 * Footer contract: data-binding fields plus commit(), whose outcome reaches listeners through
 * commitEvent carrying the emitting view model.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.base

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.Observable

interface IConcessionFooterViewModel {
    fun commit()
    val commitEvent: Observable<IConcessionFooterViewModel>
    val totalPrice: ObservableField<String>
    val commitButtonLabel: ObservableField<String>
    val commitAllowed: ObservableBoolean
    val totalSaving: ObservableField<String>
    val description: ObservableField<String>
    val canPayWithPoints: ObservableBoolean
}
