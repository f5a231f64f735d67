/*
 * Subclass of the data-binding ObservableBoolean that only passes each constructor through to it.
 * Being open, it gives the app its own type to extend.
 */
package nz.co.garlerex.android.movie.abc.observables

import androidx.databinding.Observable

/**
 * The app's observable boolean for data binding.
 */
open class ObservableBoolean : androidx.databinding.ObservableBoolean {
    constructor() : super()

    constructor(value: Boolean) : super(value)

    constructor(vararg dependencies: Observable) : super(*dependencies)
}
