/*
 * Defines the contract between the points screen and its logic. UI events come in through submit,
 * setProgressValue and stopSliding. Bindable fields hold the shown points, pay and slider state,
 * and Rx streams report validation errors, the end of sliding and the chosen cents.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas.models

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.Observable

interface QantasPointsViewModel {

    fun init(params: QantasPointsParams)

    // input (from UI)
    fun submit()
    fun setProgressValue(progress: Int, fromUser: Boolean)
    fun stopSliding()

    val currentPoints: ObservableField<String>
    val currentPay: ObservableField<String>
    val sliderProgress: ObservableInt
    val submitInProgress: ObservableBoolean
    val sliderEnabled: ObservableBoolean

    // output (to view)
    val pointsMoreThanMaxError: Observable<Int>
    val pointsLessThanMinError: Observable<Int>
    val pointsInvalidFormatError: Observable<Unit>
    val stopSliding: Observable<Unit>
    val selectedCents: Observable<Int>
}
