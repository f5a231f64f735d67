/*
 * Forwards each call unchanged to the injected IStateMachine; next also logs any failure reason
 * through Timber.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.inject.Inject;

import org.jdeferred.Promise;

import timber.log.Timber;

/**
 * The screens' way to move the purchase flow: every call goes to the app's state machine, whose
 * listeners (the purchase flow activity) show the screen of the new state.
 */
public class StateMachineActions implements IStateMachineActions {

    private final IStateMachine stateMachine;

    @Inject
    public StateMachineActions(IStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public Promise<State, String, Progress> next(@NonNull Action action) {
        // fail adds a logging callback and returns the same promise, so callers still see the
        // original outcome and can add their own handlers.
        return stateMachine.next(action).fail(reason -> Timber.e("The purchase flow could not move on: %s", reason));
    }

    @Override
    public void back() {
        stateMachine.back();
    }

    @Override
    public void start(@NonNull StateMachineFlowType flowType, @NonNull State initialState, @Nullable State previousState) {
        stateMachine.start(flowType, initialState, previousState);
    }
}
