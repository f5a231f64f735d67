/*
 * Seven seat states as a plain enum with no behaviour.
 */
package unnamed;

/**
 * The state of a seat in a session's seat layout.
 */
public enum SeatStatus {
    Empty,
    Sold,
    Reserved,
    Special,
    Companion,
    Broken,
    House
}
