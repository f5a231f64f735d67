/*
 * Exposes observable texts for the footer, of which only totalPrice and bookingFee can be replaced
 * as fields. update recomputes the texts, with two flags controlling how much text is shown.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import nz.co.garlerex.android.movie.abc.observables.ObservableField

/**
 * Texts of the order total shown in the wizard footer.
 */
interface OrderTotalViewModel {
    var totalPrice: ObservableField<CharSequence>
    var bookingFee: ObservableField<CharSequence>
    val totalPoints: ObservableField<CharSequence>
    val savings: ObservableField<CharSequence>
    val description: ObservableField<CharSequence>
    val label: ObservableField<CharSequence>

    /**
     * Works the texts out again from the order state.
     */
    fun update(showAllText: Boolean, forceShowText: Boolean)
}
