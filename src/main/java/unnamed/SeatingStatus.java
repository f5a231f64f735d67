/*
 * Single-constant enum that names one seat selection event.
 */
package unnamed;

/**
 * Events of the seat selection that the screen reports to the user.
 */
public enum SeatingStatus {
    InsufficientToFillSofa
}
