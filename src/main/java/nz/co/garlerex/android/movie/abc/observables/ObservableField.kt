package nz.co.garlerex.android.movie.abc.observables

import androidx.databinding.Observable

/**
 * The app's observable field for data binding.
 */
open class ObservableField<T> : androidx.databinding.ObservableField<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    constructor(vararg dependencies: Observable) : super(*dependencies)
}
