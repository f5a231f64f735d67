/*
 * Enum with a single constant and no behaviour beyond its name.
 */
package unnamed;

/**
 * What a historical search was made for; each category keeps its own history.
 */
public enum SearchCategory {
    Concession
}
