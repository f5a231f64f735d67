/*
 * A flow begins with start, optionally from a given first state and the state before it, then
 * moves on with next. The promise from next resolves with the new state, reports Progress and
 * fails with a String, while back returns the state reached. The reset overloads replace the path:
 * plain, to one state, or to a whole return path. Listeners register and unregister by instance.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import org.jdeferred.Promise;

/**
 * Moves through the screens of a purchase flow, keeping the path taken so back can retrace it.
 */
public interface IStateMachine {

    State start(StateMachineFlowType flowType);

    State start(StateMachineFlowType flowType, State newInitialState);

    @NonNull
    State start(StateMachineFlowType flowType, State newInitialState, @Nullable State newInitialPreviousState);

    void reset();

    void reset(@NonNull State state);

    void reset(@NonNull LinkedList<State> returnPath);

    @NonNull
    State getCurrentState();

    StateMachineFlowType getFlowType();

    LinkedList<State> getPathClone();

    @NonNull
    Promise<State, String, Progress> next(@NonNull Action action);

    @NonNull
    State back();

    void addListener(@NonNull StateChangeListener listener);

    void removeListener(@NonNull StateChangeListener listener);

    void saveState();

    void restoreState();
}
