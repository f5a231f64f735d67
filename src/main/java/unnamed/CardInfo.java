package unnamed;

/**
 * Payment card details that bookings can be searched by.
 */
public final class CardInfo {
}
