/*
 * Three sofa positions as a plain enum with no behaviour.
 */
package unnamed;

/**
 * The place of a seat within a sofa; other seats have none.
 */
public enum SeatStyle {
    SofaLeft,
    SofaMiddle,
    SofaRight
}
