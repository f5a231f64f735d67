package nz.co.garlerex.android.movie.abc.dataprovider

import nz.co.garlerex.android.movie.abc.dataprovider.data.IOrderStateService
import nz.co.garlerex.android.movie.abc.statemachine.Action
import nz.co.garlerex.android.movie.abc.statemachine.State
import nz.co.garlerex.android.movie.abc.statemachine.StateChangeListener
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType

/**
 * This StateChangeListener resets and cancels the current order when the user goes back
 * to the film list or one of the cinema lists.
 */
class OrderResetStateChangeListener(private val orderStateService: IOrderStateService) : StateChangeListener {

    /**
     * Starting a flow leaves the order untouched.
     */
    override fun onStart(flow: StateMachineFlowType, atState: State) {

    }

    /**
     * Moving forward leaves the order untouched.
     */
    override fun onNext(fromState: State, action: Action, toState: State) {

    }

    /**
     * Only a back move that lands on the film list or a cinema list clears the order; backing out
     * to any other state keeps it.
     */
    override fun onBack(fromState: State, toState: State) {
        if (toState == State.FILM_LIST || toState == State.CINEMA_LIST || toState == State.CINEMA_LIST_CONCESSIONS) {
            orderStateService.resetAndCancelOrder()
        }
    }

    /**
     * A reset does not cancel the order here, even if the reset target is one of the list states.
     */
    override fun onReset(toState: State) {

    }

    /**
     * Replacing the history does not cancel the order.
     */
    override fun onHistoryReplaced(vararg history: State) {

    }
}
