/*
 * Only the cinema list's outgoing guards differ between these two values.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

/**
 * Whether a ticketing flow starts from the films or from the cinemas.
 */
public enum StateMachineStartingPage {
    FILM_FIRST,
    CINEMA_FIRST
}
