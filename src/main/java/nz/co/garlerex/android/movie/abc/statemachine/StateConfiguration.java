/*
 * Describes one node of a state-machine graph: the state plus either a fixed next state or a table
 * of target state by Action to Transition. Each public constructor sets exactly one of these and
 * leaves the other null. StateMachineImpl.next checks nextState first and falls back to the table.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Table;

import nz.co.garlerex.android.movie.abc.statemachine.transitions.Transition;

public class StateConfiguration {

    @NonNull
    public final State state;

    @Nullable
    public final State nextState;

    @Nullable
    public final Table<State, Action, Transition> transitions;


    private StateConfiguration(@NonNull State state,
                               @Nullable State nextState,
                               @Nullable Table<State, Action, Transition> transitions) {
        this.state = state;
        this.nextState = nextState;
        this.transitions = transitions;
    }

    public StateConfiguration(@NonNull State state, @NonNull State nextState) {
        this(state, nextState, null);
    }

    public StateConfiguration(@NonNull State state, @NonNull Table<State, Action, Transition> transitions) {
        this(state, null, transitions);
    }
}
