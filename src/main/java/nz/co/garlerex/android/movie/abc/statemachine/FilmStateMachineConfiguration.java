/*
 * Supplies the state-machine map for the film-first flow, built once in the constructor from
 * StateMachineStartingPage.FILM_FIRST, and starts at FILM_LIST. StateMachineConfigurationFactory
 * returns this object for several flow types, so they all read the same map instance.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;

import java.util.HashMap;

import com.google.inject.Inject;

public class FilmStateMachineConfiguration implements IStateMachineConfiguration {

    public static final String TAG = "FilmStateMachineConfiguration";
    private final HashMap<State, StateConfiguration> config;

    @Inject
    public FilmStateMachineConfiguration(@NonNull TransitionFactory transitionFactory){

        StateMachineConfigurationBuilder configurationBuilder =
                new StateMachineConfigurationBuilder(transitionFactory);

        this.config = configurationBuilder.createStateMachineConfig(StateMachineStartingPage.FILM_FIRST);
    }

    @Override
    public HashMap<State, StateConfiguration> getConfiguration() {

        return this.config;
    }

    @Override
    public State getDefaultInitialState() {
        return State.FILM_LIST;
    }
}
