/*
 * Contract for a deal row's view model: bind supplies the OrderSuggestedDeal and the
 * DealSelectionListener that requestDetail later reports to, while observable fields push text,
 * image and state flags to the layout.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.selection

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.feature.order.OrderSuggestedDeal

/**
 * One row of the deal list.
 */
interface DealListItemViewModel {
    val title: ObservableField<String>
    val details: ObservableField<String>
    val imageUrl: ObservableField<String>
    val isAvailable: ObservableBoolean
    val loading: ObservableBoolean
    val hasSelections: ObservableBoolean

    fun bind(suggestedDeal: OrderSuggestedDeal, selectionListener: DealSelectionListener)

    /**
     * Loads the deal's details and hands its concession to the listener.
     */
    fun requestDetail()
}
