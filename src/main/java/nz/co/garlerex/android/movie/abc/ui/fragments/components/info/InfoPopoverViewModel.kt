/*
 * Gives every popover view model the same androidx observable fields, created once per instance.
 * The button flag, the visible flag and the progress flag all start false, so visible reads false
 * until something sets it.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.info

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Holds the observable texts and flags of a popover; subclasses supply the events and actions.
 */
abstract class InfoPopoverViewModel<R> : IInfoPopoverViewModel<R> {
    override val heroText = ObservableField<String>()
    override val title = ObservableField<String>()
    override val message = ObservableField<String>()
    override val buttonText = ObservableField<String>()
    override val showButton = ObservableBoolean(false)
    override val visible = ObservableBoolean(false)
    override val activityInProgress = ObservableBoolean(false)
}
