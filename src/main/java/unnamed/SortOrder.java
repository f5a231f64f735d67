/*
 * Enumerates the two sort directions, ascending and descending, with no extra data.
 */
package unnamed;

public enum SortOrder {
    ASCENDING,
    DESCENDING
}
