/*
 * Holds the stepper's number as an ObservableInt so that bound views update when it changes.
 */
package nz.co.garlerex.android.movie.abc.ui.views

import androidx.databinding.ObservableInt

/**
 * The number a numeric stepper shows.
 */
interface INumericStepperViewModel {
    val number: ObservableInt
}
