/*
 * Names the three possible trailer ratings, including NONE.
 */
package unnamed;

/**
 * The customer's verdict on a film's trailer.
 */
public enum TrailerRating {
    NONE,
    LIKE,
    DISLIKE
}
