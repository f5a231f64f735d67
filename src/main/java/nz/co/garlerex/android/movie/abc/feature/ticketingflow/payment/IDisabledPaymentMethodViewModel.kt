/*
 * Exposes a single observable message string that the row's view binds to and shows.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import androidx.databinding.ObservableField

/**
 * The message row shown in place of card payment when the cinema has it turned off.
 */
interface IDisabledPaymentMethodViewModel {
    val text: ObservableField<String>
}
