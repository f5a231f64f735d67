/*
 * Supplies the state-machine map for the cinema-first flow. StateMachineConfigurationBuilder
 * builds it once in the constructor from StateMachineStartingPage.CINEMA_FIRST. getConfiguration
 * hands back that same map instance on every call, and a flow started without an explicit state
 * begins at CINEMA_LIST.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;

import java.util.HashMap;

import com.google.inject.Inject;

public class CinemaStateMachineConfiguration implements IStateMachineConfiguration {

    public static final String TAG = "CinemaStateMachineConfiguration";

    private final HashMap<State, StateConfiguration>  config;

    @Inject
    public CinemaStateMachineConfiguration(@NonNull TransitionFactory transitionFactory) {
        StateMachineConfigurationBuilder configurationBuilder =
                new StateMachineConfigurationBuilder(transitionFactory);
        this.config = configurationBuilder.createStateMachineConfig(StateMachineStartingPage.CINEMA_FIRST);
    }

    @Override
    public HashMap<State, StateConfiguration> getConfiguration() {
        return config;
    }

    @Override
    public State getDefaultInitialState() {
        return State.CINEMA_LIST;
    }
}
