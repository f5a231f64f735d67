/*
 * Error callback that passes every Throwable it receives to the view model's handleError.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

class ShowEditConcessionSelectionErrorHandler(private val viewModel: OrderSummaryViewModelImpl) :
        (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
