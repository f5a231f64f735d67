package nz.co.garlerex.android.movie.abc.purchaseflow;

import android.os.Bundle;

import java.util.LinkedList;

import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions;
import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;

/**
 * Drives the purchase flow activity: starts flows, follows the state machine, and shows the screen
 * of each state.
 */
public interface IPurchaseFlowViewModel {

    State getCurrentState();

    StateMachineFlowType getInitialFlowType();

    void setInitialStateAction(StateMachineFlowType flowType);

    void processFlowType(StateMachineFlowType flowType);

    void processFlowTypeWithState(StateMachineFlowType flowType, State initial, State back);

    void reset(LinkedList<State> path);

    IStateMachineActions getStateMachineActions();

    boolean isBackEnabled();

    void setBackEnabled(boolean backEnabled);

    void setHaveSeatsChanged(boolean seatsChanged);

    boolean shouldShowBackArrowForToolbar();

    void setStateMachineListener();

    void close();

    void saveInstanceState(Bundle outState);

    void restoreInstanceState(Bundle savedInstanceState);
}
