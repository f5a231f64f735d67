/*
 * Maps each Decision to its guard; the builder calls it once per decision and reuses the result.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import nz.co.garlerex.android.movie.abc.statemachine.transitions.Transition;

/**
 * Makes the transition that answers a decision of the flow.
 */
public interface TransitionFactory {

    Transition create(Decision decision);
}
