package unnamed;

/**
 * The order that a session's seat data was asked for.
 */
public final class SeatDataOrder {
}
