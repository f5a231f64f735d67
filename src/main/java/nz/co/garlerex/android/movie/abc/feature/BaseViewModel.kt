/*
 * Keeps its own registry of binding callbacks, which the add and remove methods fill and the two
 * notify methods fire. Subclasses therefore only report which property changed.
 */
package nz.co.garlerex.android.movie.abc.feature

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * The base of the app's screen view models, kept by the lifecycle of their screen. Bindings
 * observe it as a data-binding [Observable]: subclasses call [notifyChange] or
 * [notifyPropertyChanged] when a bound value changes.
 */
abstract class BaseViewModel : ViewModel(), Observable {

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /** Tells the bindings that every property may have changed. */
    fun notifyChange() {
        // Field id 0 is data binding's id for all properties (BR._all), so every bound expression
        // re-reads its value.
        callbacks.notifyCallbacks(this, 0, null)
    }

    /** Tells the bindings that the property with the given BR id changed. */
    fun notifyPropertyChanged(fieldId: Int) {
        // Only bindings that read the property with this BR id re-evaluate.
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
