/*
 * Maps each state to its outgoing moves and supplies a default first state.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import java.util.HashMap;

/**
 * The screens of one flow and the moves between them.
 */
public interface IStateMachineConfiguration {

    HashMap<State, StateConfiguration> getConfiguration();

    State getDefaultInitialState();
}
