/*
 * Three observable strings that a layout binds to, so setting any one of them updates its bound
 * view. Price and points arrive as ready text.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import androidx.databinding.ObservableField

/**
 * Header data of a concession: its title, its price and the loyalty points it costs.
 */
interface IConcessionViewModel {
    val title: ObservableField<String>
    val price: ObservableField<String>
    val loyaltyPoints: ObservableField<String>
}
