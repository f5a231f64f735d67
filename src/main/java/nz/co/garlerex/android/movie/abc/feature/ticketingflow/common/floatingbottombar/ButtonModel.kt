/*
 * Describes one button of the floating bottom bar: an id, a label, an optional icon, a busy flag
 * that bindings can observe, and a stream of tap events. Calling action pushes the model itself
 * into that stream. The factory builds preset buttons from a view id.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar

import androidx.annotation.IdRes
import androidx.databinding.ObservableBoolean

import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.R

import io.reactivex.Observable

data class ButtonModel(
    val buttonId: Int,
    val buttonLabel: String,
    val buttonIconResId: Int?,
    val activityInProgress: ObservableBoolean = ObservableBoolean(false),
    val tappedEvent: Observable<ButtonModel> = PublishSubject.create<ButtonModel>()
) {
    /**
     * Emits this model to subscribers of tappedEvent. The cast needs tappedEvent to be a Subject,
     * as the PublishSubject default is; any other Observable throws ClassCastException here.
     */
    fun action() {
        (tappedEvent as Subject<ButtonModel>).onNext(this)
    }

    companion object Factory {
        fun startMyOrder(@IdRes id: Int) = ButtonModel(id, "Start my order", R.drawable.ic_bottom_start_order)
        fun rateVisit(@IdRes id: Int) = ButtonModel(id, "Rate visit", R.drawable.ic_bottom_refund)
        fun refund(@IdRes id: Int) = ButtonModel(id, "Rate visit", R.drawable.ic_bottom_refund)
        fun addFood(@IdRes id: Int) = ButtonModel(id, "AddFood", R.drawable.ic_bottom_add_food)

        fun getHelp(@IdRes id: Int) = ButtonModel(
            id,
            "AddFood",
            R.drawable.ic_bottom_add_food
        )
    }
}
