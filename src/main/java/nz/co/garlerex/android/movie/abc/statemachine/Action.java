/*
 * Passed to the state machine's next to choose the screen that follows.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

/**
 * What the user did on a screen of the purchase flow: went on, took the other way offered, or
 * fell back.
 */
public enum Action {
    CONTINUE,
    ALTERNATE,
    FALLBACK
}
