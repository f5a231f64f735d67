/*
 * Data-binding ObservableField that also raises its own ChangeEvent when set stores a value
 * unequal to the old one, passing both values to each listener. raiseChangeEvents is fixed at
 * construction and can switch these events off, while the data-binding callbacks still run.
 */
package nz.co.garlerex.android.movie.abc.observables

import androidx.databinding.Observable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's observable field for data binding. Beside the data-binding callbacks, its changeEvent
 * tells listeners the old and the new value each time set changes the value.
 */
open class ObservableField<T> : androidx.databinding.ObservableField<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    constructor(value: T, raiseChangeEvents: Boolean) : super(value) {
        // This body runs after the property initializers, so it overrides their default of true.
        this.raiseChangeEvents = raiseChangeEvents
    }

    constructor(vararg dependencies: Observable) : super(*dependencies)

    /**
     * ChangeEvent has no way to remove a listener, so a listener stays for as long as the field
     * exists.
     */
    val changeEvent = ChangeEvent<T>()

    private var raiseChangeEvents = true

    override fun set(value: T) {
        // Reads the old value before super.set replaces it.
        val oldValue = get()
        super.set(value)
        // != uses equals, so setting an equal value raises no change event.
        if (raiseChangeEvents && oldValue != value) {
            changeEvent.raise(oldValue, value)
        }
    }

    fun interface ChangeListener<T> {
        fun onChanged(oldValue: T?, newValue: T?)
    }

    class ChangeEvent<T> {
        /**
         * The copy-on-write list lets a listener add another listener during raise without a
         * ConcurrentModificationException. A listener added that way is first called on the next
         * raise.
         */
        private val listeners = CopyOnWriteArrayList<ChangeListener<T>>()

        fun addListener(listener: ChangeListener<T>) {
            listeners.add(listener)
        }

        /**
         * internal limits raising to this module. Other code can only listen.
         */
        internal fun raise(oldValue: T?, newValue: T?) {
            listeners.forEach { it.onChanged(oldValue, newValue) }
        }
    }
}
