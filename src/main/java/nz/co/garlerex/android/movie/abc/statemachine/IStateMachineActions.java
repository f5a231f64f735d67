/*
 * Lets screens drive the flow. next's promise resolves to the state reached, fails with a String
 * reason and reports Progress along the way.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jdeferred.Promise;

/**
 * What the screens of the purchase flow may ask of it: go on, go back, or start a flow.
 */
public interface IStateMachineActions {

    Promise<State, String, Progress> next(@NonNull Action action);

    void back();

    void start(@NonNull StateMachineFlowType flowType, @NonNull State initialState, @Nullable State previousState);
}
