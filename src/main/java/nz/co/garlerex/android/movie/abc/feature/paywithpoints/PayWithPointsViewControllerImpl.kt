/*
 * Connects a PayWithPointsViewModel to a PayWithPointsView for the pay-with-points screen.
 * setViewModel must run before initialize. initialize calls the view model's init and then
 * subscribes to the point balances, order total, progress state, error streams, checkout result
 * and each concession's item state. Every subscription goes into one CompositeDisposable, which
 * cleanup clears. Back presses, checkout taps and item clicks are passed straight to the view
 * model.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import com.google.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter

class PayWithPointsViewControllerImpl @Inject constructor(
    private val errorPresenter: IErrorPresenter
) : PayWithPointsViewController {
    /**
     * Set only through setViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PayWithPointsViewModel
    override val availablePoints = ObservableField<String>()
    override val remainingPoints = ObservableField<String>()
    override val orderTotalCost = ObservableField<String>()
    /**
     * Holds every subscription made in initialize, so a single clear in cleanup ends them all.
     */
    private val disposables = CompositeDisposable()

    override fun cleanup(): Unit {
        // clear disposes the subscriptions but leaves the container usable, so a later initialize
        // can subscribe again.
        disposables.clear()
    }

    override fun initialize(view: PayWithPointsView) {
        viewModel.init()

        // The two balances go into observable fields that the view binds to, not through calls on
        // the view.
        viewModel.availablePointsBalance.subscribe(availablePoints::set)
            .let(disposables::add)

        viewModel.consumedPointsBalance.subscribe(remainingPoints::set)
            .let(disposables::add)

        viewModel.orderTotalCost
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::updateOrderTotal)
            .let(disposables::add)


        // The progress indicator follows the state stream: READY hides it and ACTIVITY_IN_PROGRESS
        // shows it.
        viewModel.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state: PayWithPointsState ->
                when (state) {
                    PayWithPointsState.READY -> {
                        view.hideProgress()
                    }
                    PayWithPointsState.ACTIVITY_IN_PROGRESS -> {
                        view.showProgress()
                    }
                }
            }
            .let(disposables::add)


        // Errors are delivered as items of the stream
        viewModel.toggleError
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = { e: Throwable ->
                    when (e) {
                        is PayWithPointsMaxQtyReachedError -> {
                            // Each toggle error type has its own message, and a Throwable of any
                            // other type shows nothing.
                            errorPresenter.showError(R.string.pay_with_points_max_qty_reached_error)
                        }
                        is PayWithPointsInsufficientBalanceError -> {
                            errorPresenter.showError(R.string.pay_with_points_insufficient_balance_error)
                        }
                        is PayWithPointsItemLockedError -> {
                            errorPresenter.showError(R.string.pay_with_points_ticket_already_discounted)
                        }
                    }
                }
            )
            .let(disposables::add)

        viewModel.checkOutError
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { e: Throwable ->
                    if (e is PayWithPointsException) {
                        // Every branch here and the non-PayWithPointsException path all show the
                        // same generic network error message.
                        when (e) {
                            is PayWithPointsNetworkError -> {
                                errorPresenter.showError(R.string.message_generic_network_error)
                            }
                            is PayWithPointsAddConcessionsError -> {
                                errorPresenter.showError(R.string.message_generic_network_error)
                            }
                            is PayWithPointsInsufficientBalanceError -> {
                                errorPresenter.showError(R.string.message_generic_network_error)
                            }
                            else -> {
                                errorPresenter.showError(R.string.message_generic_network_error)
                            }
                        }
                    } else {
                        errorPresenter.showError(R.string.message_generic_network_error)
                    }
                }
            )
            .let(disposables::add)


        // Each emitted checkout result moves the view to the next page, whatever the value.
        viewModel.checkOutResult
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.goToNextPage()
            }.let(disposables::add)

        // Builds one item controller per concession, in list order, each with a new empty state
        // field. The loop below matches items to controllers by index, so an emission on item 2's
        // itemState is written to controller 2. That only works because map and forEachIndexed
        // walk the same list.
        viewModel.concessionsAvailableWithPoints.map {
            PayWithPointsItemViewController(
                it.uniqueId,
                it.itemName,
                it.imageUrl,
                it.itemNotes,
                it.regularPrice,
                it.pointsCost,
                ObservableField<PayWithPointsItemState>()
            )
        }.let { listViewControllersConcessions ->
            viewModel.concessionsAvailableWithPoints.forEachIndexed { index, item ->
                item.itemState
                    .subscribe { itemState: PayWithPointsItemState ->
                        listViewControllersConcessions[index].itemState.set(itemState)
                    }.let(disposables::add)
            }
            // The mapped controllers are copied into a new ArrayList, and that list is what
            // showItems receives.
            arrayListOf<PayWithPointsItemViewController>().apply {
                addAll(listViewControllersConcessions)
            }
        }.let { data ->
            view.showItems(data)
        }
    }

    override fun onBackPressed() {
        viewModel.resetPayWithPointsSelections()
    }

    override fun onCheckoutClicked() {
        viewModel.checkOut()
    }

    /**
     * The clicked id is passed on as the uniqueId for toggleItemSelected. Any refusal comes back
     * later on toggleError, not from this call.
     */
    override fun onItemClick(idString: String) {
        viewModel.toggleItemSelected(idString)
    }

    override fun setViewModel(viewModel: PayWithPointsViewModel) {
        this.viewModel = viewModel
    }
}
