/*
 * Holds the fixed state graph for the purchases flow: four states, each with one successor, so
 * next from any of them moves straight on whatever the action. The flow starts at BOOKING_LIST,
 * and states outside these four have no entry in the map.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;

import java.util.HashMap;

import com.google.inject.Inject;

public class PurchasesStateMachineConfiguration implements IStateMachineConfiguration {

    public static final String TAG = PurchasesStateMachineConfiguration.class.getSimpleName();

    private final HashMap<State, StateConfiguration> config = new HashMap<>();

    @Inject
    public PurchasesStateMachineConfiguration(@NonNull TransitionFactory transitionFactory) {
        add(new StateConfiguration(State.BOOKING_LIST, State.BOOKING_DETAIL));
        add(new StateConfiguration(State.BOOKING_DETAIL, State.LINKED_BOOKING_DETAIL));
        add(new StateConfiguration(State.EXPIRING_BOOKING_DETAIL, State.LINKED_BOOKING_DETAIL));
        // SUCCESS leads to linked booking detail here, as it does in the food and drink flow.
        add(new StateConfiguration(State.SUCCESS, State.LINKED_BOOKING_DETAIL));
    }

    private void add(StateConfiguration stateConfiguration) {
        this.config.put(stateConfiguration.state, stateConfiguration);
    }

    @Override
    public HashMap<State, StateConfiguration> getConfiguration() {

        return this.config;
    }

    @Override
    public State getDefaultInitialState() {

        return State.BOOKING_LIST;
    }
}
