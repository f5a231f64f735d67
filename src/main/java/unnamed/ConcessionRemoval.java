package unnamed;

/**
 * A concession to take out of the order.
 */
public final class ConcessionRemoval {
}
