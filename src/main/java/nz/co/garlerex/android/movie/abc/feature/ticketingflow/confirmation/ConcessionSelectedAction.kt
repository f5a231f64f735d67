/*
 * Callback for a chosen deal: it pushes a Pair of the concession selection given at construction
 * and the chosen deal onto the view model's editRequest.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal

class ConcessionSelectedAction(private val viewModel: OrderSummaryViewModelImpl, private val concessionSelection: Selection)
    : (SimpleConcessionDeal) -> Unit {
    override fun invoke(simpleConcessionDeal: SimpleConcessionDeal) {
        viewModel.editRequest.onNext(Pair(concessionSelection, simpleConcessionDeal))
    }
}
