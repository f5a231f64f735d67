/*
 * Callbacks for the state machine's moves: each callback names the states involved, and
 * onHistoryReplaced receives the new states as varargs.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;

/**
 * Told of every move of the state machine.
 */
public interface StateChangeListener {

    void onStart(@NonNull StateMachineFlowType flowType, @NonNull State state);

    void onNext(@NonNull State fromState, @NonNull Action action, @NonNull State toState);

    void onBack(@NonNull State fromState, @NonNull State toState);

    void onReset(@NonNull State toState);

    void onHistoryReplaced(@NonNull State... states);
}
