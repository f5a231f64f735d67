/*
 * Plain enum with four constants and no fields or behaviour of its own.
 */
package unnamed;

/**
 * What a customer rates: a film, its trailer, the food or the visit as a whole.
 */
public enum RatingType {
    Film,
    Food,
    Experience,
    Trailer
}
