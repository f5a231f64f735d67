package unnamed;

/**
 * A discount applied to a concession of the order.
 */
public final class ConcessionDiscount {
}
