/*
 * Holds one free-text Comment field, null until set.
 */
package unnamed;

/**
 * Delivery details of food ordered to the seat.
 */
public final class InSeatDeliveryInfo {
    public String Comment;
}
