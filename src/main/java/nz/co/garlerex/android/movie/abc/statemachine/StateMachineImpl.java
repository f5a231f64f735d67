/*
 * Runs a flow over a configuration map. path records the states visited and is used as a stack,
 * with currentState kept as its last entry by pushState and popState. start loads the flow's map,
 * clears the path to NONE and pushes the start states. next moves either at once to a fixed
 * successor or, after the asynchronous transitions answer, to the allowed target, and back pops
 * one state. Every move is reported to the listeners, and saveState and restoreState copy path,
 * flow type and current state through StateMachineStorage.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import nz.co.garlerex.android.movie.abc.statemachine.transitions.Transition;

import org.jdeferred.Deferred;
import org.jdeferred.DeferredManager;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.jdeferred.multiple.MasterProgress;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;

import com.google.inject.Inject;

public class StateMachineImpl implements IStateMachine {

    private final IStateMachineConfigurationFactory stateMachineConfigurationFactory;

    /**
     * Holds at least one entry from construction on; popState relies on that so a state remains to
     * become current.
     */
    private final LinkedList<State> path;
    private final LinkedList<StateChangeListener> listeners;

    private State currentState;
    private StateMachineFlowType stateMachineFlowType;
    /**
     * Null until start or restoreState runs, so next must not be called before one of them.
     */
    private Map<State, StateConfiguration> config;
    private DeferredManager deferredManager;
    private StateMachineStorage stateMachineStorage;

    @Inject
    public StateMachineImpl(IStateMachineConfigurationFactory stateMachineConfigurationFactory,
                            DeferredManager deferredManager,
                            StateMachineStorage stateMachineStorage) {
        this.stateMachineConfigurationFactory = stateMachineConfigurationFactory;
        this.deferredManager = deferredManager;
        this.stateMachineStorage = stateMachineStorage;
        this.path = new LinkedList<>();
        this.listeners = new LinkedList<>();
        pushState(State.NONE);
    }

    @Override
    public State start(StateMachineFlowType flowType){
        return start(flowType, stateMachineConfigurationFactory.getDefaultInitialStateForFlow(flowType));
    }

    @Override
    public State start(StateMachineFlowType flowType, State newInitialState) {
        return start(flowType, newInitialState, null);
    }

    /**
     * For example, start(flow, B, A) leaves path [NONE, A, B] with current state B, so back
     * returns A; without A the path is [NONE, B]. The onReset fired by reset comes before onStart.
     */
    @NonNull
    @Override
    public State start(StateMachineFlowType flowType, State newInitialState, @Nullable State newInitialPreviousState) {

        stateMachineFlowType = flowType;

        IStateMachineConfiguration stateMachineConfiguration = stateMachineConfigurationFactory.getConfigurationForFlow(flowType);
        config = stateMachineConfiguration.getConfiguration();

        reset();

        if (newInitialPreviousState != null) {
            pushState(newInitialPreviousState);
        }

        pushState(newInitialState);


        if (this.listeners != null) {
            // Listeners are iterated over a copy here, so one may add or remove listeners from
            // onStart; the other notification loops use the live list.
            List<StateChangeListener> clonedListeners = new ArrayList<>(this.listeners);
            for (StateChangeListener item : clonedListeners) {
                item.onStart(flowType, newInitialState);
            }
        }

        return newInitialState;
    }

    @Override
    public void reset() {
        reset(State.NONE);
    }

    @Override
    public void reset(@NonNull State state) {
        path.clear();
        pushState(state);
        if (this.listeners != null) {
            for (StateChangeListener item : this.listeners) {
                item.onReset(state);
            }
        }
    }

    @Override
    public void reset(@NonNull LinkedList<State> returnPath) {

        // For example, [NONE, FILM_LIST, X] becomes the path with current state X, while a
        // one-entry list goes through reset(State).
        if (returnPath.isEmpty()) throw new IllegalStateException("Trying to populate path with empty List<State>");
        if (returnPath.size() == 1) {
            reset(returnPath.get(0));
            return;
        }

        this.path.clear();
        this.path.addAll(returnPath);
        currentState = returnPath.get(returnPath.size() - 1);
        if (this.listeners != null) {
            for (StateChangeListener item : this.listeners) {
                item.onReset(currentState);
            }
        }
    }

    @NonNull
    @Override
    public State getCurrentState() {
        return currentState;
    }

    @Override
    public StateMachineFlowType getFlowType() {
        return stateMachineFlowType;
    }

    /**
     * Returns the live list rather than a copy, so changing it changes the machine's history;
     * getPathClone gives a copy.
     */
    public LinkedList<State> getPath() {
        return path;
    }

    @Override
    public void saveState() {
        stateMachineStorage.savePath(getPath());
        stateMachineStorage.saveStateMachineFlowType(stateMachineFlowType);
        stateMachineStorage.saveCurrentState(currentState);
    }

    @Override
    public void restoreState() {
        StateMachineFlowType storedFlowType = stateMachineStorage.getStateMachineFlowType();
        LinkedList<State> storedPath = stateMachineStorage.getSavedPath();
        State storedCurrentState = stateMachineStorage.getCurrentState();

        // Restores only when all three stored values are present, and storedPath must not be null
        // since isEmpty is called on it. No onStart is fired.
        if (storedFlowType != null && !storedPath.isEmpty() && storedCurrentState != null) {
            stateMachineFlowType = storedFlowType;
            config = stateMachineConfigurationFactory.getConfigurationForFlow(storedFlowType).getConfiguration();

            reset(storedPath);
            // Overrides the state that reset(storedPath) made current, so the saved current state
            // wins if the two differ.
            currentState = storedCurrentState;
        }
    }

    @Override
    public LinkedList<State> getPathClone() {
        return (LinkedList<State>) path.clone();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Promise<State, String, Progress> next(@NonNull Action action) {

        StateConfiguration stateConfiguration = config.get(currentState);
        final Deferred<State, String, Progress> deferred = new DeferredObject<>();

        // currentState must have an entry in config. A fixed successor resolves the promise before
        // it is returned and uses the action only for listener reporting.
        if (stateConfiguration.nextState != null) {
            final State newState = stateConfiguration.nextState;
            actionTo(action, newState);
            deferred.resolve(newState);

        } else {
            // column(action) maps each target state to its Transition for this action, so only
            // entries added with this action count.
            transition(stateConfiguration.transitions.column(action), action, deferred);
        }

        return deferred.promise();
    }

    @Override
    public void addListener(@NonNull StateChangeListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeListener(@NonNull StateChangeListener listener) {
        this.listeners.remove(listener);
    }

    @NonNull
    @Override
    public State back() {
        // From NONE there is nothing to go back to, so no listener is told.
        if (currentState == State.NONE) {
            return State.NONE;
        }
        // A path of one state, left by reset(State), goes back to NONE, as a started flow does.
        if (path.size() <= 1) {
            path.addFirst(State.NONE);
        }
        State formerState = popState();
        if (this.listeners != null) {
            for (StateChangeListener item : this.listeners) {
                item.onBack(formerState, currentState);
            }
        }
        return currentState;
    }

    private void actionTo(@NonNull Action action, @NonNull State toState) {
        // fromState is captured before pushState changes currentState, so onNext gets both ends of
        // the move.
        State fromState = currentState;
        pushState(toState);
        if (this.listeners != null) {
            for (StateChangeListener item : this.listeners) {
                item.onNext(fromState, action, toState);
            }
        }
    }

    /**
     * Needs at least two entries: after the last is removed, getLast supplies the new current
     * state.
     */
    private State popState() {
        State tmp = path.removeLast();
        currentState = path.getLast();
        return tmp;
    }

    private void pushState(State state) {
        this.currentState = state;
        path.add(state);
    }

    @SuppressWarnings("unchecked")
    private Promise<State, String, Progress> transition(Map<State, Transition> transitions, final Action action, final Deferred<State, String, Progress> deferred) {

        List<Promise<?, ?, ?>> promises = new ArrayList<>();

        // Every transition is asked at once; answers may arrive in any order, and the first
        // allowed one moves the machine.
        for (final State nextState : transitions.keySet()) {
            Transition transition = transitions.get(nextState);
            if (transition != null) {
                Promise<?, ?, ?> promise = transition.isAllowed().then(isAllowed -> {
                    this.handleAllowedTransition(deferred, action, nextState, isAllowed);
                });
                promises.add(promise);
            }
        }

        Promise<MultipleResults, OneReject, MasterProgress> whenPromise = this.deferredManager.when(promises.toArray(new Promise[promises.size()]));

        // The first failed isAllowed promise rejects the result with its reject value, which must
        // be a String for the cast in rejectDeferred. If every transition answers false, nothing
        // resolves or rejects the returned promise.
        whenPromise.fail(reject -> {
            rejectDeferred(deferred, reject);
        });

        return deferred.promise();
    }

    private void handleAllowedTransition(Deferred<State, String, Progress> deferred, Action action, State nextState, Boolean isAllowed) {
        if (isAllowed) {
            // Only the first allowed target moves the machine; a second allowed answer finds the
            // deferred resolved and throws, so the targets' conditions must exclude one another.
            if (deferred.isPending()) {
                actionTo(action, nextState);
                deferred.resolve(nextState);
            }
            else {
                throw new IllegalStateException("More than one transitions is allowed from " + currentState.name());
            }
        }
    }

    private static void rejectDeferred(Deferred<State, String, Progress> deferred, OneReject reject) {
        deferred.reject((String)reject.getReject());
    }
}
