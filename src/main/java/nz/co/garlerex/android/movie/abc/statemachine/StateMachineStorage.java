/*
 * Persists three independent values under fixed keys in one private preferences file, reached
 * through the application context. Every write goes through apply, which updates the in-memory
 * preferences at once and writes them to disk later. States and flow types are stored by enum name
 * and read back with valueOf. A name that no longer matches a constant reads as null, or is left
 * out of the path, rather than throwing.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;

import java.util.LinkedList;

import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;

/**
 * Keeps the state machine's flow, path and current state in private preferences, so a flow can be
 * resumed after the app was stopped.
 */
public class StateMachineStorage {

    private static final String PREFERENCES_NAME = "nz.co.garlerex.android.movie.abc.statemachine.StateMachine";
    private static final String KEY_PATH = "path";
    private static final String KEY_FLOW_TYPE = "flowType";
    private static final String KEY_CURRENT_STATE = "currentState";

    private final IContextProvider contextProvider;

    @Inject
    public StateMachineStorage(IContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Looked up again from the application context on every read and write.
     */
    private SharedPreferences prefs() {
        return contextProvider.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The path is kept as the state names separated by commas.
     */
    public void savePath(LinkedList<State> path) {
        StringBuilder names = new StringBuilder();
        // Example: [FILM_LIST, CINEMA_LIST] is saved as FILM_LIST,CINEMA_LIST, and an empty path
        // saves an empty string.
        for (State state : path) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(state.name());
        }
        prefs().edit().putString(KEY_PATH, names.toString()).apply();
    }

    /**
     * Empty when no path was saved.
     */
    public LinkedList<State> getSavedPath() {
        LinkedList<State> path = new LinkedList<>();
        String names = prefs().getString(KEY_PATH, "");
        // Covers both a missing key and a saved empty path.
        if (names == null || names.isEmpty()) {
            return path;
        }
        // Unknown names are skipped, so a path holding a removed state comes back shorter instead
        // of failing.
        for (String name : names.split(",")) {
            State state = parseState(name);
            if (state != null) {
                path.add(state);
            }
        }
        return path;
    }

    public void saveStateMachineFlowType(StateMachineFlowType flowType) {
        // A null value removes the key in SharedPreferences, so the getter then returns null.
        prefs().edit().putString(KEY_FLOW_TYPE, flowType == null ? null : flowType.name()).apply();
    }

    public StateMachineFlowType getStateMachineFlowType() {
        String name = prefs().getString(KEY_FLOW_TYPE, null);
        if (name == null) {
            return null;
        }
        try {
            return StateMachineFlowType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void saveCurrentState(State state) {
        // As with the flow type, saving null removes the key, so getCurrentState returns null.
        prefs().edit().putString(KEY_CURRENT_STATE, state == null ? null : state.name()).apply();
    }

    public State getCurrentState() {
        return parseState(prefs().getString(KEY_CURRENT_STATE, null));
    }

    /**
     * A null input and a name matching no State both give null.
     */
    private static State parseState(String name) {
        if (name == null) {
            return null;
        }
        try {
            return State.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
