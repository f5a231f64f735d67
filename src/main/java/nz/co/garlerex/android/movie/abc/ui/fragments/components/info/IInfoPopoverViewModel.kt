/*
 * Contract for an info popover's view model: bindable texts, flags for button, visibility and busy
 * state, Rx streams for visibility changes and for an action's success (type R) or failure
 * message, plus dismiss and action commands.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.info

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.Observable

interface IInfoPopoverViewModel<R> {
    val heroText: ObservableField<String>
    val title: ObservableField<String>
    val message: ObservableField<String>
    val buttonText: ObservableField<String>
    val showButton: ObservableBoolean
    val visible: ObservableBoolean
    val visibilityChangedEvent: Observable<Boolean>
    val activityInProgress: ObservableBoolean
    val actionSucceedEvent: Observable<R>
    val actionFailedEvent: Observable<String>

    fun dismiss()
    fun action()
}
